/*
 * Stores string values by key in app-private SharedPreferences, in one of two modes fixed at
 * construction by kind. Kind 0 uses the "calrorel_client" file and keeps values as written. Kind 1
 * uses "calrorel_secure_credentials" and, in storeTextDurably and readText, encrypts with AES-GCM
 * under a key held in the Android keystore, binding the key name as associated data. Durable
 * writes and removals commit synchronously and report failures to ErrorLog, while storeText and
 * removeText queue their changes with apply. On kind 1, readText deletes any entry it cannot
 * decode or decrypt and returns null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public final class CredentialStore implements KeyedTextStore {
    // 0 stores plain values, 1 stores values encrypted with a keystore key.
    public final int kind;
    public final SharedPreferences preferences;

    public CredentialStore(Application application, int kind) {
        this.kind = kind;
        // Throws a NullPointerException at once for a null application, before any preferences
        // lookup.
        application.getClass();
        switch (kind) {
            case 1:
                this.preferences = application.getSharedPreferences("calrorel_secure_credentials", Context.MODE_PRIVATE);
                return;
            default: {
                SharedPreferences sharedPreferences = application.getSharedPreferences("calrorel_client", Context.MODE_PRIVATE);
                sharedPreferences.getClass();
                this.preferences = sharedPreferences;
                return;
            }
        }
    }

    /**
     * Returns the AES key under the fixed alias and creates it on first use; both kind-1
     * encryption paths share this key.
     */
    public static SecretKey getOrCreateSecretKey() throws IOException, InvalidAlgorithmParameterException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException {
        // A KeyStore instance must be loaded before any lookup, and the Android keystore takes
        // null here.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // Reusing the alias keeps earlier values decryptable. A newly generated key makes them
        // unreadable, and readText then deletes them.
        Key storedKey = keyStore.getKey("calrorel.kiosk.credentials.v1", null);
        SecretKey existingKey = storedKey instanceof SecretKey ? ((SecretKey)storedKey) : null;
        if(existingKey != null) {
            return existingKey;
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Randomized encryption means the keystore picks the IV, so callers cannot supply one.
        keyGenerator.init(new KeyGenParameterSpec.Builder("calrorel.kiosk.credentials.v1", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(new String[]{KeyProperties.BLOCK_MODE_GCM}).setEncryptionPaddings(new String[]{KeyProperties.ENCRYPTION_PADDING_NONE}).setRandomizedEncryptionRequired(true).build());
        SecretKey newKey = keyGenerator.generateKey();
        newKey.getClass();
        return newKey;
    }

    /**
     * Removes the key with commit, which blocks until the write finishes and returns false on
     * failure; the kind-1 log message leaves out the key name.
     */
    @Override  // unnamed.KeyedTextStore
    public final void removeTextDurably(String key) {
        switch(this.kind) {
            case 0: {
                key.getClass();
                SharedPreferences.Editor editor = this.preferences.edit();
                if(!editor.remove(key).commit()) {
                    ErrorLog.report("Failed to durably remove " + key);
                }
                return;
            }
            default: {
                key.getClass();
                SharedPreferences.Editor editor = this.preferences.edit();
                if(!editor.remove(key).commit()) {
                    ErrorLog.report("Failed to durably remove secure credential");
                }
            }
        }
    }

    /**
     * Kind 0 saves the value as given without a null check, and SharedPreferences treats a null
     * string as a removal; kind 1 requires a non-null value.
     */
    @Override  // unnamed.KeyedTextStore
    public final void storeTextDurably(String key, String value) {
        try {
            switch(this.kind) {
                case 0: {
                    key.getClass();
                    SharedPreferences.Editor editor = this.preferences.edit();
                    if(!editor.putString(key, value).commit()) {
                        ErrorLog.report("Failed to durably persist " + key);
                    }
                    return;
                }
                default: {
                    key.getClass();
                    value.getClass();
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // No IV is passed, so each write gets a fresh one from the cipher.
                    cipher.init(Cipher.ENCRYPT_MODE, CredentialStore.getOrCreateSecretKey());
                    // The key name is bound as associated data.
                    cipher.updateAAD(StringsKt.encodeToByteArray(key));
                    byte[] encrypted = cipher.doFinal(StringsKt.encodeToByteArray(value));
                    // The IV is read after doFinal to get the one the cipher generated; readText
                    // splits off exactly 12 bytes as the IV, so the stored layout depends on that
                    // length.
                    byte[] iv = cipher.getIV();
                    iv.getClass();
                    encrypted.getClass();
                    // Stored as the IV followed by the ciphertext, Base64 without line breaks,
                    // matching the layout readText reads.
                    String encoded = Base64.encodeToString(ArraysKt.plus(iv, encrypted), Base64.NO_WRAP);
                    SharedPreferences.Editor editor = this.preferences.edit();
                    if(!editor.putString(key, encoded).commit()) {
                        ErrorLog.report("Failed to durably persist secure credential");
                    }
                }
            }
        } catch (Throwable thrown) {
            // Checked keystore and cipher exceptions pass through unchanged; the throw keyword is
            // only there for the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes the value as given with apply: the write is queued, no failure is reported, and there
     * is no branch on kind.
     */
    @Override  // unnamed.KeyedTextStore
    public void storeText(String key, String value) {
        key.getClass();
        value.getClass();
        this.preferences.edit().putString(key, value).apply();
    }

    @Override  // unnamed.KeyedTextStore
    public void removeText(String key) {
        key.getClass();
        // Asynchronous removal with no failure reported, unlike removeTextDurably.
        this.preferences.edit().remove(key).apply();
    }

    @Override  // unnamed.KeyedTextStore
    public final String readText(String key) {
        switch(this.kind) {
            case 0: {
                key.getClass();
                return this.preferences.getString(key, null);
            }
            default: {
                key.getClass();
                String stored = this.preferences.getString(key, null);
                if(stored == null) {
                    return null;
                }
                try {
                    // Stored layout: 12-byte GCM IV followed by the ciphertext.
                    byte[] payload = Base64.decode(stored, Base64.NO_WRAP);
                    // At least one byte must follow the IV; a 40-byte payload, for example, splits
                    // into a 12-byte IV and 28 bytes of ciphertext with its tag.
                    if(payload.length <= 12) {
                        throw new IllegalArgumentException("Secure credential payload is invalid");
                    }
                    byte[] iv = ArraysKt.copyOfRange(payload, 0, 12);
                    byte[] cipherText = ArraysKt.copyOfRange(payload, 12, payload.length);
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // Decrypts with a 128-bit authentication tag.
                    cipher.init(Cipher.DECRYPT_MODE, CredentialStore.getOrCreateSecretKey(), new GCMParameterSpec(128, iv));
                    cipher.updateAAD(StringsKt.encodeToByteArray(key));
                    // doFinal fails when the tag, the key name or the key does not match, and
                    // control then goes to the catch below.
                    byte[] decrypted = cipher.doFinal(cipherText);
                    decrypted.getClass();
                    return StringsKt.decodeToString(decrypted);
                }
                catch(Exception unusedException) {
                    // Any failure, including bad Base64, removes the entry with commit, so later
                    // reads find nothing and return null.
                    this.preferences.edit().remove(key).commit();
                    return null;
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast has no effect at runtime and the original throwable is
        // thrown as it is.
        throw (T) thrown;
    }
}
