/*
 * Opens the completion screen for a tapped achievement. It fetches the item at the tapped position
 * from the adapter's items, and only for an achievement row wraps its one achievement in a list,
 * pairs it with the row's active flag as the completed state, and starts CompleteMissionActivity
 * with that data. Any other row, including title rows, does nothing.
 */
package app.achievement.ui;

import achievement.Achievement;
import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.complete_mission.CompleteMissionActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.ReportUI$ItemAchievement;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.achievement.AchievementListActivity;

import util.CollectionUtils;

import java.util.Arrays;
import java.util.List;

import listeners.OnItemClickListener;
import missions.AchievementData;
import adapter.ItemAdapter;
import ui.adapter.AbstractSelectableItem;

public final class AchievementItemClickListener implements OnItemClickListener {
	public final AchievementListActivity activity;
	
	public AchievementItemClickListener(AchievementListActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final boolean onItemClick(ItemAdapter adapter, View view, int position) {
		AchievementListActivity activity = this.activity;
		// If this yields null, the instanceof check below fails and no screen opens.
		AbstractSelectableItem item = (AbstractSelectableItem) CollectionUtils.getOrNull(adapter.items, position);
		if (item instanceof ReportUI$ItemAchievement) {
			Achievement[] achievements = new Achievement[1];
			ReportUI$ItemAchievement achievementItem = (ReportUI$ItemAchievement) item;
			achievements[0] = achievementItem.achievement;
			List list = Arrays.asList(achievements);
			boolean completed = achievementItem.active;
			CompleteMissionActivity.start(activity, new AchievementData(list, completed));
		}
		return false;
	}
}
