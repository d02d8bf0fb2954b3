/*
 * Builds one DAO per entity type (HotSpot, MyButtonOrder and Snapshot) over a shared database,
 * each from its own copy of a config taken from the passed map. Each DAO is registered under its
 * entity class so the base session can route entity operations to it.
 */
package com.quarero.jmc.core.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig hotSpotDaoConfig;
    private final DaoConfig myButtonOrderDaoConfig;
    private final DaoConfig snapshotDaoConfig;

    private final HotSpotDao hotSpotDao;
    private final MyButtonOrderDao myButtonOrderDao;
    private final SnapshotDao snapshotDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that this session's identity cache lives in its own config copy; the map must
        // hold an entry for each of the three DAO classes, or get returns null and clone throws.
        hotSpotDaoConfig = daoConfigMap.get(HotSpotDao.class).clone();
        hotSpotDaoConfig.initIdentityScope(type);

        myButtonOrderDaoConfig = daoConfigMap.get(MyButtonOrderDao.class).clone();
        myButtonOrderDaoConfig.initIdentityScope(type);

        snapshotDaoConfig = daoConfigMap.get(SnapshotDao.class).clone();
        snapshotDaoConfig.initIdentityScope(type);

        hotSpotDao = new HotSpotDao(hotSpotDaoConfig, this);
        myButtonOrderDao = new MyButtonOrderDao(myButtonOrderDaoConfig, this);
        snapshotDao = new SnapshotDao(snapshotDaoConfig, this);

        registerDao(HotSpot.class, hotSpotDao);
        registerDao(MyButtonOrder.class, myButtonOrderDao);
        registerDao(Snapshot.class, snapshotDao);
    }
    
    /**
     * Empties the identity caches of all three DAOs, so later loads read the database rather than
     * returning cached objects.
     */
    public void clear() {
        hotSpotDaoConfig.clearIdentityScope();
        myButtonOrderDaoConfig.clearIdentityScope();
        snapshotDaoConfig.clearIdentityScope();
    }

    public HotSpotDao getHotSpotDao() {
        return hotSpotDao;
    }

    public MyButtonOrderDao getMyButtonOrderDao() {
        return myButtonOrderDao;
    }

    public SnapshotDao getSnapshotDao() {
        return snapshotDao;
    }

}
