package com.cj.datacollection.moduel.main.entity;

/**
 * A key with its value, e.g. a filter choice (key sent to the query, value shown) or one
 * "key@value" part of a field list.
 */
public class KeyValueEntity {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
