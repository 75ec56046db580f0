/*
 * Maps a list of Tag into SelectTagHolder rows, then marks the first row as selected and adds its
 * createdDate to the view model's selectedIds. In TagViewModel.tagsToDb the incoming list is
 * sorted by id, largest first, so the selected row is the head of that order.
 */
package app.tags;

import app.diary.model.Tag;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.TagUI$SelectTagHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ads.AppUtils;

import io.reactivex.functions.Function;

public final class TagListMapper implements Function {
    public final TagViewModel INSTANCE;

    public TagListMapper(TagViewModel tagViewModel) {
        this.INSTANCE = tagViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        TagViewModel tagViewModel = this.INSTANCE;
        List list = (List) obj;
        // The view model is required even for an empty list.
        Objects.requireNonNull(tagViewModel);
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(new TagUI$SelectTagHolder((Tag) it.next()));
        }
        // An empty list skips the selection, so get(0) is never called on it.
        if (!AppUtils.isListEmpty(arrayList)) {
            // The selection key is the createdDate, the same value TagViewModel.getSelectedEntries
            // and markSelected check against.
            tagViewModel.selectedIds.add(Long.valueOf(((TagUI$SelectTagHolder) arrayList.get(0)).tag.getCreatedDate()));
            ((TagUI$SelectTagHolder) arrayList.get(0)).selected = true;
        }
        return arrayList;
    }
}
