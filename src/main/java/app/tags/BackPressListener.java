/*
 * Turns a click into a back press on whichever of six screens built the listener. Each constructor
 * stores its activity in INSTANCE and a matching number in kind. onClick switches on kind, casts
 * INSTANCE back to that activity type and calls its onBackPressed. One class can therefore serve
 * as the back button handler for all six screens.
 */
package app.tags;

import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.tags.AddTagActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar.CalendarActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.passlock.PassLockActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.settings.SettingsActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.sync.SyncActivity;

public final class BackPressListener implements View.OnClickListener {
    /**
     * Selects the cast used in onClick. Each constructor sets it to a fixed value, so it always
     * matches the type held in INSTANCE.
     */
    public final int kind;
    public final Object INSTANCE;

    public BackPressListener(AddTagActivity activity) {
        this.kind = 0;
        this.INSTANCE = activity;
    }

    public BackPressListener(CalendarActivity activity) {
        this.kind = 1;
        this.INSTANCE = activity;
    }

    public BackPressListener(PassLockActivity activity) {
        this.kind = 2;
        this.INSTANCE = activity;
    }

    public BackPressListener(SettingsActivity activity) {
        this.kind = 3;
        this.INSTANCE = activity;
    }

    public BackPressListener(StarredActivity activity) {
        this.kind = 4;
        this.INSTANCE = activity;
    }

    public BackPressListener(SyncActivity activity) {
        this.kind = 5;
        this.INSTANCE = activity;
    }

    @Override
    public final void onClick(View view) {
        // For example, a listener built with a SettingsActivity has kind 3, so a click runs that
        // activity's onBackPressed.
        switch (this.kind) {
            case 0:
                int addTagDefault = AddTagActivity.defaultValue;
                ((AddTagActivity) this.INSTANCE).onBackPressed();
                return;
            case 1:
                int callbackIndex = CalendarActivity.CALLBACK_INDEX;
                ((CalendarActivity) this.INSTANCE).onBackPressed();
                return;
            case 2:
                int passLockDefault = PassLockActivity.defaultValue;
                ((PassLockActivity) this.INSTANCE).onBackPressed();
                return;
            case 3:
                int settingsDefault = SettingsActivity.defaultValue;
                ((SettingsActivity) this.INSTANCE).onBackPressed();
                return;
            case 4:
                int firstPage = StarredActivity.FIRST_PAGE;
                ((StarredActivity) this.INSTANCE).onBackPressed();
                return;
            // Only the SyncActivity constructor sets kind 5, so this default branch is the sync
            // case.
            default:
                int syncDefault = SyncActivity.DEFAULT_VALUE;
                ((SyncActivity) this.INSTANCE).onBackPressed();
                return;
        }
    }
}
