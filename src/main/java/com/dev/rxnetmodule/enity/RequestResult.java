package com.dev.rxnetmodule.enity;

/**
 * 操作结果（评论、点赞等）：the id of what was created.
 */
public class RequestResult {
    private int id;

    public int getId() {
        return id;
    }
}
