/*
 * Builds one DAO per entity over a shared database handle. The constructor takes the per-DAO
 * configurations that DaoMaster registered and gives each DAO a private copy with an identity
 * scope of the requested type. It then registers each DAO under its entity class, so the getters
 * and the session's generic entity methods both reach the same instances.
 */
package com.telnero.caizhidao.gen;

import com.telnero.caizhidao.enity.GreenDaoBean;
import com.telnero.caizhidao.enity.SearchHistoryBean;
import com.telnero.caizhidao.enity.StatisticsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * greenDAO session: holds one DAO per entity of the schema, sharing an identity scope.
 */
public class DaoSession extends AbstractDaoSession {
    private final GreenDaoBeanDao greenDaoBeanDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final StatisticsBeanDao statisticsBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps the identity scope inside this session, because the map belongs to
        // DaoMaster and every session it opens shares it. A DAO class missing from the map would
        // make get return null and clone throw; DaoMaster's constructor registers all three.
        DaoConfig greenDaoBeanDaoConfig = daoConfigMap.get(GreenDaoBeanDao.class).clone();
        greenDaoBeanDaoConfig.initIdentityScope(type);
        DaoConfig searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);
        DaoConfig statisticsBeanDaoConfig = daoConfigMap.get(StatisticsBeanDao.class).clone();
        statisticsBeanDaoConfig.initIdentityScope(type);

        greenDaoBeanDao = new GreenDaoBeanDao(greenDaoBeanDaoConfig, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);
        statisticsBeanDao = new StatisticsBeanDao(statisticsBeanDaoConfig, this);

        registerDao(GreenDaoBean.class, greenDaoBeanDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(StatisticsBean.class, statisticsBeanDao);
    }

    public GreenDaoBeanDao getGreenDaoBeanDao() {
        return greenDaoBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public StatisticsBeanDao getStatisticsBeanDao() {
        return statisticsBeanDao;
    }
}
