/*
 * Shows one user's highlight trays as single-text rows through StoryTextAdapter, each labelled by
 * its title; a tap passes only the tray's id to the fragment's openHighlight, so the fragment, not
 * this adapter, loads and shows the highlight's items.
 */
package adapters;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evtara.allinonevideodownloader.activities.newUi.InstaFbStatusFragment;
import com.evtara.allinonevideodownloader.models.storymodels.ModelHighlightsUsrTray;

import java.util.ArrayList;

/** The row of one user's highlights by title; a tap opens the highlight's items. */
public final class HighlightsUsersAdapter extends StoryTextAdapter<ModelHighlightsUsrTray> {
    public final InstaFbStatusFragment fragment;

    public HighlightsUsersAdapter(FragmentActivity activity, ArrayList<ModelHighlightsUsrTray> highlights, InstaFbStatusFragment fragment) {
        super(highlights);
        this.fragment = fragment;
    }

    @Override
    void bind(TextView row, ModelHighlightsUsrTray highlight) {
        row.setText(highlight.title);
        row.setOnClickListener(v -> fragment.openHighlight(highlight.id));
    }
}
