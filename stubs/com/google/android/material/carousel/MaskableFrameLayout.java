// Stand-in for Material's MaskableFrameLayout; only a static value is read (cOC).
package com.google.android.material.carousel;

public class MaskableFrameLayout {
    public static int cOC;
}
