/*
 * Applies a format chosen in the text format dialog to every part of the diary editor that shows
 * text. The result is saved on the flexible content view and then applied to each ContentTextView
 * child, the title field and the date label.
 */
package app.callbacks;

import android.view.View;

import app.diary.model.TextContent;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.FormatTextDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.ContentTextView;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.ContentTitleDateView;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.FlexContentView;

/**
 * Applies a chosen text format to the content, title and date views of the diary editor.
 */
public final class FormatTextListener implements FormatTextDialog.FormatListener {
    public final AddDiaryActivity activity;

    public FormatTextListener(AddDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFormatChanged(FormatTextDialog.FormatListener.FormatResult result) {
        AddDiaryActivity activity = this.activity;
        FlexContentView flexContent = activity.flexContent;
        flexContent.lastTextFormat = result;
        // Only direct children that are ContentTextView get the format. Other children are
        // skipped, and views nested inside them are not visited.
        for (int i = 0; i < flexContent.getChildCount(); i++) {
            View child = flexContent.getChildAt(i);
            if (child instanceof ContentTextView) {
                ((ContentTextView) child).applyFormat(result);
            }
        }
        activity.editTitle.applyFormat(result);
        ContentTitleDateView tvDate = activity.tvDate;
        // The date label takes a TextContent rather than the FormatResult, so a new one is built
        // that carries only color, font path and text styles. Its other fields keep the
        // TextContent defaults.
        TextContent textContent = new TextContent();
        textContent.setColor(result.color);
        textContent.setFont(result.fontPath);
        textContent.setTextStyle(result.textStyles);
        tvDate.applyStyle(textContent);
    }
}
