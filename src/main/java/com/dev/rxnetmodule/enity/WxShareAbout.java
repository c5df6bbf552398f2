package com.dev.rxnetmodule.enity;

/**
 * 分享回调的返回结果；no field of it is read.
 */
public class WxShareAbout {
}
