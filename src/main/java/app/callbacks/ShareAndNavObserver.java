/*
 * Applies LiveData emissions to eight screens, taking the branch from a kind code fixed by the
 * constructor overload. One branch shares diary text and images through an Android send intent.
 * Others reload the calendar day or the tags, show a toast from a string resource, or replace the
 * quote list. The rest remove a row by position or show and hide loading dialogs. The emitted
 * value is cast to the type the chosen branch expects.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Pair;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar.CalendarActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.export.ExportActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.quote.QuoteListActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.search.SearchActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.settings.change_mood.ChangeMoodStyleActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.HashTagsActivity;

import helper.DrawHelper;
import utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public final class ShareAndNavObserver implements Observer {
  public final int kind;
  public final Object target;

  public ShareAndNavObserver(AddDiaryActivity target) {
    this.kind = 0;
    this.target = target;
  }

  public ShareAndNavObserver(CalendarActivity target) {
    this.kind = 1;
    this.target = target;
  }

  public ShareAndNavObserver(ExportActivity target) {
    this.kind = 2;
    this.target = target;
  }

  public ShareAndNavObserver(QuoteListActivity target) {
    this.kind = 3;
    this.target = target;
  }

  public ShareAndNavObserver(SearchActivity target) {
    this.kind = 4;
    this.target = target;
  }

  public ShareAndNavObserver(ChangeMoodStyleActivity target) {
    this.kind = 5;
    this.target = target;
  }

  public ShareAndNavObserver(StarredActivity target) {
    this.kind = 6;
    this.target = target;
  }

  public ShareAndNavObserver(HashTagsActivity target) {
    this.kind = 7;
    this.target = target;
  }

  @Override
  public final void onChanged(Object var) {
    switch (this.kind) {
      case 0: {
        Context context = (AddDiaryActivity) this.target;
        Pair pair = (Pair) var;
        String text = (String) pair.first;
        ArrayList images = (ArrayList) pair.second;
        try {
          // More than one image selects SEND_MULTIPLE with the whole list as the stream extra, and
          // exactly one selects SEND with that single item. An empty list makes images.get(0)
          // throw IndexOutOfBoundsException, which the catch below turns into the share error
          // toast.
          boolean multiple = images.size() > 1;
          Intent intent = new Intent(multiple ? "android.intent.action.SEND_MULTIPLE"
              : "android.intent.action.SEND");
          intent.setType("image/*");
          if (multiple) {
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", images);
          } else {
            intent.putExtra("android.intent.extra.STREAM", (Parcelable) images.get(0));
          }
          intent.putExtra("android.intent.extra.TEXT", text);
          intent.addFlags(402653184);
          context.startActivity(intent);
        } catch (Exception e) {
          e.printStackTrace();
          Toast.makeText(context, context.getString(R.string.error_share), 0).show();
        }
        return;
      }
      case 1: {
        CalendarActivity activity = (CalendarActivity) this.target;
        // The value is ignored, so any emission reloads data for the selected day.
        activity.reloadForSelectedDay();
        return;
      }
      case 2: {
        Activity activity = (ExportActivity) this.target;
        Integer messageRes = (Integer) var;
        // The value is a string resource id resolved with getString; a null emission throws on
        // unboxing.
        ToastUtils.show(activity, activity.getString(messageRes.intValue()));
        return;
      }
      case 3: {
        QuoteListActivity activity = (QuoteListActivity) this.target;
        List quotes = (List) var;
        // The whole quote list is replaced with the emitted one.
        activity.adapter.updateDataSet(quotes, false);
        return;
      }
      case 4: {
        SearchActivity activity = (SearchActivity) this.target;
        Integer position = (Integer) var;
        activity.adapter.removeItem(position);
        return;
      }
      case 5: {
        ChangeMoodStyleActivity activity = (ChangeMoodStyleActivity) this.target;
        Boolean loading = (Boolean) var;
        DrawHelper dialog = activity.loadingDialog;
        // Dismissing first and creating a fresh DrawHelper on each true value keeps at most one
        // dialog from this branch visible.
        if (dialog != null) {
          dialog.dismissDialog();
        }
        if (loading) {
          activity.loadingDialog = new DrawHelper();
          activity.loadingDialog.show(activity.getSupportFragmentManager());
        }
        return;
      }
      case 6: {
        StarredActivity activity = (StarredActivity) this.target;
        Integer position = (Integer) var;
        // The row at the emitted index is removed.
        activity.adapter.removeItem(position);
        return;
      }
      default: {
        HashTagsActivity activity = (HashTagsActivity) this.target;
        Boolean loading = (Boolean) var;
        // Unlike the other loading branches, this one reuses the activity's existing DrawHelper
        // without a null check. It dismisses that dialog and shows it again on true, so
        // loadingDialog has to be set before the first emission.
        activity.loadingDialog.dismissDialog();
        if (loading) {
          activity.loadingDialog.show(activity.getSupportFragmentManager());
        }
        return;
      }
    }
  }
}
