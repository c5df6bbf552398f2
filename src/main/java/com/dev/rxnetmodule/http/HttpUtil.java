package com.dev.rxnetmodule.http;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.util.CacheMode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Runs a server call: off the main thread, answered on it, cut off at a lifecycle event of the
 * screen that asked, and through a small in-memory cache.
 */
public class HttpUtil {
    private static final HttpUtil INSTANCE = new HttpUtil();

    /** Successful answers by cache key, kept while the process lives. */
    private final Map<String, Object> cache = new ConcurrentHashMap<>();

    public static HttpUtil getInstance() {
        return INSTANCE;
    }

    /**
     * @param ob               the call: an Observable of HttpResult, or of a bare Object for the
     *                         statistics endpoints
     * @param subscriber       gets onSuccess(data) or onError(message) on the main thread
     * @param cacheKey         where the answer is cached
     * @param event            the lifecycle event that ends the call (the subscriber then hears nothing)
     * @param lifecycleSubject the events of the screen that asked
     * @param isSave           whether a successful answer is kept under cacheKey
     * @param forceRefresh     for CACHE_FIRST: ask the network even when something is cached
     *                         (callers pass the network state here)
     * @param cacheMode        CACHE_FIRST: the cached answer when there is one and forceRefresh is
     *                         false, else the network; NET_FIRST: the network, and the cached answer
     *                         if the network fails; NO_CACHE: the network only, nothing kept
     */
    public void toSubscribe(Observable ob, ProgressSubscriber subscriber, final String cacheKey,
                            final ActivityLifeCycleEvent event, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject,
                            final boolean isSave, boolean forceRefresh, CacheMode cacheMode) {
        Observable<Object> network = ((Observable<Object>) ob).subscribeOn(Schedulers.io());
        if (isSave && cacheMode != CacheMode.NO_CACHE) {
            network = network.doOnNext(new Consumer<Object>() {
                @Override
                public void accept(Object answer) {
                    if (!(answer instanceof HttpResult) || ((HttpResult) answer).isSuccess()) {
                        cache.put(cacheKey, answer);
                    }
                }
            });
        }

        Observable<Object> source;
        Object cached = cache.get(cacheKey);
        if (cacheMode == CacheMode.CACHE_FIRST && !forceRefresh && cached != null) {
            // One answer only: callers append what they get, so the network is not asked as well.
            source = Observable.just(cached);
        } else if (cacheMode == CacheMode.NET_FIRST) {
            source = network.onErrorResumeNext(new Function<Throwable, ObservableSource<Object>>() {
                @Override
                public ObservableSource<Object> apply(Throwable e) {
                    Object fallback = cache.get(cacheKey);
                    return fallback != null ? Observable.just(fallback) : Observable.error(e);
                }
            });
        } else {
            source = network;
        }

        source.takeUntil(lifecycleSubject.filter(new Predicate<ActivityLifeCycleEvent>() {
                    @Override
                    public boolean test(ActivityLifeCycleEvent e) {
                        return e == event;
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
