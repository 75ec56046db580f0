/*
 * Serves as a click listener shared by several screens, where the kind code from the constructor
 * picks the target type. For the three activities a click does the same as pressing back. For a
 * RobotoCalendarView it first requires the view's field l to be non-null, then calls m.add(2, -1),
 * sets n to null, and calls c and then l.b in that order. Without l it throws
 * IllegalStateException.
 */
package app.handlers;

import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.export.ExportActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.search.SearchActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.settings.notifications.NotificationsActivity;
import com.marcohc.robotocalendar.RobotoCalendarView;

public final class ViewClickHandler implements View.OnClickListener {
  // Selects which kind of target the click acts on.
  public final int kind;
  public final Object target;

  public ViewClickHandler(ExportActivity exportActivity) {
    this.kind = 0;
    this.target = exportActivity;
  }

  public ViewClickHandler(SearchActivity searchActivity) {
    this.kind = 1;
    this.target = searchActivity;
  }

  public ViewClickHandler(NotificationsActivity notificationsActivity) {
    this.kind = 2;
    this.target = notificationsActivity;
  }

  public ViewClickHandler(RobotoCalendarView robotoCalendarView) {
    this.kind = 3;
    this.target = robotoCalendarView;
  }

  @Override
  public final void onClick(View view) {
    switch(this.kind) {
      case 0:
        ExportActivity exportActivity = (ExportActivity)this.target;
        // Delegates to the activity's own back handling, so any override of onBackPressed applies.
        exportActivity.onBackPressed();
        return;
      case 1:
        SearchActivity searchActivity = (SearchActivity)this.target;
        searchActivity.onBackPressed();
        return;
      case 2:
        NotificationsActivity notificationsActivity = (NotificationsActivity)this.target;
        notificationsActivity.onBackPressed();
        return;
      // Covers kind 3, the only other kind the constructors set.
      default:
        RobotoCalendarView robotoCalendarView = (RobotoCalendarView)this.target;
        // The check runs before any state changes, so a missing listener throws without touching m
        // or n.
        if (robotoCalendarView.l != null) {
          robotoCalendarView.m.add(2, -1);
          robotoCalendarView.n = null;
          robotoCalendarView.c();
          robotoCalendarView.l.b();
        } else {
          throw new IllegalStateException("You must assign a valid RobotoCalendarListener first!");
        }
        return;
    }
  }
}
