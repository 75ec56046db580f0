/*
 * Generates an AES/CBC/PKCS7 key in the Android keystore that needs user authentication, sets up a
 * cipher to encrypt with it, and starts fingerprint listening with that cipher. Success is
 * forwarded to the given listener through FingerprintCallback. The keystore, generator and cipher
 * fields are shared with initCipher, which relies on keyStore having been set and loaded by
 * authenticate. Failure to obtain a provider object or to generate the key throws
 * RuntimeException. A cipher that fails to initialise just means no listening starts and the
 * listener is never called.
 */
package app.fingerprint;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import androidx.core.os.CancellationSignal;

public class FingerprintAuthenticator {
  /**
   * Shared instance; each authenticate call overwrites its keyStore, keyGenerator and cipher
   * fields.
   */
  public static final FingerprintAuthenticator instance = new FingerprintAuthenticator();

  public static final char[] password = {'a', 'b', 'c', 'd', 'e'};
  public KeyStore keyStore;
  public KeyGenerator keyGenerator;
  public Cipher cipher;

  public void authenticate(Context context, FingerprintCallback.AuthListener listener) {
    // When the device is not ready, it returns without calling the listener or reporting anything.
    if (!FingerprintSupport.isFingerprintReady(context)) return;

    try {
      keyStore = KeyStore.getInstance("AndroidKeyStore");
    } catch (KeyStoreException e) {
      throw new RuntimeException("Failed to get an instance of KeyStore", e);
    }

    try {
      keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
    } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
      throw new RuntimeException("Failed to get an instance of KeyGenerator", e);
    }

    try {
      cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
          + KeyProperties.BLOCK_MODE_CBC + "/"
          + KeyProperties.ENCRYPTION_PADDING_PKCS7);
    } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
      throw new RuntimeException("Failed to get an instance of Cipher", e);
    }

    boolean cipherInitFailed = false;
    try {
      // Loading with null initialises the Android keystore, which has no stream to read; it must
      // happen before keys are generated or looked up.
      keyStore.load(null);

      // The alias here must match the one passed to initCipher below, or the key lookup finds
      // nothing.
      KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("androidHive",
          KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)

          .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
          .setUserAuthenticationRequired(true)
          .setInvalidatedByBiometricEnrollment(true)
          .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);

      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        builder.setInvalidatedByBiometricEnrollment(true);
      }

      keyGenerator.init(builder.build());
      // A key is generated under the same alias on every authenticate call.
      keyGenerator.generateKey();
    } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException
        | CertificateException | IOException e) {
      throw new RuntimeException(e);
    }

    // A false result skips listening entirely, so the listener is never told of the failure.
    cipherInitFailed = !initCipher(cipher, "androidHive");

    if (!cipherInitFailed) {
      FingerprintCallback callback = new FingerprintCallback(context);
      callback.listener = listener;
      // A fresh holder for each attempt; startListening takes the platform cancellation signal
      // from it.
      callback.cancellationHolder = new CancellationSignal();

      FingerprintSupport.startListening(context, cipher, callback);
    }
  }

  /**
   * Reloads the keystore, fetches the secret key by alias and puts the cipher in encrypt mode. It
   * returns false instead of throwing on any listed checked exception. This includes an
   * invalidated key, since KeyPermanentlyInvalidatedException is an InvalidKeyException.
   */
  private boolean initCipher(Cipher cipher, String cipherKeyName) {
    try {
      keyStore.load(null);

      SecretKey cipherKey = (SecretKey)keyStore.getKey(cipherKeyName, password);
      cipher.init(Cipher.ENCRYPT_MODE, cipherKey);

      return true;
    } catch (KeyStoreException | CertificateException
        | UnrecoverableKeyException | IOException
        | NoSuchAlgorithmException | InvalidKeyException e) {
      return false;
    }
  }
}
