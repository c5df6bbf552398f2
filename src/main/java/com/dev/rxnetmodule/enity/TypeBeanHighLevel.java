package com.dev.rxnetmodule.enity;

import java.io.Serializable;

/**
 * 问题分类。Serializable because it is passed as an Intent extra.
 */
public class TypeBeanHighLevel implements Serializable {
    private String id;//分类id
    private String tag;//分类名称

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }
}
