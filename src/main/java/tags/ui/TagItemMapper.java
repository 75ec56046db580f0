/*
 * Turns a list of Tag objects into a new ArrayList that holds one TagUI$TagItem per Tag, in the
 * same order. loadTags uses the shared INSTANCE, which holds no state.
 */
package tags.ui;

import app.diary.model.Tag;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.TagUI$TagItem;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TagItemMapper implements Function {
    public static final TagItemMapper INSTANCE = new TagItemMapper();

    @Override
    public final Object apply(Object entries) {
        // Unchecked cast: input that is not a List fails with ClassCastException, and an empty
        // list gives an empty result.
        List<Tag> uiEntryList = (List<Tag>) entries;
        final ArrayList items = new ArrayList();
        Iterator it = uiEntryList.iterator();
        while (it.hasNext()) {
            Tag tag = (Tag) it.next();
            items.add(new TagUI$TagItem(tag));
        }
        return items;
    }
}
