/*
 * Decrypts a string that is AES encrypted under a password. It splits the input into salt, IV and
 * ciphertext, derives a key from the password and salt, then decrypts with the IV.
 */
package com.alvinex.animallover;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class PasswordDecrypter {

    private static SecureRandom random = new SecureRandom();

    // Expects "salt]iv]ciphertext", each part Base64 encoded
    public static String decrypt(String password, String encText) {
        // split drops trailing empty strings, so "a]b]c" gives three parts, while "a]b]" gives two
        // and is rejected.
        String[] texts = encText.split("\\]");
        if (texts.length != 3) {
            throw new IllegalArgumentException("Invalid encypted text format");
        }
        // Invalid Base64 in any part makes Base64.decode throw IllegalArgumentException before any
        // key work.
        byte[] salt = decodeBase64(texts[0]);
        byte[] iv = decodeBase64(texts[1]);
        byte[] cipherBytes = decodeBase64(texts[2]);
        SecretKey key = null;
        try {
            // PBKDF2 with 1000 iterations and a 256-bit output gives a 32-byte key, so the cipher
            // runs AES-256; the same salt and password always give the same key.
            KeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1000, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();
            key = new SecretKeySpec(keyBytes, "AES");
        } catch (GeneralSecurityException e) {
            // Checked crypto errors are wrapped in an unchecked RuntimeException, so callers need
            // no throws clause.
            throw new RuntimeException(e);
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            // With PKCS5 padding, a wrong password or altered data usually fails the padding check
            // here and ends up as a RuntimeException.
            byte[] plainBytes = cipher.doFinal(cipherBytes);
            // Assumes the plaintext is UTF-8.
            return new String(plainBytes, "UTF-8");
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private static byte[] decodeBase64(String text) {
        // NO_WRAP expects each part on one line with no line breaks.
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
