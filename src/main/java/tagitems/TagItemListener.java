/*
 * Turns taps on the hashtag list into navigation to the detail screen; taps on rows of any other
 * type do nothing.
 */
package tagitems;

import android.content.Intent;
import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.TagUI$TagItem;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.HashTagsActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.detail.TagDetailActivity;

import adapter.ItemAdapter;
import listeners.OnItemClickListener;

/**
 * Opens the entries of the tapped tag; the tag goes to TagDetailActivity under "data".
 */
public final class TagItemListener implements OnItemClickListener {
    public final HashTagsActivity activity;

    public TagItemListener(HashTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemClick(ItemAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        // Non-tag rows and a null item return before any intent is built.
        if (!(item instanceof TagUI$TagItem)) {
            return false;
        }
        Intent intent = new Intent(activity, TagDetailActivity.class);
        // The receiving screen must read the tag under this same "data" key.
        intent.putExtra("data", ((TagUI$TagItem) item).tag);
        activity.startActivity(intent);
        // Returns false whether or not a screen was opened.
        return false;
    }
}
