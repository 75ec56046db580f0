/*
 * Tells the achievements grid how many of its columns each row spans by asking the adapter item at
 * that position; items keeping the base behavior take one column.
 */
package app.achievement.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.achievement.AchievementListActivity;

import util.CollectionUtils;

import ui.adapter.AbstractSelectableItem;

public class AchievementSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final AchievementListActivity activity;

    public AchievementSpanSizeLookup(AchievementListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        Object item = CollectionUtils.getOrNull(this.activity.adapter.items, position);
        // the grid has three columns
        return ((AbstractSelectableItem<?>) item).getSpanSize(3, position);
    }
}
