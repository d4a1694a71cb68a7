package com.cj.datacollection.utils;

import com.blankj.utilcode.util.ConvertUtils;

import java.nio.charset.StandardCharsets;

/**
 * Signs an SOS open API request: HMAC-SHA256 over the timestamp followed by the JSON payload,
 * keyed with the app's SOS secret, as lower-case hex. Sent as the `token` form field.
 */
public class SignUtils {

    private static final byte[] SECRET = "cjSosSignSecret-00000001".getBytes(StandardCharsets.UTF_8);

    public static String sign(long timestamp, String json) {
        byte[] digest = com.blankj.utilcode.util.EncryptUtils.encryptHmacSHA256((timestamp + json).getBytes(StandardCharsets.UTF_8), SECRET);
        return ConvertUtils.bytes2HexString(digest, false);
    }
}
