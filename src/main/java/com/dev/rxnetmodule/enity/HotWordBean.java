/*
 * Read-only search hot word: its id and the text that is shown and searched for.
 */
package com.dev.rxnetmodule.enity;

/**
 * 搜索热词
 */
public class HotWordBean {
    private String id;
    private String word;

    public String getId() {
        return id;
    }

    public String getWord() {
        return word;
    }
}
