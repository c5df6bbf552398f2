package com.dev.rxnetmodule.upload;

/**
 * The answer of the multipart upload URLs: {"code": .., "msg": .., "data": [{"imgPath": ..}, ..]},
 * one entry for each uploaded file, in order.
 */
public class UploadHttpResult<T> {
    private String code;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }
}
