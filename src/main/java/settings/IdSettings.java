package settings;

/**
 * The ad unit ids the app loaded at start, kept as one string so failures can print them.
 */
public final class IdSettings {
    public static String ids;

    private IdSettings() {
    }
}
