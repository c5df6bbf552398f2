package com.telnero.caizhidao.enity;

/**
 * greenDAO entity (table GREEN_DAO_BEAN): one tab of the information page with its channel id,
 * title, type and whether its unread dot was seen (isCheck). The id doubles as the tab position.
 */
public class GreenDaoBean {
    private long id;
    private String titleId;
    private String title;
    private boolean isCheck;
    private String type;

    public GreenDaoBean(long id, String titleId, String title, boolean isCheck, String type) {
        this.id = id;
        this.titleId = titleId;
        this.title = title;
        this.isCheck = isCheck;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
