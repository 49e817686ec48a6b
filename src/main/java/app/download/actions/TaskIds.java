package app.download.actions;

/** Task id holder read by DownloadActionRunnable and DownloadDialogClickListener; ids start at 0. */
public final class TaskIds {
    public static int nextId;
    public static int DEFAULT_ID;

    private TaskIds() {
    }
}
