/*
 * Routes a toolbar icon click to one of eight screens, with the behaviour picked by an id that the
 * chosen constructor fixes together with the screen it holds. Every screen except the main one
 * handles the click through its own onBackPressed. The main screen opens its navigation drawer
 * instead. Because id and object are set together and never change, the cast in onClick always
 * matches the screen that was passed in.
 */
package ui.callbacks;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.draw.DrawActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.recording.RecordingActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.passlock.question.SetQuestionActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.search.SearchActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.HashTagsActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.theme.ThemeActivity;

public final class BackClickListener implements View.OnClickListener {
    /**
     * Tag from 0 to 7 set by the constructor; onClick casts object according to it, so a new
     * screen needs both a new constructor and a matching case.
     */
    public final int id;
    public final Object object;
    public BackClickListener(DrawActivity object) {
        this.id = 0;

        this.object = object;
    }
    public BackClickListener(SearchActivity object) {
        this.id = 1;

        this.object = object;
    }
    public BackClickListener(StarredActivity object) {
        this.id = 2;

        this.object = object;
    }
    public BackClickListener(HashTagsActivity object) {
        this.id = 3;

        this.object = object;
    }

    /** The main screen's toolbar icon opens its drawer instead. */
    public BackClickListener(MainActivity object) {
        this.id = 4;

        this.object = object;
    }

    public BackClickListener(RecordingActivity object) {
        this.id = 5;

        this.object = object;
    }

    public BackClickListener(SetQuestionActivity object) {
        this.id = 6;

        this.object = object;
    }

    public BackClickListener(ThemeActivity object) {
        this.id = 7;

        this.object = object;
    }

    @Override
    public final void onClick(View view) {
        // Only the StarredActivity constructor sets id 2, which has no case of its own and lands
        // in the default branch; any other unlisted id would also be cast to StarredActivity
        // there.
        switch(this.id) {
            case 7:
                ((ThemeActivity)this.object).onBackPressed();
                break;
            case 5:
                ((RecordingActivity)this.object).onBackPressed();
                break;
            case 6:
                ((SetQuestionActivity)this.object).onBackPressed();
                break;
            case 4:
                ((MainActivity)this.object).drawerLayout.openDrawer(GravityCompat.START);
                break;
            case 1:
                ((SearchActivity)this.object).onBackPressed();
                break;
            case 0:
                ((DrawActivity)this.object).onBackPressed();
                break;
            case 3:
                ((HashTagsActivity)this.object).onBackPressed();
                break;
            default:
                ((StarredActivity)this.object).onBackPressed();
                break;
        }
    }
}
