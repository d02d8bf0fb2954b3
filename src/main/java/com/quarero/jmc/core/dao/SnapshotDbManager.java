/*
 * Binds the shared manager operations to the Snapshot DAO of the static session.
 */
package com.quarero.jmc.core.dao;

import org.greenrobot.greendao.AbstractDao;

public class SnapshotDbManager extends AbstractDatabaseManager<Snapshot, Long> {
    @Override
    AbstractDao<Snapshot, Long> getAbstractDao() {
        return daoSession.getSnapshotDao();
    }
}
