package changemood;

import android.util.Pair;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.ChangeMoodUI$Item;

import java.util.List;

import relay.Relay;
import viewmodel.BaseViewModel;

/**
 * Mood-style screen: whether the style list is loading, and the loaded list with the position of
 * the style in use (-1 when none matches). The screen observes the loading flag as items and the
 * list as doAction.
 */
public class ReviewViewModel extends BaseViewModel {
    public final Relay<Boolean> loading = Relay.create();
    public final Relay<Boolean> isLoading = loading;
    public final Relay<Boolean> items = loading;

    public final Relay<Pair<Integer, List<ChangeMoodUI$Item>>> pairData = Relay.create();
    public final Relay<Pair<Integer, List<ChangeMoodUI$Item>>> doAction = pairData;
}
