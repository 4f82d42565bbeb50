/*
 * Provides AES-GCM string encryption plus RSA encryption backed by a key pair in the Android
 * Keystore. prepareKeyStore loads the keystore into the shared keyStore field and creates the RSA
 * pair under KEYSTORE_ALIAS on first use. Both RSA methods call it before use, then read the entry
 * from that field. AES output is laid out as a 12-byte nonce followed by the GCM ciphertext, and
 * decryptBytesUsingAES splits input at that same 12-byte boundary. Most failures are logged and
 * come back as null; getAESEncryptedBytes and parts of rsaDecryptUsingKeystoreCredentials throw
 * instead.
 */
package com.weldenor.commonutilityandroid.datamanager.security;

import android.os.Build;
import android.security.KeyPairGeneratorSpec;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

public class BaseCipherManager {

    public static final String CIPHER_ENCODING = "UTF-8";
    /**
     * Shared by every instance for nonce generation and cipher initialisation.
     */
    public static final SecureRandom random = new SecureRandom();

    public static final String RSA_MODE = "RSA/ECB/PKCS1Padding";
    public static final String AndroidKeyStore = "AndroidKeyStore";
    /**
     * Per-instance alias used both to look up the key pair and as the certificate subject CN.
     */
    public final String KEYSTORE_ALIAS;
    public static final String AES_MODE = "AES/GCM/NoPadding";
    /**
     * Null until prepareKeyStore succeeds in KeyStore.getInstance; later calls replace it with a
     * freshly loaded instance.
     */
    public KeyStore keyStore;

    public BaseCipherManager(String keystoreAlias) {
        this.KEYSTORE_ALIAS = keystoreAlias;
    }

    /**
     * Builds the self-signed certificate spec for the generated pair: subject "CN=" plus the
     * alias, serial number 10, valid from start to end. It needs AppHolder's context.
     */
    private KeyPairGeneratorSpec getKeyPairSpec(Calendar start, Calendar end) {

        return new KeyPairGeneratorSpec.Builder(AppHolder.getContext())
                .setAlias(KEYSTORE_ALIAS)
                .setSubject(new X500Principal("CN=" + KEYSTORE_ALIAS))
                .setSerialNumber(BigInteger.TEN)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();
    }

    /**
     * Expects nonce||ciphertext. For example, 40 input bytes use bytes 0–11 as the IV and pass
     * bytes 12–39 to doFinal. Any failure, such as a failed GCM tag check, a short input or a null
     * key, is logged and yields null. Plaintext is decoded with the platform default charset,
     * which on Android is UTF-8, matching CIPHER_ENCODING.
     */
    public String decryptBytesUsingAES(SecretKeySpec secretKeySpec, byte[] dataToDecrypt) {
        String data = null;
        try {
            Cipher cipher = Cipher.getInstance(AES_MODE);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(Arrays.copyOfRange(dataToDecrypt, 0, 12));

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

            data = new String(cipher.doFinal(Arrays.copyOfRange(dataToDecrypt, 12, dataToDecrypt.length)));
        } catch (Exception e) {
            Log.e(this, e);
        }
        return data;
    }

    /**
     * A fresh random 12-byte nonce per call, so no encryption reuses a nonce under the same key.
     */
    public byte[] generateIVBytes() {
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        return bytes;
    }

    /**
     * Unlike decryption, this throws on failure. The result length is 12 plus the length of
     * doFinal's output, with the nonce written first so decryption can recover it.
     */
    public byte[] getAESEncryptedBytes(SecretKeySpec secretKeySpec, String plaintext) throws Exception {
        Cipher cipher = Cipher.getInstance(AES_MODE);
        byte[] nonce = generateIVBytes();

        byte[] bytes;

        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(nonce), random);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        output.write(nonce);
        output.write(cipher.doFinal(plaintext.getBytes(CIPHER_ENCODING)));
        output.close();

        bytes = output.toByteArray();

        return bytes;
    }

    /**
     * The two branches cover every SDK level, choosing the provider that handles Keystore RSA keys
     * on that level. If the provider lookup fails, the error is logged and null is returned.
     */
    public Cipher getCipher() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return Cipher.getInstance(RSA_MODE, "AndroidOpenSSL");
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return Cipher.getInstance(RSA_MODE, "AndroidKeyStoreBCWorkaround");
            }
        } catch (Exception e) {
            Log.e(this, "<ENCODED>Q6B3iqcAL5X73TVF3ZwpCS9oswVVKpfUE8lJzwDLGnQwgWVyq6MZAWvzMMpmQM9HK5aylkZzv1SbfoAGcxpt6bVFUyJ5wI38n2j69x9NXRM=</ENCODED>", e);
        }

        return null;
    }

    public void prepareKeyStore() {
        try {
            keyStore = KeyStore.getInstance(AndroidKeyStore);
            // The Android Keystore needs load(null) before any lookup.
            keyStore.load(null);

            // Generation happens once per alias; afterwards the stored pair is reused.
            if (!keyStore.containsAlias(KEYSTORE_ALIAS)) {
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // The certificate is valid for 30 years from now.
                end.add(Calendar.YEAR, 30);

                final KeyPairGenerator generator;

                generator = KeyPairGenerator.getInstance("RSA", AndroidKeyStore);
                generator.initialize(getKeyPairSpec(start, end));
                generator.generateKeyPair();
            }
        } catch (Exception e) {
            // Errors are logged but not rethrown, so callers detect failure only through keyStore
            // being null or a later exception.
            Log.e(this, e);
        }
    }

    /**
     * Decrypts with the private key and collects the plaintext by reading the CipherInputStream
     * byte by byte into a list. getEntry, the cast and a null cipher can throw out of this method;
     * only cipher.init failures are caught.
     */
    public byte[] rsaDecryptUsingKeystoreCredentials(byte[] bytes) throws Exception {
        prepareKeyStore();

        if (keyStore == null) {
            Log.e(this, "<ENCODED>rW29nZGBkLMvGmJEtLcHMetgqLTFC86FzfICwgm4pnUUcuBu7Tv4uSEJMdzk3L87FMb3NbARntuRHihS4LnPVA==</ENCODED>");
            return null;
        }

        final KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(KEYSTORE_ALIAS, null);

        Cipher cipher = getCipher();

        try {
            cipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
        } catch (Exception e) {
            Log.e(this, e);
            return null;
        }

        ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
        CipherInputStream cipherInputStream = new CipherInputStream(inputStream, cipher);
        int nextByte;
        ArrayList<Byte> values = new ArrayList<>();

        // read returns -1 once the stream and final cipher block are exhausted.
        while ((nextByte = cipherInputStream.read()) != -1) {
            values.add((byte) nextByte);
        }

        // Copies the boxed list into a primitive array of the same length.
        bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = values.get(i);

        return bytes;
    }

    /**
     * Encrypts with the public key from the alias's certificate. Any failure in lookup, cipher
     * creation or writing is logged and yields null.
     */
    public byte[] rsaEncryptUsingKeystoreCredentials(byte[] bytes) {
        prepareKeyStore();

        if (keyStore == null) {
            Log.e(this, "<ENCODED>rW29nZGBkLMvGmJEtLcHMetgqLTFC86FzfICwgm4pnUUcuBu7Tv4uSEJMdzk3L87FMb3NbARntuRHihS4LnPVA==</ENCODED>");
            return null;
        }

        ByteArrayOutputStream outputStream = null;

        try {
            final KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(KEYSTORE_ALIAS, null);
            final Cipher cipher = getCipher();

            cipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());

            outputStream = new ByteArrayOutputStream();

            CipherOutputStream cipherOutputStream = new CipherOutputStream(
                    outputStream, cipher);
            cipherOutputStream.write(bytes);
            // Closing runs doFinal and flushes into outputStream, so the array read below is
            // complete only after this call.
            cipherOutputStream.close();
        } catch (Exception e) {
            Log.e(this, e);
            return null;
        }

        return outputStream.toByteArray();
    }
}
