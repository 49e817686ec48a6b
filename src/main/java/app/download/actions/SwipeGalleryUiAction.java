package app.download.actions;

import java.util.ArrayList;

/** The UI-thread step of SwipeGalleryFragment: kind 1 reloads after the viewer changed files, kind 4 shows a finished load. */
public final class SwipeGalleryUiAction implements Runnable {
    public final SwipeGalleryFragment fragment;
    public final int kind;

    public SwipeGalleryUiAction(SwipeGalleryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                fragment.items = new ArrayList<>();
                fragment.loadItems();
                return;
            default:
                fragment.showItems();
                return;
        }
    }
}
