/*
 * Wraps one public String field, data, which is null until assigned.
 */
package com.dev.rxnetmodule.enity;

/**
 * 拥有其它参数返回结果为空
 */
public class ReturnNoneParams {
    public String data;
}
