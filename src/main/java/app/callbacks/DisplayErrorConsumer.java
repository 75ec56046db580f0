/*
 * Rx error callbacks chosen by a kind code. Kinds 0 and 1 only print the stack trace, and kind 2
 * passes the throwable to DisplayCallbacksImpl.b. The three shared instances cover each kind.
 */
package app.callbacks;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;

public final class DisplayErrorConsumer implements io.reactivex.functions.Consumer {
  public static final DisplayErrorConsumer PRINT_ONLY_A = new DisplayErrorConsumer(0);

  public static final DisplayErrorConsumer PRINT_ONLY_B = new DisplayErrorConsumer(1);

  public static final DisplayErrorConsumer DISPLAY_ERROR_HANDLER = new DisplayErrorConsumer(2);

  public final int kind;

  public DisplayErrorConsumer(int kind) {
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
        DisplayCallbacksImpl.b((Throwable) var);
        return;
    }
  }
}
