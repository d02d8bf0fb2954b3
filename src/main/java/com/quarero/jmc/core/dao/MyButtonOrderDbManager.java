/*
 * Binds the manager operations to the MyButtonOrder DAO, and makes getAbstractDao public, unlike
 * the other managers.
 */
package com.quarero.jmc.core.dao;

import org.greenrobot.greendao.AbstractDao;

public class MyButtonOrderDbManager extends AbstractDatabaseManager<MyButtonOrder, Long>{

    @Override
    public AbstractDao<MyButtonOrder, Long> getAbstractDao() {
        return daoSession.getMyButtonOrderDao();
    }

}
