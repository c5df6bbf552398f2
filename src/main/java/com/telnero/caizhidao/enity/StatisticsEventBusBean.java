/*
 * Wraps one bottom position string, which is set in the constructor and can be changed through the
 * setter.
 */
package com.telnero.caizhidao.enity;

public class StatisticsEventBusBean {
    /**
     * Stored as text, so a caller reading it as a number must parse it.
     */
    private String bottomPosition;

    public StatisticsEventBusBean(String bottomPosition) {
        this.bottomPosition = bottomPosition;
    }

    public String getBottomPosition() {
        return bottomPosition;
    }

    public void setBottomPosition(String bottomPosition) {
        this.bottomPosition = bottomPosition;
    }
}
