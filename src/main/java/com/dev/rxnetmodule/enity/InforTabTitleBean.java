/*
 * Describes one article column tab. It is either parsed from the server or made with the
 * three-argument constructor, and no field can change after creation.
 */
package com.dev.rxnetmodule.enity;

/**
 * 资讯栏目标题（tab）。Also built locally for fixed tab lists.
 */
public class InforTabTitleBean {
    private String id;//栏目id
    private String tag;//栏目名称
    private String type;//栏目类型

    public InforTabTitleBean() {
    }

    public InforTabTitleBean(String id, String tag, String type) {
        this.id = id;
        this.tag = tag;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }
}
