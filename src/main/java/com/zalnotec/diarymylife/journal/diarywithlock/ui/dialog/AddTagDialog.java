/*
 * A dialog for entering a tag title. It adds a new tag or, when a Tag is passed as the data
 * argument, edits an existing one. On confirm the title must be non-empty and not already stored
 * before it goes to TagAddListener; cancel only closes the dialog.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.App;
import com.zalnotec.diarymylife.journal.diarywithlock.R;

import ui.dialog.CallbackDialog;

import app.diary.model.Tag;

import app.screen.BindScreen;

import utils.ToastUtils;

@BindScreen(layout = R.layout.dialog_add_tag)
public class AddTagDialog extends CallbackDialog<AddTagDialog.TagAddListener> {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.edit)
    public EditText edit;

    @Override
    public void onInit(Bundle savedInstanceState) {
        // With a Tag under "data", the title switches to the edit text and the field is prefilled
        // with the tag's title. Without one, the layout defaults stay.
        Tag originalTag = (Tag) getArg("data");
        if (originalTag != null) {
            tvTitle.setText(R.string.edit_tag);
            edit.setText(originalTag.getTitle());
        }
    }

    @OnClick({R.id.buttonCancel, R.id.buttonConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonCancel:
                dismissAllowingStateLoss();
                break;
            case R.id.buttonConfirm:
                String newTitle = edit.getText().toString();
                // The text is not trimmed, so a title of only spaces, such as "  ", passes this
                // check.
                if (TextUtils.isEmpty(newTitle)) {
                    ToastUtils.show(getContext(), getString(R.string.error_empty_tag));
                    return;
                }
                // Any non-null result from getByTitle blocks the save, so the entered title must
                // not match a stored tag as the DAO compares titles.
                if (App.diaryRepository.database.tagsManagerDao().getByTitle(newTitle) != null) {
                    ToastUtils.show(getContext(), getString(R.string.error_exists_tag));
                    return;
                }
                // The dialog only reports the title; storing or renaming the tag is left to the
                // callback.
                getCallback().onTagAdded(newTitle);
                dismissAllowingStateLoss();
                break;
        }
    }

    public interface TagAddListener {
        void onTagAdded(String title);
    }
}
