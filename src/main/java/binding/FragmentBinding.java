/*
 * Gives the stories fragment its screen's views: the static inflate method inflates the layout and
 * passes the result to the private constructor, which looks up each id under that root. So inflate
 * is the only way to get a binding, and its final fields are filled once per inflated view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.statusdownloader.reelsdownloader.R;

/** The views of fragment_insta_fb_status (the stories screen), looked up once after inflating. */
public final class FragmentBinding {
    public final View root;
    public final Button instagramButton;
    public final Button facebookButton;
    public final SearchView searchView;
    /** Spinner of the Instagram requests. */
    public final View loadingView;
    /** Spinner of the Facebook requests. */
    public final View progressView;
    public final RecyclerView storyUsersRecycler;
    public final RecyclerView highlightUsersRecycler;
    public final RecyclerView storiesRecycler;
    public final RecyclerView highlightsRecycler;
    public final FrameLayout bannerContainer;

    /**
     * An id the layout lacks leaves its field null, because findViewById returns null rather than
     * throwing.
     */
    private FragmentBinding(View root) {
        this.root = root;
        instagramButton = root.findViewById(R.id.instagramButton);
        facebookButton = root.findViewById(R.id.facebookButton);
        searchView = root.findViewById(R.id.searchView);
        loadingView = root.findViewById(R.id.loadingView);
        progressView = root.findViewById(R.id.progressView);
        storyUsersRecycler = root.findViewById(R.id.storyUsersRecycler);
        highlightUsersRecycler = root.findViewById(R.id.highlightUsersRecycler);
        storiesRecycler = root.findViewById(R.id.storiesRecycler);
        highlightsRecycler = root.findViewById(R.id.highlightsRecycler);
        bannerContainer = root.findViewById(R.id.banner_container);
    }

    /**
     * With attachToParent true, LayoutInflater returns the parent instead of the inflated view, so
     * root is then the parent and every lookup searches the parent's whole tree.
     */
    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentBinding(inflater.inflate(R.layout.fragment_insta_fb_status, parent, attachToParent));
    }
}
