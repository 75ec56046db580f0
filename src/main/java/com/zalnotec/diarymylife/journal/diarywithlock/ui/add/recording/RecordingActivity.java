/*
 * Records one audio clip into the view model's file and hands its path back to the calling screen.
 * initViews builds an AudioRecorder on the absolute path of viewModel.audioFile, and both status
 * and elapsed-time values reach the screen through observers registered in observeViewModel. The
 * record button either stops the recorder or first asks for RECORD_AUDIO permission, with the
 * answer delivered on the main thread. The done button returns the path with RESULT_OK. Any exit
 * that did not go through a successful done stops the recorder and deletes the file in onDestroy.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.add.recording;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import activity.BaseActivity;
import app.callbacks.ActivityDataObserver;
import app.callbacks.DiaryScreenObserver;
import app.diary.support.AudioRecorder;
import achievement.ErrorLoggingConsumer;
import permission.PermissionRequester;
import app.listeners.RecorderListenerAdapter;
import recording.DataConsumer;
import ui.callbacks.BackClickListener;
import recording.RecordingViewModel;
import app.screen.BindScreen;
import utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;

import java.io.File;

@BindScreen(layout = R.layout.activity_recording, viewModel = RecordingViewModel.class)
public class RecordingActivity extends BaseActivity<RecordingViewModel> {

  public static final int REQUEST_CODE = 0;

  @BindView(R.id.toolbar) public Toolbar toolbar;
  @BindView(R.id.tvStatus) public TextView tvStatus;
  @BindView(R.id.tvTime) public TextView tvTime;
  @BindView(R.id.buttonDone) public Button buttonDone;
  @BindView(R.id.buttonRecording) public CardView buttonRecording;
  @BindView(R.id.imageRecording) public ImageView imageRecording;

  public AudioRecorder recorder;
  /**
   * Set to true only by a successful done click, so that onDestroy keeps the file the caller was
   * just given.
   */
  public boolean saved = false;

  @Override public void observeViewModel() {
    viewModel.elapsedTime.observe(this, new DiaryScreenObserver(this));
    viewModel.statusText.observe(this, new ActivityDataObserver(this));
  }

  @Override public void initViews(Bundle savedInstanceState) {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setNavigationOnClickListener(new BackClickListener(this));

    recorder = new AudioRecorder(viewModel.audioFile.getAbsolutePath());
    recorder.listener = new RecorderListenerAdapter(this);
  }

  @Override public void onDestroy() {
    // Cancel, back, or a too-short recording all leave saved false, so the partial file is removed
    // here.
    if (!saved) {
      recorder.stopRecording();
      viewModel.audioFile.delete();
    }
    super.onDestroy();
  }

  @OnClick public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.buttonRecording:
        // An activated button takes the stop path, which clears the activation, resets the status
        // text and stops the recorder.
        if (buttonRecording.isActivated()) {
          buttonRecording.setActivated(false);
          viewModel.statusText.setValue(getString(R.string.tap_to_recording));
          recorder.stopRecording();
        } else {
          Observable<Boolean> permission = PermissionRequester.forActivity(this).request(Manifest.permission.RECORD_AUDIO);
          Scheduler scheduler = AndroidSchedulers.mainThread();
          int bufferSize = Flowable.bufferSize();
          // Throws if the buffer size is not positive, before the observeOn operator is built with
          // it.
          ObjectHelper.verifyPositive(bufferSize, "bufferSize");
          // Deliver the permission result on the given scheduler
          Disposable disposable = new ObservableObserveOn<>(permission, scheduler, false, bufferSize)
              .subscribe(new DataConsumer(this), ErrorLoggingConsumer.ERROR_PRINTER);
          // The subscription is held in the view model's disposables rather than kept as a local
          // reference.
          viewModel.getDisposables().add(disposable);
        }
        break;
      case R.id.buttonDone:
        final File audioFile = viewModel.audioFile;
        // A file of zero or one byte counts as too short. For example, pressing done before
        // recording anything gives a 0-byte file, so the user gets a toast and stays on the
        // screen.
        if (audioFile.length() <= 1) {
          ToastUtils.show(this, getString(R.string.error_audio_too_short));
        } else {
          recorder.stopRecording();
          // Set before finish so that onDestroy skips deleting the file.
          saved = true;
          Intent intent = new Intent();
          // The caller reads the absolute file path from the "data" extra.
          intent.putExtra("data", audioFile.getAbsolutePath());
          setResult(RESULT_OK, intent);
          finish();
        }
        break;
      case R.id.buttonCancel:
        finish();
        break;
    }
  }
}
