/*
 * Lets the user either save a security question and answer for the passcode lock or, when started
 * with the boolean extra "data" set to true, answer that saved question to reset the passcode.
 * initView reads the extra once into forgotPasscodeMode, which then sets the screen labels and
 * picks the branch onSaveClicked takes. Both modes use the same preference keys for the question
 * index and the answer: set mode writes them and forgot mode reads them back, so a reset can only
 * succeed after an answer has been saved.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.passlock.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.google.android.material.button.MaterialButton;

import activity.BaseActivity;
import ui.callbacks.BackClickListener;
import question.QuestionAdapter;
import question.SetQuestionViewModel;
import app.screen.BindScreen;
import prefs.PreferenceHelper;
import utils.ToastUtils;

@BindScreen(layout = R.layout.activity_set_question, viewModel = SetQuestionViewModel.class)
public class SetQuestionActivity extends BaseActivity<SetQuestionViewModel> {

    /**
     * Spinner position used when no question index has been saved, so forgot mode falls back to
     * the first entry.
     */
    public static final int DEFAULT_QUESTION_INDEX = 0;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tvMessage)
    public TextView tvMessage;
    @BindView(R.id.spinnerQuestion)
    public Spinner spinner;
    @BindView(R.id.editAnswer)
    public TextView editAnswer;
    @BindView(R.id.buttonSave)
    public MaterialButton buttonSave;

    /**
     * Set once in initView from the "data" extra; onSaveClicked reads it to choose between
     * checking an answer and saving one.
     */
    public boolean forgotPasscodeMode;

    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        QuestionAdapter adapter = new QuestionAdapter(this);
        spinner.setAdapter(adapter);

        // A missing intent and a missing extra both count as set mode.
        forgotPasscodeMode = getIntent() != null && getIntent().getBooleanExtra("data", false);
        if (forgotPasscodeMode) {
            tvMessage.setVisibility(View.GONE);
            buttonSave.setText(getString(R.string.forgot));
            toolbar.setTitle(R.string.forgot_passcode);
            // Preselects the saved question so the user sees what to answer; the stored value is
            // the spinner position written by set mode.
            spinner.setSelection(PreferenceHelper.get("prefPassCodeQuestion", DEFAULT_QUESTION_INDEX, Integer.class));
        }
    }

    @OnClick
    public void onSaveClicked() {
        String answer = editAnswer.getText().toString();
        // Empty input is rejected in both modes before any preference is read or written.
        if (TextUtils.isEmpty(answer)) {
            ToastUtils.show(this, getString(R.string.error_anwer_empty));
        } else {
            if (forgotPasscodeMode) {
                // Case is ignored, so "Paris" matches "paris"; the default "" can never match
                // because empty answers were rejected above. A wrong answer returns before finish,
                // so the screen stays open for another try.
                if (!answer.equalsIgnoreCase(PreferenceHelper.get("prefPassCodeAnswer", "", String.class))) {
                    ToastUtils.show(this, getString(R.string.error_anwer_not_correct));
                    return;
                }

                String defaultPasscode = "00000";
                // Overwrites the stored passcode with a fixed value, and the toast shows that
                // value so the user can get back in.
                PreferenceHelper.put("prefPasscode", defaultPasscode);
                ToastUtils.show(this, getString(R.string.forgot_passcode_success, defaultPasscode));
                // Tells the screen that started this one that the reset succeeded.
                setResult(RESULT_OK);
            } else {
                // Stores the spinner position, not the question text, so forgot mode can restore
                // it with setSelection; reordering the adapter's questions would change which
                // question a saved index refers to.
                PreferenceHelper.put("prefPassCodeQuestion", spinner.getSelectedItemPosition());
                PreferenceHelper.put("prefPassCodeAnswer", answer);
                ToastUtils.show(this, getString(R.string.plock_set_answer_success));
            }
            // Only the two success paths reach this; both error paths leave the activity open.
            finish();
        }
    }
}
