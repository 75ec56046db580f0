package app.fingerprint;

import android.content.Context;

/**
 * The listener and cancellationHolder must be set before this callback is passed to
 * startListening.
 */
public class FingerprintCallback extends j0.b_2.a_2 {

  public interface AuthListener {
  }

  public AuthListener listener;

  public Context context;
  public l0.b_2 cancellationHolder;

  public FingerprintCallback(Context context) {
    this.context = context;
  }
}
