/*
 * Sends collected statistics to the server. The list of string maps is serialised to JSON and put
 * under the single "data" key. It is then posted through censusToServer and subscribed via
 * HttpUtil with a lifecycle subject. Results are ignored by the subscriber. Exceptions thrown
 * while building or subscribing are printed and logged instead of being propagated to the caller.
 */
package com.telnero.caizhidao.utils;

import android.content.Context;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GDataUtils {

    /**
     * Passed with ActivityLifeCycleEvent.DESTROY into the subscription below, tying the request to
     * that lifecycle signal.
     */
    public static final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();


    /**
     * 统计
     *
     * @param list Map数据组
     */
    public static void pushData(List<Map<String, String>> list, Context context) {
        try {
            Map<String, String> map = new HashMap<>();
            String json = GsonUtil.GsonString(list);
            map.put("data", json);
            Observable<Object> observable = Api.getDefault().censusToServer(map);
            // The callbacks are empty, so a success or an error response leaves no trace here.
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(context) {
                @Override
                public void onSubscribe(Disposable d) {}
                @Override
                protected void onSuccess(Object obj) {}
                @Override
                protected void onError(String msg) {}
            }, "censusToServer", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.toString());
        }
    }
}
