/*
 * Serves three unrelated click targets with one class: each constructor stores its target and
 * fixes kind, and onClick switches on kind to cast the target back. The two activity kinds trigger
 * back navigation; the calendar kind advances the calendar and notifies its listener.
 */
package app.achievement.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.achievement.AchievementListActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.detail.TagDetailActivity;
import com.marcohc.robotocalendar.RobotoCalendarView;

public final class MultiClickListener implements View.OnClickListener {
	// 0: achievement list back, 1: tag detail back, otherwise: calendar next month
	public final int kind;
	public final Object target;
	
	public MultiClickListener(AchievementListActivity activity) {
		this.kind = 0;
		this.target = activity;
	}

	public MultiClickListener(TagDetailActivity activity) {
		this.kind = 1;
		this.target = activity;
	}

	/**
	 * Stores kind 2, which reaches the default branch.
	 */
	public MultiClickListener(RobotoCalendarView calendarView) {
		this.kind = 2;
		this.target = calendarView;
	}
	
	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0 : {
				ComponentActivity activity = (AchievementListActivity) this.target;
				activity.onBackPressed();
				return;
			}
			case 1 : {
				ComponentActivity activity = (TagDetailActivity) this.target;
				activity.onBackPressed();
				return;
			}
			default : {
				RobotoCalendarView calendarView = (RobotoCalendarView) this.target;
				// The listener check runs before any state changes, so a throw leaves the shown
				// month as it was.
				if (calendarView.l == null) {
					throw new IllegalStateException("You must assign a valid RobotoCalendarListener first!");
				}
				// advance the shown calendar by one month
				calendarView.m.add(2, 1);
				calendarView.n = null;
				calendarView.c();
				calendarView.l.c();
				return;
			}
		}
	}
}
