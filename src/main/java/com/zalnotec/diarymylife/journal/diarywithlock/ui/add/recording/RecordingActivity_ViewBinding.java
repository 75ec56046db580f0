/*
 * Binds RecordingActivity's views by ID and sends clicks from the done, record and cancel buttons
 * to its onViewClicked. Utils.findRequiredView throws if an ID is missing from the layout, and
 * castView throws if the view has the wrong type. The three clickable views are kept in fields so
 * that unbind can detach their debouncing listeners. unbind nulls the target first, so a second
 * call throws instead of clearing the fields again.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.add.recording;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class RecordingActivity_ViewBinding implements Unbinder {
  public RecordingActivity target;

  public View doneView;
  public View recordingView;
  public View cancelView;

  public RecordingActivity_ViewBinding(final RecordingActivity target, View view) {
    this.target = target;

    // Reused for each clickable view in turn; the value stored in doneView, recordingView or
    // cancelView is the one unbind detaches later.
    View view1;
    target.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStatus = Utils.castView(Utils.findRequiredView(view, R.id.tvStatus, "field 'tvStatus'"), R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.castView(Utils.findRequiredView(view, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
    target.buttonDone = Utils.castView(view1, R.id.buttonDone, "field 'buttonDone'", Button.class);
    doneView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed through, and onViewClicked uses its ID to tell the buttons
        // apart.
        target.onViewClicked(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.buttonRecording, "field 'buttonRecording' and method 'onViewClicked'");
    target.buttonRecording = Utils.castView(view1, R.id.buttonRecording, "field 'buttonRecording'", CardView.class);
    recordingView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageRecording = Utils.castView(Utils.findRequiredView(view, R.id.imageRecording, "field 'imageRecording'"), R.id.imageRecording, "field 'imageRecording'", ImageView.class);
    // Cancel has no activity field, so cancelView is the only reference to it.
    view1 = Utils.findRequiredView(view, R.id.buttonCancel, "method 'onViewClicked'");
    cancelView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordingActivity target = this.target;
    // The target field doubles as the bound flag, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.buttonDone = null;
    target.buttonRecording = null;
    target.imageRecording = null;
    // Removing the listeners drops the anonymous classes that hold the captured target.
    doneView.setOnClickListener(null);
    doneView = null;
    recordingView.setOnClickListener(null);
    recordingView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
