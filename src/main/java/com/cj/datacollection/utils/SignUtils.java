package com.cj.datacollection.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs an SOS open API request: HMAC-SHA256 over the timestamp followed by the JSON payload,
 * keyed with the app's SOS secret, as lower-case hex. Sent as the `token` form field.
 */
public class SignUtils {

    private static final byte[] SECRET = "cjSosSignSecret-00000001".getBytes(StandardCharsets.UTF_8);

    public static String sign(long timestamp, String json) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            byte[] digest = mac.doFinal((timestamp + json).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
