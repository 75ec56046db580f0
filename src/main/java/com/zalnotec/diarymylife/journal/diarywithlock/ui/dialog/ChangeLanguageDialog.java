/*
 * A dialog that lists each Language value, preselects the current locale and reports the chosen
 * Language on save. onInit builds one LanguageUI$Item per value and marks the row whose locale
 * matches the "lang" argument. Row clicks go to LanguageSelectHandler. Both buttons dismiss first;
 * save then reads the first selected adapter position and passes that item's language to
 * LanguageSelectListener.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.*;

import ui.dialog.CallbackDialog;

import enums.Language;

import listeners.LanguageSelectHandler;

import app.screen.BindScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@BindScreen(layout = R.layout.dialog_change_language)
public class ChangeLanguageDialog extends CallbackDialog<ChangeLanguageDialog.LanguageSelectListener> {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @Override
    public void applyStyle() {

    }

    public ItemAdapter<LanguageUI$Item> languageAdapter;

    @Override
    public void onInit(Bundle savedInstanceState) {
        List<LanguageUI$Item> languageItems = new ArrayList<>();
        Language[] languages = Language.values();
        // "lang" must be supplied, because its toString is called for every row.
        Locale selectedLang = (Locale) getArg("lang");
        int selectedIndex = -1;
        for (int i = 0; i < languages.length; i++) {
            Language item = languages[i];
            languageItems.add(new LanguageUI$Item(item));
            // Locales are matched by their string form, so "en_US" matches only "en_US" and not
            // "en". If several rows match, the last one wins because the loop keeps overwriting
            // selectedIndex.
            if (item.getLocate().toString().equals(selectedLang.toString())) {
                selectedIndex = i;
            }
        }
        languageAdapter = new ItemAdapter<>(languageItems, false);
        languageAdapter.mode = 1;
        languageAdapter.addListener(new LanguageSelectHandler(this));
        if (selectedIndex != -1) {
            languageAdapter.selectedPositions.add(selectedIndex);
        }

        recyclerView.setAdapter(languageAdapter);

    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @OnClick({R.id.buttonCancel, R.id.buttonSave})
    public void onViewClicked(View view) {
        // Dismissal comes before the switch, so cancel needs no case of its own and save closes
        // the dialog even when nothing is reported.
        dismissAllowingStateLoss();
        switch (view.getId()) {
            case R.id.buttonSave:
                if (languageAdapter == null) return;
                // Only the first selected position is used; with none selected, no callback fires.
                List<Integer> selectedQuoteTypesSetPos = languageAdapter.getSelectedPositions();
                if (selectedQuoteTypesSetPos.isEmpty()) return;
                getCallback().onLanguageSelected(languageAdapter.getItem(selectedQuoteTypesSetPos.get(0)).language);
        }
    }

    public interface LanguageSelectListener {
        void onLanguageSelected(Language language);
    }
}
