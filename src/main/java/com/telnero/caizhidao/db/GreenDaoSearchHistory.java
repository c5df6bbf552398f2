package com.telnero.caizhidao.db;

import android.content.Context;

import com.telnero.caizhidao.enity.SearchHistoryBean;
import com.telnero.caizhidao.gen.SearchHistoryBeanDao;

import java.util.List;

/**
 * Stored search history (SearchHistoryBean).
 */
public class GreenDaoSearchHistory {

    private static SearchHistoryBeanDao dao(Context context) {
        return DaoManager.getDaoSession(context).getSearchHistoryBeanDao();
    }

    /**
     * Stores a search text; a bean with a null id gets a new one.
     */
    public static void insertData(Context context, SearchHistoryBean bean) {
        dao(context).insert(bean);
    }

    public static void deleteByKeyData(Context context, Long id) {
        dao(context).deleteByKey(id);
    }

    public static void deleteAllData(Context context) {
        dao(context).deleteAll();
    }

    /**
     * All searches, the latest first.
     */
    public static List<SearchHistoryBean> queryAll(Context context) {
        return dao(context).queryBuilder().orderDesc(SearchHistoryBeanDao.Properties.Id).list();
    }

    /**
     * The stored rows holding exactly this search text.
     */
    public static List<SearchHistoryBean> querySingleData(Context context, String history) {
        return dao(context).queryBuilder().where(SearchHistoryBeanDao.Properties.History.eq(history)).list();
    }
}
