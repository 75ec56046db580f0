/*
 * Applies a date chosen in PickSingleDateDialog to one end of the export's custom range, and
 * pickingStart chooses which end. A new start later than the current end pulls the end to the day
 * after it. An end earlier than the start is refused with a toast and is not stored.
 */
package app.handlers;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.PickSingleDateDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.export.ExportActivity;

import java.util.Calendar;
import java.util.Objects;

import utils.ToastUtils;

public final class PickSingleDateListener implements PickSingleDateDialog.DateSelectionListener {
   public final ExportActivity activity;
   public final boolean pickingStart;
   public final Calendar endCalendar;
   public final Calendar startCalendar;

   /**
    * The argument order matters: the third is the current end date and the fourth is the current
    * start date.
    */
   public PickSingleDateListener(ExportActivity exportActivity, boolean z, Calendar calendar, Calendar calendar2) {
      this.activity = exportActivity;
      this.pickingStart = z;
      this.endCalendar = calendar;
      this.startCalendar = calendar2;
   }

   @Override
   public final void onDateSelected(Calendar calendar) {
      Objects.requireNonNull(this.activity);
      // after() is strict, so a start equal to the end leaves the end unchanged.
      if (this.pickingStart) {
         ((ExportViewModel)this.activity.viewModel).startDate.setValue(calendar);
         // Keep the end date one day after a start date that moved past it.
         if (calendar.after(this.endCalendar)) {
            // The end Calendar is changed in place, so the caller's object changes too. For
            // example, picking 10 March as start while the end is 5 March makes the end 11 March.
            this.endCalendar.setTimeInMillis(calendar.getTimeInMillis());
            this.endCalendar.add(Calendar.DATE, 1);
            ((ExportViewModel)this.activity.viewModel).endDate.setValue(this.endCalendar);
         }
      } else if (calendar.before(this.startCalendar)) {
         // before() is strict, so an end equal to the start is accepted.
         ToastUtils.show(this.activity, this.activity.getString(R.string.error_date_end));
      } else {
         ((ExportViewModel)this.activity.viewModel).endDate.setValue(calendar);
      }
   }
}
