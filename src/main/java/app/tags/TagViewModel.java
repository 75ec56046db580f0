package app.tags;

import relay.Relay;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.TagUI$SelectTagHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import viewmodel.BaseViewModel;

/**
 * Holds the tag selection. selectedIds keys tags by createdDate, not by id.
 */
public class TagViewModel extends BaseViewModel {
    public List<TagUI$SelectTagHolder> selectedTags = new ArrayList();
    public Set<Long> selectedIds = new HashSet();
    public Relay<List<TagUI$SelectTagHolder>> tagsSubject = Relay.create();

    /**
     * Marks holders whose createdDate is in selectedIds. It changes and returns the same list.
     * Flags are only ever set to true, never cleared. With no ids, the list comes back untouched.
     */
    public final List<TagUI$SelectTagHolder> markSelected(List<TagUI$SelectTagHolder> list) {
        if (this.selectedIds.isEmpty()) {
            return list;
        }
        for (int i = 0; i < list.size(); i++) {
            TagUI$SelectTagHolder selectTagHolder = list.get(i);
            Iterator<Long> it = this.selectedIds.iterator();
            boolean found = false;
            while (true) {
                if (it.hasNext()) {
                    if (selectTagHolder.tag.getCreatedDate() == it.next().longValue()) {
                        found = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (found) {
                list.get(i).selected = true;
            }
        }
        return list;
    }
}
