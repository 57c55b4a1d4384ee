/*
 * OrmLite helper for the SQLite database gtp.db. It creates the music and collection tables when
 * the database is first made, and caches one Dao per entity class. getDao fills the cache on the
 * first request for a class and reuses that Dao later. close empties the cache, so a reopened
 * helper builds new Daos.
 */
package com.elrilia.db.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.elrilia.entity.CollectionInfo;
import com.elrilia.entity.MusicInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：创建数据库 <br>
 */

public class DBHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG         = DBHelper.class.getSimpleName();
    /**
     * Keyed by entity class and filled only through getDao.
     */
    private Map<Class<?>, Dao<?, Integer>>   daoMap;
    private static final String DATABASE_NAME    = "gtp.db";
    /**
     * Raising this number makes the framework call onUpgrade with the stored version and the new
     * one.
     */
    private static final int    DATABASE_VERSION = 1;

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
        daoMap = new HashMap<Class<?>, Dao<?, Integer>>();
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
		try {
			//初始化数据库表格
            TableUtils.createTable(connectionSource, MusicInfo.class);
            TableUtils.createTable(connectionSource, CollectionInfo.class);
		} catch (SQLException e) {
			// Errors in table creation are logged, not rethrown.
			Log.e(TAG, "create database error", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		Log.e(TAG, "Db onUpgrade oldVersion:" + oldVersion + "   newVersion:" + newVersion);

		int version = oldVersion;
		// Visits each version after oldVersion up to newVersion in order; for example, going from
		// 1 to 3 visits 2 and then 3.
		while ((++version) <= newVersion) {
			switch (version) {
			default:
				break;
			}
		}
	}

	@Override
	public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException
    {
        Dao<T, Integer> dao;
        if (this.daoMap.containsKey(clazz))
        {
            dao = (Dao<T, Integer>) this.daoMap.get(clazz);
        }
        else
        {
            dao = super.getDao(clazz);
            this.daoMap.put(clazz, dao);
        }
        return (D) dao;
    }

	@Override
	public void close()
    {
        super.close();
        this.daoMap.clear();
    }

    /**
     * 增加一列
     *
     * @param tag
     * @param db
     */
    private void addColumn(String tableName, SQLiteDatabase db, String tag, String defValue)
    {
        db.execSQL("ALTER TABLE `" + tableName + "` ADD COLUMN " + tag + " " + "TEXT " + "DEFAULT '" + defValue + "';");
    }
}
