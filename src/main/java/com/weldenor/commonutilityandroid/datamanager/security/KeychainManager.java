package com.weldenor.commonutilityandroid.datamanager.security;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.weldenor.commonutilityandroid.log.Log;

import java.security.SecureRandom;

import javax.crypto.spec.SecretKeySpec;

/**
 * A random AES key is RSA-encrypted and stored in Base64 under SP_ENCODED_AES_FIELD. Strings are
 * stored as Base64 of nonce plus GCM output.
 */
public class KeychainManager extends BaseCipherManager {

    public final String AES_ALGORITHM = "AES";
    public final String SP_ENCODED_AES_FIELD;

    /**
     * Constructs a KeychainManager instance
     *
     * @param spEncodedField the shared preferences field name to use to store the encoded AES key
     * @param keystoreAlias  the alias for this manager in the ANDROIDKEYSTORE folder
     */
    public KeychainManager(String spEncodedField, String keystoreAlias) {
        super(keystoreAlias);
        SP_ENCODED_AES_FIELD = spEncodedField;
    }

    /**
     * Constructs a KeychainManager instance
     *
     * @param spEncodedField the shared preferences field name to use to store the encoded AES key
     * @param keystoreAlias  the alias for this manager in the ANDROIDKEYSTORE folder
     * @return       a newly created KeychainManager instance
     */
    public static KeychainManager create(String spEncodedField, String keystoreAlias) {
        return new KeychainManager(spEncodedField, keystoreAlias);
    }

    /**
     * Creates a 16-byte AES-128 key only when the field is absent. An existing key is kept, so
     * strings stored earlier stay decryptable. commit writes the key synchronously.
     */
    private void generateAndStoreAESKeyIfDoesntExist(SharedPreferences sp) {
        if (sp.getString(SP_ENCODED_AES_FIELD, null) == null) {
            byte[] key = new byte[16];
            SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(key);
            final byte[] bytes = rsaEncryptUsingKeystoreCredentials(key);
            String encodedBase64Key = bytes == null ? null : Base64.encodeToString(bytes, Base64.DEFAULT);

            SharedPreferences.Editor editor = sp.edit();

            // If RSA encryption failed, no key is stored and getSecretKey returns null
            // later.
            if (!TextUtils.isEmpty(encodedBase64Key)) {
                editor.putString(SP_ENCODED_AES_FIELD, encodedBase64Key);
                editor.commit();
            }
        }
    }

    /**
     * Returns null when decoding or decryption fails, including when encodedString is null.
     */
    private String getDecryptedStringWithAESUsingInternalKey(String encodedString, SharedPreferences sp) {
        prepareKeyStore();
        String decodedString = null;
        try {
            byte[] stringBytes = Base64.decode(encodedString, Base64.DEFAULT);
            SecretKeySpec secret = getSecretKey(sp);
            decodedString = decryptBytesUsingAES(secret, stringBytes);
        } catch (Exception e) {
            Log.e(this, e);
        }
        return decodedString;
    }

    /**
     * Returns null when there is no key, when the input is null, or when encryption fails.
     */
    private String getEncryptedBase64StringWithAESUsingInternalKey(String unencodedString, SharedPreferences sp) {
        prepareKeyStore();

        generateAndStoreAESKeyIfDoesntExist(sp);

        String encodedBase64String = null;

        try {
            SecretKeySpec secret = getSecretKey(sp);

            if (secret != null && unencodedString != null) {
                byte[] encryptedBytes = getAESEncryptedBytes(secret, unencodedString);
                encodedBase64String = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
            }
        } catch (Exception e) {
            Log.e(this, e);
        }
        return encodedBase64String;
    }

    /**
     * Returns null only when no key is stored. Failures while decrypting the key are thrown to the
     * caller.
     */
    private SecretKeySpec getSecretKey(SharedPreferences sp) throws Exception {
        String encodedAESKey = sp.getString(SP_ENCODED_AES_FIELD, null);
        if (encodedAESKey == null) return null;

        final byte[] bytes = rsaDecryptUsingKeystoreCredentials(Base64.decode(encodedAESKey, Base64.DEFAULT));
        return new SecretKeySpec(bytes, AES_ALGORITHM);
    }

    /**
     * Retrieves a String that has been stored in encrypted format from the provided shared preferences
     *
     * @param key the key for the string to be retrieved from the shared preferences provided
     * @param sp  the shared preferences object to retrieve the string from
     * @return the string saved in shared preferences under the passed key or null if there is no string present
     */
    public String getStringUsingKeychain(String key, SharedPreferences sp) {
        // A value stored in plain text does not decrypt, so it comes back as null.
        String encodedString = sp.getString(key, null);
        return getDecryptedStringWithAESUsingInternalKey(encodedString, sp);
    }

    /**
     * Stores a string in an encrypted format to the provided shared preferences
     * (the key is removed if encryption fails)
     *
     * @param text the string to be encrypted and stored in shared preferences
     * @param key  the key for shared preferences under which to store the encrypted string
     * @param sp   the shared preferences used to save the encrypted string
     */
    public void storeStringUsingKeychain(String text, String key, SharedPreferences sp) {
        String encryptedText = getEncryptedBase64StringWithAESUsingInternalKey(text, sp);

        String textToStore = null;

        // Stores null when encryption returned null or when text is null, which removes the key.
        if (text != null && encryptedText != null) textToStore = encryptedText;

        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, textToStore);
        // commit writes synchronously before returning.
        editor.commit();
    }
}
