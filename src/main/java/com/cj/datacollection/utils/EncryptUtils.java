package com.cj.datacollection.utils;

import com.blankj.utilcode.util.ConvertUtils;

import java.nio.charset.StandardCharsets;

/**
 * One-way password transform: SHA-256 of the text, as lower-case hex. The server keeps and
 * compares passwords in this form.
 */
public class EncryptUtils {

    public static String encrypt(String text) {
        byte[] digest = com.blankj.utilcode.util.EncryptUtils.encryptSHA256(text.getBytes(StandardCharsets.UTF_8));
        return ConvertUtils.bytes2HexString(digest, false);
    }
}
