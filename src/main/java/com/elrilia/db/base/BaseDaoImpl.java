/*
 * Gives each entity type CRUD calls over an ORMLite Dao with Integer ids, each sent through call()
 * so that SQLException or NumberFormatException becomes a log line plus a neutral answer. The
 * entity class M is read from the generic superclass in the constructor. Its Dao comes from a
 * static DBHelper that is rebuilt only when the application context differs. String ids are parsed
 * with Integer.valueOf before they reach ORMLite.
 */
package com.elrilia.db.base;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;

import java.lang.reflect.ParameterizedType;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：dao实现基类, on the ORMLite Dao of the entity M. Every DAO of the running app shares
 * one DBHelper. A failed call is logged and answers false, null, 0 or an empty list.
 */
public class BaseDaoImpl<M> implements DAO<M> {
    private static final String TAG = BaseDaoImpl.class.getSimpleName();
    private static DBHelper sHelper;
    private static Context sHelperContext;

    private Dao<M, Integer> mDao;

    public BaseDaoImpl(Context context) {
        // Works only in a subclass that fixes M, as in extends BaseDaoImpl<MusicInfo>; created
        // directly, the superclass is no ParameterizedType and this cast throws.
        @SuppressWarnings("unchecked")
        Class<M> clazz = (Class<M>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            mDao = getHelper(context).getDao(clazz);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized DBHelper getHelper(Context context) {
        Context app = context.getApplicationContext();
        // Comparing application contexts lets activities that pass themselves still reach one
        // helper, and synchronized stops two threads from building two of them.
        if (sHelper == null || sHelperContext != app) {
            sHelper = new DBHelper(app);
            sHelperContext = app;
        }
        return sHelper;
    }

    /**
     * Runs one ORMLite call; a failure is logged and answers the fallback.
     */
    private <T> T call(String what, T fallback, DaoCall<T> call) {
        try {
            return call.run();
        } catch (SQLException | NumberFormatException e) {
            Log.e(TAG, what, e);
            return fallback;
        }
    }

    private interface DaoCall<T> {
        T run() throws SQLException;
    }

    @Override
    public boolean insert(M model) {
        // Each write answers true only when ORMLite reports exactly one affected row, so an update
        // or delete that matches nothing also gives false.
        return call("insert", false, () -> mDao.create(model) == 1);
    }

    @Override
    public boolean delete(M model) {
        return call("delete", false, () -> mDao.delete(model) == 1);
    }

    @Override
    public boolean deleteById(String id) {
        // A non-numeric id such as "abc", or null, throws NumberFormatException inside the call;
        // it is logged and gives false here and null in get.
        return call("deleteById", false, () -> mDao.deleteById(Integer.valueOf(id)) == 1);
    }

    @Override
    public boolean update(M model) {
        return call("update", false, () -> mDao.update(model) == 1);
    }

    @Override
    public M get(String id) {
        return call("get", null, () -> mDao.queryForId(Integer.valueOf(id)));
    }

    @Override
    public long size() {
        return call("size", 0L, () -> mDao.countOf());
    }

    @Override
    public List<M> getAll() {
        // The fallback is an empty list, so a failed query never hands the caller null.
        return call("getAll", new ArrayList<>(), () -> mDao.queryForAll());
    }

    @Override
    public void clear() {
        call("clear", 0, () -> mDao.deleteBuilder().delete());
    }
}
