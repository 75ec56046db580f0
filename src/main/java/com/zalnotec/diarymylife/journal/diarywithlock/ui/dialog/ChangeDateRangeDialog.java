/*
 * A dialog that lists every DateRangeOption as a row, with the range passed under "range"
 * preselected. onInit builds one ExportUI$DateRangeItem per enum value in declaration order and
 * puts the adapter in mode 1. Row clicks go to an ItemClickHandler built with this dialog, and the
 * cancel button only dismisses. onStart widens the dialog window to the full screen width.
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
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.ExportUI$DateRangeItem;

import ui.dialog.CallbackDialog;

import enums.DateRangeOption;

import app.tags.ItemClickHandler;

import app.screen.BindScreen;

import java.util.ArrayList;
import java.util.List;

@BindScreen(layout = R.layout.dialog_change_date_range)
public class ChangeDateRangeDialog extends CallbackDialog<ChangeDateRangeDialog.RangeSelectListener> {


    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @Override
    public void applyStyle() {

    }

    public ItemAdapter<ExportUI$DateRangeItem> rangeAdapter;

    @Override
    public void onInit(Bundle savedInstanceState) {
        List<ExportUI$DateRangeItem> dateRangeItems = new ArrayList<>();
        DateRangeOption[] dateRangeOptions = DateRangeOption.values();
        // If "range" is absent or matches no constant, selectedIndex stays -1 and no row is
        // marked.
        DateRangeOption selectedRange = (DateRangeOption) getArg("range");
        int selectedIndex = -1;
        for (int i = 0; i < dateRangeOptions.length; i++) {
            DateRangeOption item = dateRangeOptions[i];
            dateRangeItems.add(new ExportUI$DateRangeItem(item));
            // Enum constants are compared by identity. Rows are added in the same order, so i is
            // also the adapter position: if "range" is the third constant, selectedIndex becomes
            // 2.
            if (item == selectedRange) {
                selectedIndex = i;
            }
        }
        rangeAdapter = new ItemAdapter<>(dateRangeItems, false);
        rangeAdapter.mode = 1;
        rangeAdapter.addListener(new ItemClickHandler(this));
        if (selectedIndex != -1) {
            // Preselection writes straight into selectedPositions before the adapter is attached
            // to the RecyclerView.
            rangeAdapter.selectedPositions.add(selectedIndex);
        }

        recyclerView.setAdapter(rangeAdapter);

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // This is done in onStart because the dialog's window exists by then. Width becomes
            // MATCH_PARENT and height follows the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @OnClick(R.id.buttonCancel)
    public void onViewClicked(View view) {
        dismissAllowingStateLoss();
    }

    public interface RangeSelectListener {
        void onRangeSelected(DateRangeOption rangeType);
    }
}
