package com.telnero.caizhidao.db;

import android.content.Context;

import com.telnero.caizhidao.enity.GreenDaoBean;
import com.telnero.caizhidao.gen.GreenDaoBeanDao;

import java.util.List;

/**
 * Stored tabs of the information page (GreenDaoBean): titles with their unread state.
 */
public class GreenDaoOpe {

    private static GreenDaoBeanDao dao(Context context) {
        return DaoManager.getDaoSession(context).getGreenDaoBeanDao();
    }

    /**
     * Stores the tabs; a row with the same id is replaced.
     */
    public static void insertData(Context context, List<GreenDaoBean> list) {
        dao(context).insertOrReplaceInTx(list);
    }

    /**
     * Writes back one tab, e.g. after its unread dot was cleared.
     */
    public static void updateData(Context context, GreenDaoBean bean) {
        dao(context).update(bean);
    }

    public static void deleteAllData(Context context) {
        dao(context).deleteAll();
    }

    /**
     * All tabs in tab order (by id).
     */
    public static List<GreenDaoBean> queryAll(Context context) {
        return dao(context).queryBuilder().orderAsc(GreenDaoBeanDao.Properties.Id).list();
    }
}
