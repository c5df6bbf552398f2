/*
 * Wraps one title position string, which is set in the constructor and can be changed through the
 * setter.
 */
package com.telnero.caizhidao.enity;

public class StatisticsAnswerTitleEventBusBean {
    /**
     * Kept as a String, not an int, so any numeric use needs parsing by the caller.
     */
    private String titlePosition;

    public StatisticsAnswerTitleEventBusBean(String titlePosition) {
        this.titlePosition = titlePosition;
    }

    public String getTitlePosition() {
        return titlePosition;
    }

    public void setTitlePosition(String titlePosition) {
        this.titlePosition = titlePosition;
    }
}
