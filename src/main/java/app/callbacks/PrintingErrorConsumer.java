/*
 * Rx error callbacks chosen by a kind code. Kinds 0 and 1 print the stack trace, and kind 2 passes
 * the throwable to InAppMessageStreamManager.p. Each of the three shared instances covers one
 * kind.
 */
package app.callbacks;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

public final class PrintingErrorConsumer implements io.reactivex.functions.Consumer {
  public static final PrintingErrorConsumer PRINT_ONLY_A = new PrintingErrorConsumer(0);

  public static final PrintingErrorConsumer PRINT_ONLY_B = new PrintingErrorConsumer(1);

  public static final PrintingErrorConsumer STREAM_ERROR_HANDLER = new PrintingErrorConsumer(2);

  public final int kind;

  public PrintingErrorConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(Object var) {
    switch (this.kind) {
      case 0:
      case 1:
        ((Throwable) var).printStackTrace();
        return;
      default:
        InAppMessageStreamManager.p((Throwable) var);
        return;
    }
  }
}
