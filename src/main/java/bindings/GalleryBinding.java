package bindings;

import android.view.View;

import com.statusdownloader.reelsdownloader.R;

/** The views of activity_gallery that the code reads. */
public final class GalleryBinding {
    public final View root;
    public final View bannerSlider;

    public GalleryBinding(View root) {
        this.root = root;
        bannerSlider = root.findViewById(R.id.bannerSlider);
    }
}
