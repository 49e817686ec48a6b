package app.download.actions;

/** The UI-thread step of SwipeListFragment; kind 2 (a finished load) shows the loaded videos. */
public final class SwipeListUiAction implements Runnable {
    public final SwipeListFragment fragment;
    public final int kind;

    public SwipeListUiAction(SwipeListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.showItems();
    }
}
