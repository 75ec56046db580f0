/*
 * Opens the tag action dialog when a tag row is long-pressed. It passes a TagActionHandler bound
 * to this activity and the pressed position, so later actions target that row.
 */
package tags.ui;

import adapter.ItemAdapter;

import listeners.OnItemLongClickListener;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ActionTagDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.HashTagsActivity;

import java.util.Objects;

public final class TagActionListener implements OnItemLongClickListener {
    public final HashTagsActivity activity;

    public TagActionListener(HashTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemLongClick(ItemAdapter adapter, int position) {
        HashTagsActivity tagsActivity = this.activity;

        int defaultIndex = HashTagsActivity.DEFAULT_INDEX;
        // Throws NullPointerException here if the listener was built without an activity.
        Objects.requireNonNull(tagsActivity);

        ActionTagDialog dialog = new ActionTagDialog();
        dialog.putArg("callback", new TagActionHandler(tagsActivity, position));
        dialog.showIfAbsent(tagsActivity.getSupportFragmentManager());
    }
}
