/*
 * Drawing screen built on a DrawView, whose stroke field holds a DrawingState with the paint, the
 * drawn strokes and an undo stack. Brush and eraser share the same paint and differ only in its
 * transfer mode. The color and size buttons open bottom-sheet dialogs that report back through
 * listener objects given this activity. Undo and redo move strokes between the stroke list and the
 * undo stack. The done menu item runs a DataLoadCallable off the main thread and hands its outcome
 * to callback objects on the main thread.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.add.draw;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ChangeSizeBrushDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ChooseColorDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.DrawView;

import ads.AppUtils;

import app.callbacks.ActivityClickListener;
import app.callbacks.CaptureResultHandler;
import app.callbacks.MultiCallback2;

import app.diary.support.ActionConsumer2;
import app.diary.support.DrawingState;

import app.screen.BindScreen;

import achievement.DispatchConsumer;

import activity.BaseActivity;

import helper.DrawHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import ui.callbacks.BackClickListener;
import ui.callbacks.BrushSizeListener;
import ui.callbacks.ColorPickListener;
import ui.callbacks.DataLoadCallable;
import ui.callbacks.ListViewModel;

import ui.dialog.BaseBottomSheetDialog;

@BindScreen(layout = R.layout.activity_draw, viewModel = ListViewModel.class)
public class DrawActivity extends BaseActivity<ListViewModel> {

    public static final int defaultMode = 0;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.drawView)
    public DrawView drawView;
    @BindView(R.id.buttonBrush)
    public AppCompatImageView buttonBrush;
    @BindView(R.id.buttonEarse)
    public AppCompatImageView buttonErase;
    @BindView(R.id.buttonColor)
    public AppCompatImageView buttonColor;
    @BindView(R.id.buttonSize)
    public AppCompatImageView buttonSize;
    public DrawHelper drawHelper;

    @Override
    public void onViewReady() {

    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        drawHelper = new DrawHelper();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(DrawActivity.this));
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this));
        resetToolState();
    }

    /**
     * A null xfermode paints strokes normally over earlier ones. This also undoes the CLEAR mode
     * set by the eraser, and the activated flags keep the two buttons showing which tool is live.
     */
    public final void resetToolState() {
        buttonBrush.setActivated(true);
        buttonErase.setActivated(false);
        drawView.stroke.paint.setXfermode(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.draw_menu, menu);
        // Only the first menu item's icon is tinted, using the color resolved from the theme's
        // toolbarIconColor attribute.
        int color = AppUtils.resolveThemeAttr(this, R.attr.toolbarIconColor);
        AppUtils.tintDrawables(color, menu.getItem(0).getIcon());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menuDone: {
                // The callable runs on an io thread. Its result goes to ActionConsumer2, or its
                // error to CaptureResultHandler, on the main thread, and MultiCallback2 runs after
                // either one.
                Disposable disposable = Single.fromCallable(new DataLoadCallable(DrawActivity.this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new DispatchConsumer(this))
                        .doFinally(new MultiCallback2(this))
                        .subscribe(new ActionConsumer2(DrawActivity.this), new CaptureResultHandler(DrawActivity.this));
                // The subscription is kept in the collection from disposableProvider rather than
                // dropped.
                disposableProvider.get().add(disposable);
                break;
            }
        }
        // menuDone breaks instead of returning true, so every item, done included, is also passed
        // to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.buttonBrush, R.id.buttonEarse, R.id.buttonColor, R.id.buttonSize, R.id.buttonUndo, R.id.buttonRedo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonBrush:
                resetToolState();
                break;
            case R.id.buttonEarse:
                buttonBrush.setActivated(false);
                buttonErase.setActivated(true);
                // CLEAR turns the pixels under later strokes transparent, so erasing is drawing
                // with the same stroke paint. The mode stays set until brush is chosen.
                drawView.stroke.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

                break;
            case R.id.buttonColor:
                BaseBottomSheetDialog dialog = new ChooseColorDialog();
                dialog.putArg("callback", new ColorPickListener(DrawActivity.this));
                dialog.showIfAbsent(getSupportFragmentManager());
                break;
            case R.id.buttonSize:
                // The current size goes in as "data" so the dialog can start from it;
                // BrushSizeListener receives the size that is picked.
                float currentSize = drawView.getSize();
                BaseBottomSheetDialog changeSizeBrush = new ChangeSizeBrushDialog();
                changeSizeBrush.putArg("data", currentSize);
                changeSizeBrush.putArg("callback", new BrushSizeListener(DrawActivity.this));
                changeSizeBrush.showIfAbsent(getSupportFragmentManager());
                break;
            case R.id.buttonUndo: {
                DrawingState state = drawView.stroke;
                // Move the last drawn stroke onto the redo stack
                if (!AppUtils.isListEmpty(state.strokes)) {
                    List<DrawingState.Stroke> strokes = state.strokes;
                    // Removing the last index takes the newest stroke. For example, strokes [a, b,
                    // c] become [a, b], with c on top of undoStack.
                    DrawingState.Stroke stroke = strokes.remove(strokes.size() - 1);
                    state.undoStack.push(stroke);
                }
                // Redraws even when nothing moved, so the view always reflects the current stroke
                // list.
                drawView.invalidate();
                break;
            }
            case R.id.buttonRedo: {
                DrawingState state = drawView.stroke;
                // Bring the last undone stroke back
                if (!state.undoStack.isEmpty()) {
                    // Pops the most recently undone stroke. After undoing c and then b, redo
                    // restores b first, giving [a, b].
                    DrawingState.Stroke stroke = state.undoStack.pop();
                    state.strokes.add(stroke);
                }
                drawView.invalidate();
                break;
            }
        }
    }
}
