/*
 * Carries a single public int count, which defaults to 0.
 */
package com.dev.rxnetmodule.enity;

/**
 * 热点统计
 */
public class HotCensusBean {
    public int num;
}
