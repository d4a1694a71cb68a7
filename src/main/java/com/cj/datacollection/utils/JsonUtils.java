package com.cj.datacollection.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

public class JsonUtils {

    /**
     * JSON of the object; mode 1 also writes the fields that are null.
     */
    public static String toJson(Object object, int mode) {
        return mode == 1 ? JSON.toJSONString(object, SerializerFeature.WriteMapNullValue) : JSON.toJSONString(object);
    }

    /**
     * Whether the text is a JSON object or array.
     */
    public static boolean isJson(String text) {
        if (StringUtils.isEmpty(text)) {
            return false;
        }
        try {
            Object value = JSON.parse(text);
            return value instanceof com.alibaba.fastjson.JSONObject || value instanceof com.alibaba.fastjson.JSONArray;
        } catch (Exception e) {
            return false;
        }
    }
}
