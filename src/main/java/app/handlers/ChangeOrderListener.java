/*
 * Passes a sort order picked in ChangeOrderDialog on to the export screen by setting the order
 * relay of the activity's viewModel. That viewModel must be an ExportViewModel, or the cast fails.
 */
package app.handlers;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ChangeOrderDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.export.ExportActivity;

import types.ListMode;

public final class ChangeOrderListener implements ChangeOrderDialog.OrderSelectListener {
   public final ExportActivity activity;

   public ChangeOrderListener(ExportActivity exportActivity) {
      this.activity = exportActivity;
   }

   @Override
   public final void onOrderSelected(ListMode listMode) {
      ((ExportViewModel)this.activity.viewModel).order.setValue(listMode);
   }
}
