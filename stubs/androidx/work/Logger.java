// Stand-in for WorkManager's Logger: builds WorkManager's log tags.
package androidx.work;

public abstract class Logger {
    // "WM-" plus at most 20 characters keeps the tag within Android's 23-character limit.
    private static final int MAX_TAG_PART = 20;

    public static String tagWithPrefix(String tag) {
        return "WM-" + (tag.length() > MAX_TAG_PART ? tag.substring(0, MAX_TAG_PART) : tag);
    }
}
