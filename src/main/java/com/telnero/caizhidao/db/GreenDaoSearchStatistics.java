package com.telnero.caizhidao.db;

import android.content.Context;

import com.telnero.caizhidao.enity.StatisticsBean;
import com.telnero.caizhidao.gen.StatisticsBeanDao;

import java.util.List;

/**
 * Statistics records kept locally until they are uploaded (StatisticsBean).
 */
public class GreenDaoSearchStatistics {

    private static StatisticsBeanDao dao(Context context) {
        return DaoManager.getDaoSession(context).getStatisticsBeanDao();
    }

    public static void insertData(Context context, StatisticsBean bean) {
        dao(context).insert(bean);
    }

    public static void deleteAllData(Context context) {
        dao(context).deleteAll();
    }

    /**
     * All records in the order they were stored.
     */
    public static List<StatisticsBean> queryAll(Context context) {
        return dao(context).queryBuilder().orderAsc(StatisticsBeanDao.Properties.Id).list();
    }
}
