// Stand-in for Material's TextInputLayout; only its length counter is used.
package com.google.android.material.textfield;

import android.text.Editable;

public class TextInputLayout {
    public interface LengthCounter {
        int countLength(Editable text);
    }
}
