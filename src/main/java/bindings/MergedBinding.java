/*
 * Unlike the other bindings, this one looks nothing up: it takes views already found and keeps
 * them as given. It stores each as plain View, so list, seek bar or text methods need a cast back,
 * and layoutType is kept unchecked.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_audiogallery; layoutType tells which layout the binding was made for. */
public final class MergedBinding {
    public final View root;
    public final View noResult;
    public final View recyclerView;
    public final View seekBar;
    public final int layoutType;

    public MergedBinding(LinearLayout root, TextView noResult, RecyclerView recyclerView, SeekBar seekBar, int layoutType) {
        this.root = root;
        this.noResult = noResult;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.layoutType = layoutType;
    }
}
