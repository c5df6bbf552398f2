package com.dev.rxnetmodule.enity;

/**
 * The envelope of every server answer: {"code": .., "msg": .., "data": ..}.
 * <p>
 * Code "200" ({@link #SUCCESS}) means the call worked and data is the payload, which may be null
 * (the "action" endpoints often answer no data; ProgressSubscriber then calls onSuccess(null)).
 * Any other code is a failure whose msg is shown to the user; "40500406" additionally logs the
 * user out (OkHttpManager). Login and registration answers carry their own code ("2001", "2002")
 * inside data (UserBean), so the envelope's code only says whether the request was served.
 */
public class HttpResult<T> {
    public static final String SUCCESS = "200";

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }
}
