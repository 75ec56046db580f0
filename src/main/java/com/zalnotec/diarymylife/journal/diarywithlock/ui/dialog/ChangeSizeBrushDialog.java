/*
 * A bottom sheet with a seek bar for setting brush size in px. onInit turns the "data" argument
 * into a seek position and a label. While the user drags, each progress value is turned back into
 * a size, shown with one decimal and reported at once to BrushSizeListener. No confirm button
 * exists; every user change is reported as it happens.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import ui.dialog.CallbackBottomSheetDialog;

import app.screen.BindScreen;

@BindScreen(layout = R.layout.dialog_change_brush_size)
public class ChangeSizeBrushDialog extends CallbackBottomSheetDialog<ChangeSizeBrushDialog.BrushSizeListener> {

    @BindView(R.id.skProgress)
    public SeekBar skProgress;
    @BindView(R.id.tvProgress)
    public TextView tvProgress;

    @Override
    public void onViewReady() {
        skProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser flag filters out the setProgress call made in onInit, so opening
                // the sheet reports no size.
                if (fromUser) {
                    float size = ChangeSizeBrushDialog.this.getSize(progress);
                    // String.format uses the default locale, so the decimal separator can be a
                    // comma.
                    tvProgress.setText(String.format("%.1f px", size));
                    getCallback().onBrushSizeChanged(size);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    // Maps the seek bar progress to a brush size in px.
    private float getSize(int progress) {
        // A linear map where progress p gives p / 4 + 5: for example 0 gives 5.0, 40 gives 15.0
        // and 100 gives 30.0.
        return progress * 25.0F / 100.0F + 5.0F;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // "data" must hold a Float, which is unboxed here.
        float size = (Float) getArg("data");
        tvProgress.setText(String.format("%.1f px", size));
        // This is the inverse of getSize, truncated by the int cast. 15.0 gives exactly 40, but
        // 5.9 gives 3.6, truncated to 3, which getSize maps back to 5.75, while the label still
        // shows 5.9.
        int progress = (int) (100 * (size - 5.0F) / 25.0F);
        skProgress.setProgress(progress);
    }


    public interface BrushSizeListener {
        void onBrushSizeChanged(float size);
    }
}
