package app.download.actions;

/** Id counter read by DownloadActionRunnable; nothing advances it, so it stays at its start value. */
public final class ResourceIds {
    public static int nextId;

    private ResourceIds() {
    }
}
