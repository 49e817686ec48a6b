// Stand-in for Material's TextInputLayout; only its length counter and a static state table (zPT6) are used.
package com.google.android.material.textfield;

import android.text.Editable;

public class TextInputLayout {
    public static int[][] zPT6 = new int[0][];

    public interface LengthCounter {
        int countLength(Editable text);
    }
}
