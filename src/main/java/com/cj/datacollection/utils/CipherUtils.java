package com.cj.datacollection.utils;

import java.nio.charset.StandardCharsets;

/**
 * The payload cipher of the SOS open API (the `data` form field and the `data` of its answers):
 * AES/CBC/PKCS5Padding with the SOS key, kept apart from {@link CryptoUtils}; Base64 text.
 */
public class CipherUtils {

    private static final byte[] KEY = "cjSosOpenApi#016".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "cjSosPayloadIv16".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String plain) {
        return CryptoUtils.encrypt(plain, KEY, IV);
    }

    public static String decrypt(String cipherText) {
        return CryptoUtils.decrypt(cipherText, KEY, IV);
    }
}
