/*
 * Applies LiveData emissions to six screens, taking the branch from a kind code fixed by the
 * constructor overload. Depending on the screen, a branch switches the diary editor between edit
 * and read mode, shows the recording time, or appends or replaces the main list. Other branches
 * reload the starred list from its first page, insert a new tag at the top, or remove a tag detail
 * row by position. The emitted value is cast to the type the chosen branch expects.
 */
package app.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.recording.RecordingActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.*;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.HashTagsActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.detail.TagDetailActivity;

import activity.BaseActivity;
import ads.AppUtils;
import premium.AdGate;

public final class DiaryScreenObserver implements Observer {
  public final int kind;
  public final Object target;

  public DiaryScreenObserver(AddDiaryActivity target) {
    this.kind = 0;
    this.target = target;
  }

  public DiaryScreenObserver(RecordingActivity target) {
    this.kind = 1;
    this.target = target;
  }

  public DiaryScreenObserver(MainActivity target) {
    this.kind = 2;
    this.target = target;
  }

  public DiaryScreenObserver(StarredActivity target) {
    this.kind = 3;
    this.target = target;
  }

  public DiaryScreenObserver(HashTagsActivity target) {
    this.kind = 4;
    this.target = target;
  }

  public DiaryScreenObserver(TagDetailActivity target) {
    this.kind = 5;
    this.target = target;
  }

  @Override
  public final void onChanged(Object var) {
    // Starts at 0, Android's View.VISIBLE. Only the editor branch changes it, to 8 (View.GONE),
    // before applying it to the ad container.
    int visibility = 0;
    switch (this.kind) {
      case 0: {
        AddDiaryActivity activity = (AddDiaryActivity) this.target;
        // Unboxed, so a null emission throws. True means edit mode and false means read mode.
        boolean editable = (Boolean) var;
        activity.tvDate.setEnabled(editable);
        activity.imageMood.setEnabled(editable);
        activity.editTitle.setEnabled(editable);
        activity.tagGroup.setEnabled(editable);
        activity.flexContent.setEnabled(editable);
        // Edit mode hides the title and page navigation and shows the save button and action bar;
        // read mode reverses each of these four.
        if (editable) {
          activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
          activity.buttonSave.setVisibility(0);
          activity.llAction.setVisibility(0);
          activity.llNavigationPage.setVisibility(8);
        } else {
          activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
          activity.buttonSave.setVisibility(8);
          activity.llAction.setVisibility(8);
          activity.llNavigationPage.setVisibility(0);
        }
        // Makes the options menu be prepared again so it matches the new mode.
        activity.invalidateOptionsMenu();
        // Ads are only shown while reading, for non-premium users with a connection
        View adsContainer;
        // For example, a non-premium user who is online and in read mode keeps visibility 0. Edit
        // mode, premium status or no network each give 8.
        if (!AdGate.isPremium() && AppUtils.isNetworkAvailable(activity) && !editable) {
          adsContainer = activity.adsContainer;
        } else {
          adsContainer = activity.adsContainer;
          visibility = 8;
        }
        adsContainer.setVisibility(visibility);
        return;
      }
      case 1: {
        RecordingActivity activity = (RecordingActivity) this.target;
        String time = (String) var;
        activity.tvTime.setText(time);
        return;
      }
      case 2: {
        MainActivity activity = (MainActivity) this.target;
        MainViewModel.ItemsState state = (MainViewModel.ItemsState) var;
        // With the visible flag set, the items are handed to onLoadMoreComplete with 0L. Otherwise
        // the whole data set is replaced using a decelerating animation interpolator.
        if (state.visible) {
          activity.adapter.onLoadMoreComplete(state.items, 0L);
        } else {
          activity.adapter.setAnimationInterpolator(new android.view.animation.DecelerateInterpolator());
          activity.adapter.updateDataSet(state.items, false);
        }
        return;
      }
      case 3: {
        BaseActivity activity = (StarredActivity) this.target;
        ((StarredViewModel) activity.viewModel).loadPage(0);
        return;
      }
      case 4: {
        HashTagsActivity activity = (HashTagsActivity) this.target;
        TagUI$TagItem item = (TagUI$TagItem) var;
        adapter.ItemAdapter adapter = activity.adapter;
        // Inserted at index 0, so the newest tag appears first.
        adapter.addItems(0, java.util.Collections.singletonList(item));
        return;
      }
      default: {
        TagDetailActivity activity = (TagDetailActivity) this.target;
        Integer position = (Integer) var;
        // The row at the emitted index is removed.
        activity.itemAdapter.removeItem(position);
        return;
      }
    }
  }
}
