package changemood;

import android.util.Pair;

import com.zalnotec.diarymylife.journal.diarywithlock.App;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.ChangeMoodUI$Item;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ads.AppUtils;
import app.diary.model.LockList;
import app.diary.support.GsonHelper;
import prefs.PreferenceHelper;

/**
 * Reads the mood styles (asset json/mood_styles.json; each names its picture folder mood/&lt;id&gt;/)
 * into list rows, with the position of the style in use (Prefs prefMoodId, default "emoji"), or
 * -1 when none matches.
 */
public final class MoodSource implements Callable<Pair<Integer, List<ChangeMoodUI$Item>>> {
    public static final MoodSource INSTANCE = new MoodSource();

    private MoodSource() {
    }

    @Override
    public Pair<Integer, List<ChangeMoodUI$Item>> call() {
        LockList styles = GsonHelper.fromJson(AppUtils.readAssetText(App.instance, "json/mood_styles.json"), LockList.class);
        String current = PreferenceHelper.get("prefMoodId", "emoji", String.class);
        List<ChangeMoodUI$Item> items = new ArrayList<>();
        int selected = -1;
        for (LockList.LockItem style : styles.getItems()) {
            if (style.getId().equals(current)) {
                selected = items.size();
            }
            items.add(new ChangeMoodUI$Item(style, style.isLock()));
        }
        return new Pair<>(selected, items);
    }
}
