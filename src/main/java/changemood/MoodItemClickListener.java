/*
 * Handles a tap on a mood-style row. If the style is flagged premium and the user lacks premium,
 * the tap opens the premium screen and leaves the selection as it was. Any other tap stores the
 * style's id under "prefMoodId", makes that row the only selected one and marks the activity as
 * changed.
 */
package changemood;

import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.ChangeMoodUI$Item;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.premium.PremiumActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.settings.change_mood.ChangeMoodStyleActivity;

import adapter.ItemAdapter;
import listeners.OnItemClickListener;
import premium.AdGate;
import prefs.PreferenceHelper;

/**
 * A tapped mood style becomes the one in use (Prefs prefMoodId); a locked style sends non-premium
 * users to the premium screen instead.
 */
public final class MoodItemClickListener implements OnItemClickListener {
    public final ChangeMoodStyleActivity activity;

    public MoodItemClickListener(ChangeMoodStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemClick(ItemAdapter adapter, View view, int position) {
        ChangeMoodUI$Item item = (ChangeMoodUI$Item) adapter.getItem(position);
        // Free styles can be picked by anyone; premium styles can be picked only once AdGate
        // reports premium.
        if (item.premium && !AdGate.isPremium()) {
            PremiumActivity.start(activity);
            return false;
        }
        PreferenceHelper.put("prefMoodId", item.mood.getId());
        adapter.selectSingle(position);
        activity.hasChanges = true;
        return true;
    }
}
