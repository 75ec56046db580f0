/*
 * Passes a date range picked in ChangeDateRangeDialog on to the export screen by setting the
 * dateRange relay of the activity's viewModel. The viewModel must be an ExportViewModel, or the
 * cast throws ClassCastException.
 */
package app.handlers;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ChangeDateRangeDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.export.ExportActivity;

import enums.DateRangeOption;

public final class ChangeDateRangeListener implements ChangeDateRangeDialog.RangeSelectListener {
  public final ExportActivity activity;

  public ChangeDateRangeListener(ExportActivity exportActivity) {
    this.activity = exportActivity;
  }

  @Override
  public final void onRangeSelected(DateRangeOption dateRangeOption) {
    ((ExportViewModel)this.activity.viewModel).dateRange.setValue(dateRangeOption);
  }
}
