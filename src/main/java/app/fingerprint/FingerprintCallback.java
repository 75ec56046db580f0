/*
 * Adapts the platform fingerprint callback to AuthListener; only success is handled. listener must
 * be set before authentication succeeds.
 */
package app.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import androidx.core.os.CancellationSignal;

public class FingerprintCallback extends FingerprintManager.AuthenticationCallback {

  public interface AuthListener {
    void onAuthenticated();
  }

  public AuthListener listener;

  public Context context;
  /**
   * Read by FingerprintSupport.startListening to get the platform cancellation signal.
   */
  public CancellationSignal cancellationHolder;

  public FingerprintCallback(Context context) {
    this.context = context;
  }

  @Override
  public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
    listener.onAuthenticated();
  }
}
