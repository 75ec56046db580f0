/*
 * Four shared Rx error callbacks chosen by a kind code. The first three only print the stack
 * trace, and kind 3 passes the throwable to InAppMessageStreamManager.w. PRINT_ONLY_C serves as
 * the error handler for the tag detail position lookup.
 */
package app.callbacks;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

public final class ReportingErrorConsumer implements io.reactivex.functions.Consumer {
  public static final ReportingErrorConsumer PRINT_ONLY_A = new ReportingErrorConsumer(0);

  public static final ReportingErrorConsumer PRINT_ONLY_B = new ReportingErrorConsumer(1);

  public static final ReportingErrorConsumer PRINT_ONLY_C = new ReportingErrorConsumer(2);

  public static final ReportingErrorConsumer STREAM_WARN_HANDLER = new ReportingErrorConsumer(3);

  /**
   * Fixed at construction. Values 0 to 2 print, and 3 or any other value reaches the default
   * branch.
   */
  public final int kind;

  public ReportingErrorConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(Object var) {
    switch (this.kind) {
      case 0:
        ((Throwable) var).printStackTrace();
        return;
      case 1:
        ((Throwable) var).printStackTrace();
        return;
      case 2:
        ((Throwable) var).printStackTrace();
        return;
      default:
        InAppMessageStreamManager.w((Throwable) var);
        return;
    }
  }
}
