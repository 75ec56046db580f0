/*
 * Receives a permission request result as a Boolean and either runs the stored action or shows a
 * permission error toast on the export screen.
 */
package app.handlers;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.export.ExportActivity;

import java.util.Objects;

import io.reactivex.functions.Consumer;
import utils.ToastUtils;

public final class PermissionResultCallback implements Consumer {
   public final ExportActivity activity;
   public final Runnable action;

   public PermissionResultCallback(ExportActivity exportActivity, Runnable runnable) {
      this.activity = exportActivity;
      this.action = runnable;
   }

   @Override
   public final void accept(Object object) {
      Objects.requireNonNull(this.activity);
      Boolean granted = (Boolean)object;
      // Unboxing the result means a null value would throw NullPointerException here.
      if (granted) {
         this.action.run();
      } else {
         ToastUtils.show(this.activity, this.activity.getString(R.string.error_permission));
      }
   }
}
