/*
 * Read-only holder: nothing in the class sets its two strings, so both start null.
 */
package com.dev.rxnetmodule.enity;

/**
 * 链接解析结果：页面标题与图片。
 */
public class LinkCommitBean {
    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
