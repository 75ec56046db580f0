/*
 * Builds list data on demand for two screens. Mode 0 turns a string-array resource of color codes
 * into a list of color ints. Any other mode reads the bundled quotes JSON and places ad
 * placeholders between quotes unless ads are hidden. The shared instances colors and quotes hold
 * nothing but mode, so each call() rebuilds its list from scratch.
 */
package app.data.task;

import android.graphics.Color;

import premium.AdGate;
import utils.ArrayResources;
import app.diary.model.QuoteList;
import app.diary.support.GsonHelper;

import com.zalnotec.diarymylife.journal.diarywithlock.App;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.*;

import ads.AppUtils;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ColorsAndQuotesLoader implements Callable
{
    public final static ColorsAndQuotesLoader colors = new ColorsAndQuotesLoader(0);
    public final static ColorsAndQuotesLoader quotes = new ColorsAndQuotesLoader(1);

    public final int mode;

    public ColorsAndQuotesLoader(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object call()
    {
        switch (this.mode) {
            case 0: {
                String[] strings = ArrayResources.getStringArray(R.array.recommendedColors);
                ArrayList<Integer> list = new ArrayList<>();
                for (String color : strings) {
                    // Color.parseColor throws IllegalArgumentException on a malformed entry, which
                    // aborts the whole list.
                    list.add(Color.parseColor(color));
                }
                return list;
            }
            default: {
                ArrayList<Object> output = new ArrayList<>();

                String text = AppUtils.readAssetText(App.instance, "json/quotes_diary.json");
                QuoteList result = GsonHelper.fromJson(text, QuoteList.class);

                boolean shouldHideAds = AdGate.shouldHideAds();

                for (int i = 0; i < result.getItems().size(); i++) {
                    QuoteList.Quote quote = (QuoteList.Quote)result.getItems().get(i);
                    // an ad slot goes before every third quote
                    if (!shouldHideAds) {
                        // With seven quotes the result is Q0 Q1 Q2 Ad Q3 Q4 Q5 Ad Q6. Skipping
                        // index 0 keeps an ad off the front, and no ad follows the last quote.
                        if (i > 0 && i % 3 == 0) {
                            output.add(new QuoteUI$Ads());
                        }
                    }
                    output.add(new QuoteUI$Item(quote));
                }

                return output;
            }
        }
    }
}
