package adapters;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Function;

/** Keeps the entries whose name holds the typed text, ignoring case; empty text keeps them all. */
public final class NameFilter<T> extends Filter {
    private final List<T> all;
    private final Function<T, String> name;
    private final Consumer<ArrayList<T>> show;

    public NameFilter(List<T> all, Function<T, String> name, Consumer<ArrayList<T>> show) {
        this.all = all;
        this.name = name;
        this.show = show;
    }

    @Override
    protected FilterResults performFiltering(CharSequence text) {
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
        show.accept((ArrayList<T>) results.values);
    }
}
