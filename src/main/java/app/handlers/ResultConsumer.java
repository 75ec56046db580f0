/*
 * Acts as a Consumer in two RxJava flows, and the constructor used decides which. For the export
 * view model it receives the loaded diary list and either reports an empty result or starts the
 * export. For the hashtag view model it receives a new tag's id and publishes that tag as
 * selected. The kind code picks the branch, and target and argument are cast to the types that
 * branch expects.
 */
package app.handlers;

import app.diary.model.Tag;

import android.content.Context;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.TagUI$TagItem;

import java.util.List;
import java.util.Objects;

import app.diary.support.ExportHelper;
import tags.ui.HashTagsViewModel;

public final class ResultConsumer implements io.reactivex.functions.Consumer {
  // Selects which kind of target the result is delivered to.
  public final int kind;
  public final Object target;
  /**
   * Holds a second value captured at construction: a Context for kind 0 or a Tag for kind 1.
   */
  public final Object argument;

  public ResultConsumer(HashTagsViewModel hashTagsViewModel, Tag tag) {
    this.kind = 1;
    this.target = hashTagsViewModel;
    this.argument = tag;
  }

  public ResultConsumer(ExportViewModel exportViewModel, Context context) {
    this.kind = 0;
    this.target = exportViewModel;
    this.argument = context;
  }

  @Override
  public final void accept(Object object) {
    switch(this.kind) {
      case 0:
        ExportViewModel exportViewModel = (ExportViewModel)this.target;
        Context context = (Context)this.argument;
        List list = (List)object;
        Objects.requireNonNull(exportViewModel);
        // An empty list clears loading here, because no export runs and so ExportLoadCallback
        // never gets to clear it.
        if (list.isEmpty()) {
            exportViewModel.errorMessage.postValue(R.string.empty_diary);
            exportViewModel.loading.postValue(Boolean.FALSE);
        } else {
            // ExportLoadCallback later clears loading and posts either the Uri or the error once
            // the export finishes.
            ExportHelper.exportJournal(context, "diaries", list, new ExportLoadCallback(exportViewModel));
        }
        return;
      // Covers every kind other than 0; the only other kind the constructors set is 1.
      default:
        HashTagsViewModel hashTagsViewModel = (HashTagsViewModel)this.target;
        Tag tag = (Tag)this.argument;
        // The stored Tag is changed in place, so any other holder of that Tag sees the new id too.
        Long id = (Long)object;
        Objects.requireNonNull(hashTagsViewModel);
        // The id is set before wrapping, so the published TagUI$TagItem carries it.
        tag.setId(id);
        hashTagsViewModel.selectedTag.postValue(new TagUI$TagItem(tag));
        hashTagsViewModel.selectedPosition.postValue(R.string.sucess);
        return;
    }
  }
}
