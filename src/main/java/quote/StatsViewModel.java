package quote;

import java.util.List;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.QuoteUI$Item;

import items.ListItem;
import prefs.PreferenceHelper;
import relay.Relay;
import relay.ValueRelay;
import ui.adapter.AbstractSelectableItem;
import viewmodel.BaseViewModel;

/**
 * Quote pager's view model: the loading flag, the pager's items (quotes with ad slots among them)
 * and the saved favourite flag of the quote on screen.
 */
public class StatsViewModel extends BaseViewModel {
    public final ValueRelay<Boolean> loading = new ValueRelay<>();
    public final Relay<List<AbstractSelectableItem<?>>> quotes = Relay.create();
    /** The same relay as quotes, under the name the result consumer posts to. */
    public final Relay<List<AbstractSelectableItem<?>>> items = quotes;
    public final ValueRelay<Boolean> favorite = new ValueRelay<>();

    /**
     * Shows the favourite flag saved under "quote_" + key for a quote; an ad slot leaves it as it
     * is.
     */
    public void select(ListItem<?> item) {
        if (item instanceof QuoteUI$Item) {
            String key = ((QuoteUI$Item) item).quote.getKey();
            favorite.setValue(PreferenceHelper.get("quote_" + key, false, Boolean.class));
        }
    }
}
