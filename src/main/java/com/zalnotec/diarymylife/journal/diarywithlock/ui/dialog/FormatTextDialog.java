/*
 * Bottom-anchored panel for formatting text: alignment, bold, italic and underline toggles, a font
 * and a color. onInit sets up the color and font adapters and loads their items off the main
 * thread with RxJava. It also presets the alignment and style buttons from the TextContent passed
 * as "data". Each alignment or style click rebuilds the whole format in applyFormat and sends it
 * to FormatListener at once, while confirm and cancel only close the dialog. The load subscription
 * is disposed on dismiss.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.FormatTextUI$Color;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.FormatTextUI$Font;

import adapter.ItemAdapter;

import app.diary.model.TextContent;
import app.diary.support.ActionConsumer2;
import app.diary.support.EventConsumer;
import app.callbacks.MultiCallback2;
import app.tags.ItemClickHandler;
import app.screen.BindScreen;

import achievement.DispatchConsumer;

import ads.AppUtils;

import palette.ColorClickHandler;

import style.TextStyle;

import ui.callbacks.DataLoadCallable;

import ui.dialog.CallbackDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@BindScreen(layout = R.layout.dialog_format_text)
public class FormatTextDialog extends CallbackDialog<FormatTextDialog.FormatListener> {

    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.buttonLeft)
    public View buttonLeft;
    @BindView(R.id.buttonCenter)
    public View buttonCenter;
    @BindView(R.id.buttonRight)
    public View buttonRight;
    @BindView(R.id.buttonBold)
    public View buttonBold;
    @BindView(R.id.buttonItalic)
    public View buttonItalic;
    @BindView(R.id.buttonUnderline)
    public View buttonUnderline;
    @BindView(R.id.progress)
    public View progress;
    @BindView(R.id.recyclerViewColors)
    public RecyclerView recyclerViewColors;
    @BindView(R.id.recyclerViewFonts)
    public RecyclerView recyclerViewFonts;

    public ItemAdapter<FormatTextUI$Color> colorAdapter;
    public ItemAdapter<FormatTextUI$Font> fontAdapter;

    /**
     * Holds the load subscription so that onDismiss can cancel it if the dialog closes while
     * loading is still running.
     */
    public Disposable disposable;

    @Override
    public void applyStyle() {
        setStyle(STYLE_NO_TITLE, R.style.style_dialog_100);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        colorAdapter = new ItemAdapter<>();
        colorAdapter.selectionMode = 1;
        colorAdapter.addListener(new ColorClickHandler(this));
        recyclerViewColors.setAdapter(colorAdapter);

        fontAdapter = new ItemAdapter<>();
        fontAdapter.selectionMode = 1;
        fontAdapter.addListener(new ItemClickHandler(this));
        recyclerViewFonts.setAdapter(fontAdapter);

        // The callable runs on an io thread and its result arrives on the main thread.
        // DispatchConsumer runs at subscribe time and MultiCallback2 runs after success or error.
        // Errors go to EventConsumer.errorLogger rather than being thrown.
        disposable = Single.fromCallable(new DataLoadCallable(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new DispatchConsumer(this))
                .doFinally(new MultiCallback2(this))
                .subscribe(new ActionConsumer2(this), EventConsumer.errorLogger);

        // These presets run right after subscribing, so they do not wait for the fonts and colors
        // to load.
        TextContent arg = getArg("data");
        if (arg != null) {
            // Only an exact START, CENTER or END gravity selects a button. Any other value leaves
            // all three inactive, and applyFormat then reports START.
            switch (arg.getGravity()) {
                case Gravity.START:
                    selectAlignment(buttonLeft);
                    break;
                case Gravity.CENTER:
                    selectAlignment(buttonCenter);
                    break;
                case Gravity.END:
                    selectAlignment(buttonRight);
                    break;
            }
            // Each listed style switches its toggle on; unlisted styles are left as they are, and
            // repeated entries do no harm.
            for (TextStyle style : arg.getTextStyle()) {
                if (style == TextStyle.BOLD) {
                    buttonBold.setActivated(true);
                }
                if (style == TextStyle.ITALIC) {
                    buttonItalic.setActivated(true);
                }
                if (style == TextStyle.UNDERLINE) {
                    buttonUnderline.setActivated(true);
                }
            }
        }
    }

    /**
     * Builds the result from the current view state, not from the input TextContent. For
     * alignment, right wins over center and START is the fallback; for example, with right and
     * center both activated the result is END. Styles are added in bold, italic, underline order.
     * The font and color come from the first selected adapter position, falling back to "" and
     * Color.BLACK when nothing is selected.
     */
    public final void applyFormat() {
        int gravity = Gravity.START;
        if (buttonRight.isActivated()) {
            gravity = Gravity.END;
        } else if (buttonCenter.isActivated()) {
            gravity = Gravity.CENTER;
        }
        List<TextStyle> textStyles = new ArrayList<>();
        if (buttonBold.isActivated()) {
            textStyles.add(TextStyle.BOLD);
        }
        if (buttonItalic.isActivated()) {
            textStyles.add(TextStyle.ITALIC);
        }
        if (buttonUnderline.isActivated()) {
            textStyles.add(TextStyle.UNDERLINE);
        }
        List<Integer> selectedFont = fontAdapter.getSelectedPositions();
        String fontPath = AppUtils.isListEmpty(selectedFont) ? "" : fontAdapter.getItem(selectedFont.get(0)).font.getPath();
        List<Integer> selectedColor = colorAdapter.getSelectedPositions();
        int color = AppUtils.isListEmpty(selectedColor) ? Color.BLACK : colorAdapter.getItem(selectedColor.get(0)).color;
        getCallback().onFormatChanged(new FormatListener.FormatResult(gravity, textStyles, fontPath, color));
    }

    /**
     * Clears all three buttons before activating the chosen one, so exactly one alignment button
     * stays active.
     */
    public final void selectAlignment(View buttonSelected) {
        buttonLeft.setActivated(false);
        buttonCenter.setActivated(false);
        buttonRight.setActivated(false);
        buttonSelected.setActivated(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Sets the window to the bottom edge, with the bottomSheetAnimation style and a dim amount
        // of zero.
        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.bottomSheetAnimation;
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        mDialog.getWindow().setDimAmount(0.000f);
        return mDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancels a load that is still running when the dialog closes.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Confirm and cancel both just close the dialog; changes were already sent on each
            // click, so cancel does not roll them back.
            case R.id.buttonConfirm:
            case R.id.buttonCancel:
                dismissAllowingStateLoss();
                return;
            case R.id.buttonLeft:
            case R.id.buttonCenter:
            case R.id.buttonRight:
                selectAlignment(view);
                break;
            case R.id.buttonBold:
            case R.id.buttonItalic:
            case R.id.buttonUnderline:
                // Style buttons toggle independently, whereas alignment keeps only one button
                // active.
                view.setActivated(!view.isActivated());
                break;
            // Clicks on any other id return without calling applyFormat.
            default:
                return;
        }
        applyFormat();
    }

    public interface FormatListener {
        void onFormatChanged(FormatResult formatResult);

        /**
         * Value handed to onFormatChanged; gravity is Gravity.START, CENTER or END as built by
         * applyFormat.
         */
        class FormatResult {
            public int gravity;
            public List<TextStyle> textStyles;
            public String fontPath;
            public int color;

            public FormatResult(int gravity, List<TextStyle> textStyles, String fontPath, int color) {
                this.gravity = gravity;
                this.textStyles = textStyles;
                this.fontPath = fontPath;
                this.color = color;
            }
        }
    }

    /**
     * Pairs the color and font item lists with the ints selectedColor and selectedFont.
     */
    public static class FormatOptions {
        public List<FormatTextUI$Color> colors;
        public List<FormatTextUI$Font> fonts;
        public int selectedColor;
        public int selectedFont;

        public FormatOptions(List<FormatTextUI$Color> colors, List<FormatTextUI$Font> fonts, int selectedColor, int selectedFont) {
            this.colors = colors;
            this.fonts = fonts;
            this.selectedColor = selectedColor;
            this.selectedFont = selectedFont;
        }
    }
}
