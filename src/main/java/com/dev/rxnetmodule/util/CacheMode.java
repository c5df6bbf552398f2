package com.dev.rxnetmodule.util;

/**
 * How HttpUtil.toSubscribe uses its cache (see there).
 */
public enum CacheMode {
    CACHE_FIRST,//有缓存先用缓存
    NET_FIRST,//先请求网络，失败再用缓存
    NO_CACHE,//只请求网络
}
