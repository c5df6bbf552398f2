package com.telnero.caizhidao.enity;

/**
 * greenDAO entity (table STATISTICS_BEAN): one statistics record waiting for upload, either a
 * page stay (type yb2..yb5 with start and end time) or a channel visit (titleId).
 */
public class StatisticsBean {
    private Long id;
    private String type;
    private String titleId;
    private int count;
    private String createTime;
    private String endTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
