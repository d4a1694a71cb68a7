/*
 * Maps a verification reply: a response holding a float score and an error whose Code and Message
 * JSON keys are renamed for Gson.
 */
package com.cj.datacollection.moduel.main.entity;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public class VerifyData {

    public Response response;

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class ErrorBean {

        /**
         * Lombok generates getters, equals, hashCode and toString over these two fields.
         */
        @SerializedName("Code")
        private String code;
        @SerializedName("Message")
        private String message;
    }

    public class Response {

        public float score;
        public ErrorBean error;
    }
}
