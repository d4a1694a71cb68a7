package com.cj.datacollection.utils;

import java.util.UUID;

public class IdUtils {

    /**
     * A new record id: 32 hexadecimal characters.
     */
    public static String createId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
