/*
 * Sets up the application process. On creation it configures crash reporting, then fills the local
 * music table from a bundled JSON asset on a background thread. It also supplies the permissions
 * the base application asks for, and keeps resources at the default font scale.
 */
package com.elrilia;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.elrilia.db.MusicDao;
import com.elrilia.db.impl.MusicDaoImpl;
import com.elrilia.entity.MusicInfo;
import com.neo.duan.BaseAppApplication;
import com.neo.duan.utils.AppUtils;
import com.neo.duan.utils.LogUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class App extends BaseAppApplication {

    /**
     * Returned by getPermissions: phone-state and external-storage write access.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public String[] getPermissions() {
        return PERMISSIONS;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        initCrashReport();

        // Returns at once, because the seeding runs on an AsyncTask worker thread and so does not
        // block startup.
        initDataBase();
    }

    private void initCrashReport() {
        CrashReport.setIsDevelopmentDevice(this, false);
        BuglyStrategy strategy = new BuglyStrategy();
        strategy.setAppVersion("1.0");
        strategy.setAppChannel(AppUtils.getAppMetaData(App.getInstance(), "UMENG_CHANNEL"));
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    @SuppressLint("StaticFieldLeak")
    private void initDataBase() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    final MusicDao musicDao = new MusicDaoImpl(App.getInstance());
                    long size = musicDao.size();
                    // Seeds only an empty table, so later launches keep the existing rows and do
                    // not duplicate the bundled entries.
                    if (size <= 0) {
                        String json = readAssetsMusic(App.getInstance());
                        List<MusicInfo> musicInfos = JSON.parseArray(json, MusicInfo.class);
                        for (MusicInfo info : musicInfos) {
                            musicDao.insert(info);
                        }
                    }
                    // Logged even when nothing was inserted because the table already had rows.
                    LogUtils.d(TAG, "写入数据库成功");
                } catch (Exception e) {
                    // Any failure is only logged, and rows inserted before it stay in the table.
                    LogUtils.e(TAG, "写入数据库异常" + e.getMessage());
                }

                return null;
            }
        }.execute();
    }

    /**
     * Reads the whole music.json asset into one buffer and decodes it as UTF-8; on IOException it
     * returns an empty string.
     */
    public static String readAssetsMusic(Context context) {
        String result = "";
        try {

            InputStream is = context.getAssets().open("music.json");


            int size = is.available();


            byte[] buffer = new byte[size];


            is.read(buffer);


            is.close();


            result = new String(buffer, "UTF-8");

        } catch (IOException e) {

            e.printStackTrace();

        }
        return result;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The call resets a non-default font scale before the base class handles the new
        // configuration.
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config;
        // Any scale other than 1, such as 1.3 from a larger system font, is replaced with default
        // settings.
        if (res.getConfiguration().fontScale != 1) {
            config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }
}
