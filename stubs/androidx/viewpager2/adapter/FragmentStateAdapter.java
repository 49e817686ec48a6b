// Stand-in for AndroidX FragmentStateAdapter: each page is a container into which the host's fragment manager
// adds the fragment of that position; the fragment is removed when its page goes.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final FragmentManager fragmentManager;
    private final HashMap<RecyclerView.ViewHolder, Fragment> shown = new HashMap<>();

    public FragmentStateAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager(), activity.getLifecycle());
    }

    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(container) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Fragment fragment = createFragment(position);
        shown.put(holder, fragment);
        fragmentManager.beginTransaction().add(holder.itemView.getId(), fragment, "f" + position).commitAllowingStateLoss();
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        Fragment fragment = shown.remove(holder);
        if (fragment != null) fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
