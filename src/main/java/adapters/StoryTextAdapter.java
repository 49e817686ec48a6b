/*
 * A base for story lists whose rows are a single TextView; the subclass only implements bind to
 * set the text and the click action. It keeps two lists: all, the entries given at construction,
 * and shown, the subset on screen. Position and count always read shown. nameFilter builds a
 * Filter that scans all on the filter's worker thread and swaps shown on the UI thread.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.statusdownloader.reelsdownloader.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/** A story list whose rows are one text each (item_story_entry); the subclass fills and wires a row. */
public abstract class StoryTextAdapter<T> extends RecyclerView.Adapter<StoryTextAdapter.Row> {
    private final List<T> all;
    /** The entries the search text lets through. */
    private List<T> shown;

    public static final class Row extends RecyclerView.ViewHolder {
        Row(View view) {
            super(view);
        }
    }

    StoryTextAdapter(List<T> entries) {
        // A null list becomes an empty one, so the count is 0 instead of a null dereference.
        all = entries == null ? new ArrayList<>() : entries;
        // Both fields point at the same list until a filter publishes, so unfiltered rows are the
        // given entries themselves.
        shown = all;
    }

    abstract void bind(TextView row, T entry);

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(Row holder, int position) {
        bind((TextView) holder.itemView, shown.get(position));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /** Shows the entries whose name holds the typed text, ignoring case; empty text shows them all. */
    Filter nameFilter(Function<T, String> name) {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                // Null text counts as empty, and an empty query is contained in every string, so
                // every entry with a non-null name passes.
                String query = text == null ? "" : text.toString().trim().toLowerCase(Locale.ROOT);
                ArrayList<T> found = new ArrayList<>();
                for (T entry : all) {
                    String entryName = name.apply(entry);
                    if (entryName != null && entryName.toLowerCase(Locale.ROOT).contains(query)) {
                        found.add(entry);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                // Replacing shown leaves all untouched, so a later, shorter query is matched
                // against the full list again.
                shown = (List<T>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
