package com.dev.rxnetmodule.enity;

/**
 * 操作结果，the created id as a string.
 */
public class RequestResultString {
    private String id;

    public String getId() {
        return id;
    }
}
