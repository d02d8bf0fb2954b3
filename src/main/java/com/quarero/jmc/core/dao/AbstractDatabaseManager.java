/*
 * Implements the IDatabase operations once for every greenDAO entity type: a subclass only
 * supplies getAbstractDao(), and each generic method forwards to that DAO. All managers share one
 * static DaoSession built by initDatabase, which must run first, because until then daoSession is
 * null and a subclass's getAbstractDao throws a NullPointerException. Most write methods turn a
 * SQLiteException into a false result and report true once the DAO call returns.
 */
package com.quarero.jmc.core.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.support.annotation.NonNull;

import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public abstract class AbstractDatabaseManager<M, K> implements IDatabase<M, K> {
    public static final String DEFAULT_DATABASE_NAME = "jmc.db";

    /**
     * These fields are static, so all managers of every subtype share one helper, database and
     * session, and a second initDatabase call replaces them for all of them.
     */
    private static DaoMaster.DevOpenHelper mHelper;
    private static SQLiteDatabase db;
    private static DaoMaster daoMaster;
    protected static DaoSession daoSession;

    public static void initDatabase(@NonNull Context context) {
        mHelper = new DaoMaster.DevOpenHelper(context, DEFAULT_DATABASE_NAME, null);
        // getWritableDatabase opens the file, creating or upgrading it if needed, before the
        // master and session are built on top of it.
        db = mHelper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    @Override
    public boolean insert(@NonNull M m) {
        boolean flag = false;
        try {
            // Despite @NonNull, a null entity is checked at runtime and yields false without
            // touching the DAO.
            if (m != null) {
                getAbstractDao().insert(m);
                flag = true;
            }
        } catch (SQLiteException e) {
        }

        return flag;
    }

    @Override
    public boolean insertList(@NonNull List<M> mList) {
        boolean flag = false;
        try {
            // A null or empty list also returns false, so false does not only signal a database
            // error; insertInTx writes the whole list in one transaction.
            if (mList != null && mList.size() != 0) {
                getAbstractDao().insertInTx(mList);
                flag = true;
            }
        } catch (SQLiteException e) {
        }

        return flag;
    }

    @Override
    public boolean insertOrReplace(@NonNull M m) {
        boolean flag = false;
        try {
            if (m != null) {
                // Overwrites an existing row with the same key instead of failing on the
                // duplicate.
                getAbstractDao().insertOrReplace(m);
                flag = true;
            }
        } catch (SQLiteException e) {
        }
        return flag;
    }

    @Override
    public boolean insertOrReplaceList(@NonNull List<M> mList) {
        boolean flag = false;
        try {
            if (mList != null && mList.size() != 0) {
                getAbstractDao().insertOrReplaceInTx(mList);
                flag = true;
            }
        } catch (SQLiteException e) {
        }
        return flag;
    }

    @Override
    public boolean delete(@NonNull M m) {
        boolean flag = false;
        try {
            if (m != null) {
                getAbstractDao().delete(m);
                flag = true;
            }
        } catch (SQLiteException e) {
        }
        return flag;
    }

    @Override
    public boolean deleteByKey(K key) {
        boolean flag = false;
        try {
            // There is no null check here: the key goes straight to the DAO, and true only means
            // no SQLiteException was thrown, not that a row existed.
            getAbstractDao().deleteByKey(key);
            flag = true;
        } catch (SQLiteException e) {
        }
        return flag;
    }

    @Override
    public boolean deleteByKeyInTx(K... key) {
        boolean flag = false;
        try {
            // Unlike the list methods, an empty key array is not rejected here.
            getAbstractDao().deleteByKeyInTx(key);
            flag = true;
        } catch (SQLiteException e) {
        }
        return flag;
    }

    @Override
    public boolean deleteList(List<M> mList) {
        boolean flag = false;
        try {
            if (mList != null && mList.size() != 0) {
                getAbstractDao().deleteInTx(mList);
                flag = true;
            }
        } catch (SQLiteException e) {
        }
        return flag;
    }

    @Override
    public boolean deleteAll() {
        boolean flag = false;
        try {
            getAbstractDao().deleteAll();
            flag = true;
        } catch (SQLiteException e) {
        }
        return flag;
    }

    @Override
    public boolean update(@NonNull M m) {
        boolean flag = false;
        try {
            if (m != null) {
                getAbstractDao().update(m);
                flag = true;
            }
        } catch (SQLiteException e) {
        }
        return flag;
    }

    @Override
    public boolean updateInTx(M... m) {
        boolean flag = false;
        try {
            // Only a null array is rejected; an empty one still reaches updateInTx and returns
            // true unless it throws.
            if (m != null) {
                getAbstractDao().updateInTx(m);
                flag = true;
            }
        } catch (SQLiteException e) {
        }
        return flag;
    }

    @Override
    public boolean updateList(List<M> mList) {
        boolean flag = false;
        try {
            if (mList != null && mList.size() != 0) {
                getAbstractDao().updateInTx(mList);
                flag = true;
            }
        } catch (SQLiteException e) {
        }
        return flag;
    }

    @Override
    public M queryByKey(K key) {
        M m = null;
        try {
            // Returns null both when no row has the key and when a SQLiteException occurs, so
            // callers cannot tell the two apart.
            m = getAbstractDao().load(key);
        } catch (SQLiteException e) {
        }
        return m;
    }


    @Override
    public List<M> queryAll() {
        // Unlike most methods here, this one lets a SQLiteException reach the caller.
        return getAbstractDao().loadAll();
    }

    @Override
    public boolean refresh(@NonNull M m) {
        boolean flag = false;
        try {
            if (m != null) {
                getAbstractDao().refresh(m);
                flag = true;
            }
        } catch (SQLiteException e) {
        }
        return flag;
    }

    @Override
    public void runInTx(Runnable runnable) {
        try {
            // Runs on the shared static session, not the subclass DAO, so the runnable may touch
            // any entity table in one transaction; a SQLiteException is swallowed and the caller
            // gets no signal.
            daoSession.runInTx(runnable);
        } catch (SQLiteException e) {
        }
    }

    /**
     *  获取对象
     */
    abstract AbstractDao<M, K> getAbstractDao();

    /**
     * 获取querybuilder,用于查询数据
     */
    @Override
    public QueryBuilder<M> getQueryBuilder() {
        return getAbstractDao().queryBuilder();
    }

    /**
     * 根据sql返回对象
     */
    @Override
    public List<M> queryRaw(String where, String... selectionArg) {
        // As in queryAll, failures are not caught here; selectionArg binds to the ? placeholders
        // in where.
        return getAbstractDao().queryRaw(where, selectionArg);
    }

    public Query<M> queryRawCreate(String where, Object... selectionArg) {
        // Builds a Query object without running it, so the caller decides when to list it or reuse
        // it.
        return getAbstractDao().queryRawCreate(where, selectionArg);
    }

    public Query<M> queryRawCreateListArgs(String where, Collection<Object> selectionArg) {
        return getAbstractDao().queryRawCreateListArgs(where, selectionArg);
    }
}
