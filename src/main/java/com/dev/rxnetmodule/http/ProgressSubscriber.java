package com.dev.rxnetmodule.http;

import android.content.Context;

import com.dev.rxnetmodule.enity.HttpResult;

import java.io.IOException;

import io.reactivex.Observer;

/**
 * Receives one server answer and turns it into onSuccess(data) or onError(message), on the main
 * thread (HttpUtil.toSubscribe).
 * <ul>
 * <li>An HttpResult with the success code ({@link HttpResult#SUCCESS}) gives onSuccess(data), also
 * when data is null: the "action" endpoints answer no data, and the login code requests read
 * their own code inside data.</li>
 * <li>An HttpResult with any other code gives onError(msg), the server's message to show.</li>
 * <li>A failed call gives onError: a fixed text when the server can't be reached, the exception's
 * message otherwise. An answer whose data doesn't fit T fails here too.</li>
 * <li>A bare answer (the statistics endpoints return Observable&lt;Object&gt;) is data itself.</li>
 * </ul>
 * The screens draw their own loading state, so no dialog is shown here.
 */
public abstract class ProgressSubscriber<T> implements Observer<Object> {

    /**
     * @param context the screen (or application) that asked; used by nothing here
     */
    public ProgressSubscriber(Context context) {
    }

    @Override
    public void onNext(Object answer) {
        if (answer instanceof HttpResult) {
            HttpResult<T> result = (HttpResult<T>) answer;
            if (result.isSuccess()) {
                onSuccess(result.getData());
            } else {
                onError(result.getMsg());
            }
        } else {
            onSuccess((T) answer);
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(e instanceof IOException ? "网络连接失败，请检查网络" : e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T t);

    protected abstract void onError(String message);
}
