/*
 * Handles item clicks for three screens, chosen by the kind fixed in each constructor. For
 * AddTagActivity, a click flips a tag row's selected flag, keeps the TagViewModel's selectedIds
 * set in line with it and redraws that row. For ChangeDateRangeDialog, a click sends the row's
 * date range to the dialog's callback and closes the dialog. For FormatTextDialog, a click selects
 * the font row and reapplies the formatting. Every path returns false.
 */
package app.tags;

import android.view.View;

import activity.BaseActivity;

import adapter.ItemAdapter;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.tags.AddTagActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ChangeDateRangeDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.FormatTextDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.ExportUI$DateRangeItem;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.TagUI$SelectTagHolder;

import items.ListItem;
import listeners.OnItemClickListener;
import util.CollectionUtils;

import java.util.Iterator;
import java.util.Objects;

public final class ItemClickHandler implements OnItemClickListener {
    public final int kind;
    public final Object INSTANCE;

    public ItemClickHandler(AddTagActivity activity) {
        this.kind = 0;
        this.INSTANCE = activity;
    }

    public ItemClickHandler(ChangeDateRangeDialog dialog) {
        this.kind = 1;
        this.INSTANCE = dialog;
    }

    public ItemClickHandler(FormatTextDialog dialog) {
        this.kind = 2;
        this.INSTANCE = dialog;
    }

    @Override
    public final boolean onItemClick(ItemAdapter adapter, View view, int position) {
        switch (this.kind) {
            case 0:
                BaseActivity addTagActivity = (AddTagActivity) this.INSTANCE;
                int defaultValue = AddTagActivity.defaultValue;
                Objects.requireNonNull(addTagActivity);
                // A null row ends the click with no change to the selection.
                TagUI$SelectTagHolder selectTagHolder = (TagUI$SelectTagHolder) ((ListItem) CollectionUtils.getOrNull(adapter.items, position));
                if (selectTagHolder == null) {
                    return false;
                }
                // The activity's viewModel is cast to TagViewModel, so this branch needs the
                // activity to hold one.
                TagViewModel tagViewModel = (TagViewModel) addTagActivity.viewModel;
                // The new state is the inverse of the row's flag, and it is stored on the row
                // before the id set is updated.
                boolean selected = !selectTagHolder.selected;
                Objects.requireNonNull(tagViewModel);
                selectTagHolder.selected = selected;
                // keeps the selected ids in step with the toggled tag
                Iterator<Long> it = tagViewModel.selectedIds.iterator();
                // Matching uses the tag's createdDate, not its id. A match is removed only when
                // the row was just deselected and is kept otherwise. If the end of the set is
                // reached with no match, the createdDate is added.
                while (true) {
                    if (it.hasNext()) {
                        Long next = it.next();
                        if (next.longValue() == selectTagHolder.tag.getCreatedDate()) {
                            if (!selected) {
                                // break follows the removal at once, so the iterator is never
                                // advanced after the set has changed. Advancing it would throw
                                // ConcurrentModificationException.
                                tagViewModel.selectedIds.remove(next);
                            }
                            break;
                        }
                    } else {
                        tagViewModel.selectedIds.add(Long.valueOf(selectTagHolder.tag.getCreatedDate()));
                        break;
                    }
                }
                // Only this row is rebound, which shows its new selected flag.
                adapter.notifyItemChanged(position);
                return false;
            case 1:
                ChangeDateRangeDialog changeDateRangeDialog = (ChangeDateRangeDialog) this.INSTANCE;
                // A click on an already selected row does nothing. Otherwise the row's dateRange
                // goes to the callback before the dialog closes.
                if (!changeDateRangeDialog.rangeAdapter.selectedPositions.contains(Integer.valueOf(position))) {
                    changeDateRangeDialog.getCallback().onRangeSelected(((ExportUI$DateRangeItem) ((ListItem) CollectionUtils.getOrNull(changeDateRangeDialog.rangeAdapter.items, position))).dateRange);
                    // dismissAllowingStateLoss lets the dialog close even after its host has saved
                    // its state.
                    changeDateRangeDialog.dismissAllowingStateLoss();
                    break;
                } else {
                    return false;
                }
            default:
                FormatTextDialog formatTextDialog = (FormatTextDialog) this.INSTANCE;
                // The same rule applies to fonts: a selected row is ignored, and the adapter's
                // selection changes before applyFormat runs.
                if (!formatTextDialog.fontAdapter.selectedPositions.contains(Integer.valueOf(position))) {
                    formatTextDialog.fontAdapter.selectPosition(position);
                    formatTextDialog.applyFormat();
                    break;
                } else {
                    return false;
                }
        }
        // The switch's break paths also end here with false.
        return false;
    }
}
