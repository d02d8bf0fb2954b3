/*
 * Binds the shared manager operations to the HotSpot DAO of the static session.
 */
package com.quarero.jmc.core.dao;

import org.greenrobot.greendao.AbstractDao;

public class HotSpotDbManager extends AbstractDatabaseManager<HotSpot, Long> {
    @Override
    AbstractDao<HotSpot, Long> getAbstractDao() {
        return daoSession.getHotSpotDao();
    }
}
