/*
 * Declares, for entities M keyed by K, insert, insert-or-replace, delete, update and query calls
 * in single, list and varargs forms. It also offers runInTx, a greenDAO QueryBuilder, and
 * queryRaw, which takes a where clause with selection arguments for queries beyond the key lookup.
 */
package com.quarero.jmc.core.dao;

import android.support.annotation.NonNull;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Operations on one greenDAO table of entities M keyed by K.
 */
public interface IDatabase<M, K> {

    boolean insert(@NonNull M m);

    boolean insertList(@NonNull List<M> mList);

    boolean insertOrReplace(@NonNull M m);

    boolean insertOrReplaceList(@NonNull List<M> mList);

    boolean delete(@NonNull M m);

    boolean deleteByKey(K key);

    boolean deleteByKeyInTx(K... key);

    boolean deleteList(List<M> mList);

    boolean deleteAll();

    boolean update(@NonNull M m);

    boolean updateInTx(M... m);

    boolean updateList(List<M> mList);

    M queryByKey(K key);

    List<M> queryAll();

    boolean refresh(@NonNull M m);

    void runInTx(Runnable runnable);

    QueryBuilder<M> getQueryBuilder();

    List<M> queryRaw(String where, String... selectionArg);
}
