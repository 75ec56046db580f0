/*
 * Static helpers that decide whether fingerprint authentication can run and that start it.
 * isFingerprintReady requires hardware (API 24 or later), the USE_FINGERPRINT permission, enrolled
 * fingerprints and a secure keyguard. startListening re-checks the permission and then calls
 * FingerprintManager.authenticate. The cipher is wrapped in a CryptoObject, and results go to the
 * given callback. Below API 23, startListening does nothing.
 */
package app.fingerprint;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.core.content.ContextCompat;

import javax.crypto.Cipher;

public class FingerprintSupport {
  public static boolean isFingerprintReady(Context context) {
    KeyguardManager keyguardManager =
        (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

    // Short-circuit order matters: the hardware check runs first, so on an API 23 device the
    // result is false before permission or enrollment are checked.
    return hasFingerprintHardware(context)
        && ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT)
        == PackageManager.PERMISSION_GRANTED
        && hasEnrolledFingerprints(context)
        && keyguardManager.isKeyguardSecure();
  }

  @SuppressWarnings("ResourceType")
  public static boolean hasFingerprintHardware(Context context) {
    // Requires API 24, so a device on API 23 reports no hardware even though FingerprintManager
    // exists there.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return false;

    FingerprintManager fingerprintManager = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      fingerprintManager = context.getSystemService(FingerprintManager.class);
    }

    // A null manager, such as on a device without the fingerprint feature, counts as no hardware.
    return fingerprintManager != null && fingerprintManager.isHardwareDetected();
  }

  @SuppressWarnings("ResourceType")
  private static boolean hasEnrolledFingerprints(Context context) {
    FingerprintManager fingerprintManager = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      fingerprintManager = context.getSystemService(FingerprintManager.class);
    }

    // The version check is repeated so that below API 23 the result is false without using the
    // manager.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        && fingerprintManager != null
        && fingerprintManager.hasEnrolledFingerprints();
  }

  @SuppressWarnings("ResourceType")
  public static void startListening(Context context,
      Cipher cipher, FingerprintCallback callback) {

    if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT)
        != PackageManager.PERMISSION_GRANTED) {
      // Without the permission it returns silently, and the callback receives nothing.
      return;
    }

    androidx.core.os.CancellationSignal holder = callback.cancellationHolder;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      FingerprintManager manager = context.getSystemService(FingerprintManager.class);
      if (manager != null) {
        CancellationSignal signal = null;
        if (holder != null) {
          // The platform signal is created on first use (cancelled at once if the holder already
          // is) and reused by later calls.
          signal = (CancellationSignal) holder.getCancellationSignalObject();
        }
        // A null cipher gives a null crypto object. The null handler leaves the callback thread to
        // the platform default.
        manager.authenticate(
            cipher != null ? new FingerprintManager.CryptoObject(cipher) : null,
            signal,
            0 /* flags */, callback, null);
      }
    }
  }
}
