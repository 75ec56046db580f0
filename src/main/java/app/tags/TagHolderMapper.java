/*
 * Maps a list of Tag into a new list of SelectTagHolder rows in the same order.
 * TagViewModel.checkArg uses it to turn loaded tags into rows.
 */
package app.tags;

import app.diary.model.Tag;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.TagUI$SelectTagHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;

public final class TagHolderMapper implements Function {
    public static final TagHolderMapper INSTANCE = new TagHolderMapper();

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        // A fresh list is built, so the input list stays unchanged. Empty input gives an empty
        // list.
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(new TagUI$SelectTagHolder((Tag) it.next()));
        }
        return arrayList;
    }
}
