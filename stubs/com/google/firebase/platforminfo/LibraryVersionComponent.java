// Stand-in for Firebase's LibraryVersionComponent; its extractor reads a version value from a context.
package com.google.firebase.platforminfo;

import android.content.Context;

public class LibraryVersionComponent {
    // Non-generic here, so that a raw implementation with extract(Context) overrides it.
    public interface VersionExtractor {
        String extract(Context context);
    }
}
