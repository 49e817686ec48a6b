// Stand-in for Glide's lazy bitmap drawable resource: a bitmap resource to be shown as a drawable.
package drawable;

import android.content.res.Resources;

import engine.CachedResource;

public final class LazyDrawableResource implements CachedResource {
    public final Resources resources;
    public final CachedResource bitmapResource;

    public LazyDrawableResource(Resources resources, CachedResource bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }
}
