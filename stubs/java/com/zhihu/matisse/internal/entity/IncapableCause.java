// Stand-in for Matisse's IncapableCause (com.zhihu.matisse): the message shown when a filter refuses a file.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    private final String message;

    public IncapableCause(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
