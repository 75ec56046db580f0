/*
 * Holds the tag selection for a tag picking screen. The selection is a set of createdDate values,
 * separate from the row objects in selectedTags. checkArg seeds the set from an entry's existing
 * tags and loads every tag. tagsToDb saves a new tag, reloads and selects it. Both run their work
 * on the io scheduler and deliver results on the main thread. getSelectedEntries later returns the
 * Tag of each row whose createdDate is in the set.
 */
package app.tags;

import relay.Relay;

import app.callbacks.StreamConsumer;
import app.diary.support.ActionConsumer;
import app.data.task.EntryViewTask;
import app.data.task.TaskListLoader;
import app.diary.model.DiaryTag;
import app.diary.model.Tag;
import app.scheduler.android.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.TagUI$SelectTagHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import viewmodel.BaseViewModel;

public class TagViewModel extends BaseViewModel {
    public List<TagUI$SelectTagHolder> selectedTags = new ArrayList();
    /**
     * Keyed by createdDate in milliseconds, not by id. Being a HashSet, it keeps each value once.
     */
    public Set<Long> selectedIds = new HashSet();
    public Relay<List<TagUI$SelectTagHolder>> tagsSubject = Relay.create();

    /**
     * Sets selected on every row whose createdDate is in selectedIds and returns the same list,
     * changed in place. Rows with no match keep whatever flag they had. For example, with the set
     * {100} and rows created at 100 and 200, only the first is marked. An empty set returns the
     * list untouched.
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

    /**
     * Takes the tags that the entry already has as the selection, then loads every tag as a row.
     */
    public final void checkArg(ItemListParcelable arg, int defaultValue) {
        // A null argument or null list leaves the selection empty, and the tags still load.
        if (arg != null && arg.items != null) {
            for (DiaryTag diaryTag : arg.items) {
                selectedIds.add(diaryTag.getTagCreated());
            }
        }
        // The subscription is added to the view model's disposables. Rows are built on the io
        // thread and delivered on the main thread.
        getDisposables().add(Single.fromCallable(new TaskListLoader(repository))
                .map(TagHolderMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ActionConsumer(this), new achievement.ResultConsumer(this)));
    }

    /**
     * Saves a new tag, then reloads the rows newest first, with the new tag selected.
     */
    public final void tagsToDb(String title) {
        Tag tag = new Tag();
        tag.setTitle(title);
        // createdDate comes from the clock and also serves as the selection key, so it is set
        // before saving.
        tag.setCreatedDate(System.currentTimeMillis());
        tag.setLastUpdated(System.currentTimeMillis());
        // The insert and the reload run in one io chain, so the reloaded list already contains the
        // new tag.
        getDisposables().add(Single.fromCallable(new EntryViewTask(repository, tag))
                .map(id -> {
                    List<Tag> tags = (List<Tag>) new TaskListLoader(repository).call();
                    // Largest id first, which TagListMapper relies on when it selects the first
                    // row.
                    Collections.sort(tags, IdDescComparator.INSTANCE);
                    return tags;
                })
                .map(new TagListMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new StreamConsumer(this), new ResultConsumer(this)));
    }

    /**
     * The tags of the rows whose createdDate is selected.
     */
    public final List<Tag> getSelectedEntries() {
        // Output follows the order of selectedTags. A selected createdDate with no matching row
        // adds nothing.
        List<Tag> tags = new ArrayList<>();
        for (TagUI$SelectTagHolder holder : selectedTags) {
            if (selectedIds.contains(holder.tag.getCreatedDate())) {
                tags.add(holder.tag);
            }
        }
        return tags;
    }
}
