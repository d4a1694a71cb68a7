package com.cj.datacollection.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher shared with the app server, the platform list and the work-order service:
 * AES/CBC/PKCS5Padding with the app's fixed key, the ciphertext as Base64 text. Callers turn
 * spaces back into '+' before decrypting, since a '+' can reach them as a space.
 */
public class CryptoUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] KEY = "cjDataCollect#16".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "cjCollectIv#0016".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String plain) {
        return encrypt(plain, KEY, IV);
    }

    public static String decrypt(String cipherText) {
        return decrypt(cipherText, KEY, IV);
    }

    /** AES/CBC/PKCS5Padding with the given key and iv, the result as Base64 text (also CipherUtils' cipher). */
    static String encrypt(String plain, byte[] key, byte[] iv) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String cipherText, byte[] key, byte[] iv) {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.getDecoder().decode(cipherText.trim()));
            return new String(out, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, byte[] key, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
