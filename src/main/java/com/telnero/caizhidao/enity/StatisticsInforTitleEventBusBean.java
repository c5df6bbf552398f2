package com.telnero.caizhidao.enity;

/**
 * EventBus event: an information tab was selected. Sibling of StatisticsAnswerTitleEventBusBean.
 */
public class StatisticsInforTitleEventBusBean {
    private String titleId;//栏目id

    public StatisticsInforTitleEventBusBean(String titleId) {
        this.titleId = titleId;
    }

    public String getTitleId() {
        return titleId;
    }
}
