package com.telnero.caizhidao.enity;

/**
 * greenDAO entity (table SEARCH_HISTORY_BEAN): one search text. A null id is assigned on insert.
 */
public class SearchHistoryBean {
    private Long id;
    private String history;

    public SearchHistoryBean(Long id, String history) {
        this.id = id;
        this.history = history;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }
}
