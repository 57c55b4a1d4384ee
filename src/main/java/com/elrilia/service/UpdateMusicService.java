/*
 * Handles each start intent on the service's worker thread. It fetches a music update descriptor
 * from a fixed URL and waits for the loader's answer. If the server version is newer than the one
 * stored in preferences, it inserts each server song not already in the local database and then
 * records the new version.
 */
package com.elrilia.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.elrilia.db.MusicDao;
import com.elrilia.db.impl.MusicDaoImpl;
import com.elrilia.entity.MusicInfo;
import com.elrilia.entity.UpdateMusicInfo;
import com.elrilia.net.JsoupLoader;
import com.elrilia.net.req.BaseRequest;
import com.elrilia.utils.preferences.PreferencesUtils;
import com.neo.duan.net.listener.HttpResponseListener;
import com.neo.duan.net.listener.IHttpListener;
import com.neo.duan.utils.ListUtils;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class UpdateMusicService extends IntentService {

    /**
     * Preferences key for the last imported update version; a missing value reads as 0, so any
     * server version above 0 triggers an import.
     */
    private static final String VERSION = "update_music_version";

    public UpdateMusicService(String name) {
        super(name);
    }

    public UpdateMusicService() {
        super(null);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        BaseRequest req = new BaseRequest() {
            @Override
            public String getApi() {
                return "https://gtp.example/ApiCenter/gtp/update_music.json";
            }

            @Override
            public Class getResponseClazz() {
                return UpdateMusicInfo.class;
            }
        };
        IHttpListener listener = new HttpResponseListener(null) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (o == null) return;
                UpdateMusicInfo updateMusicInfo = (UpdateMusicInfo) o;
                int localVersion = PreferencesUtils.getInt(getApplicationContext(), VERSION, 0);
                // Example: with 3 stored, server version 5 imports and stores 5; server version 3
                // or lower does nothing.
                if (updateMusicInfo.getVersion() > localVersion) {
                    List<MusicInfo> musicInfoList = updateMusicInfo.getMusic();
                    // An empty or missing list returns before the version is saved, so the same
                    // version is tried again on the next run.
                    if (ListUtils.isEmpty(musicInfoList)) return;
                    MusicDao musicDao = new MusicDaoImpl(getApplicationContext());
                    List<MusicInfo> localMusicList = musicDao.getAll();
                    for (MusicInfo musicInfo : musicInfoList) {
                        // contains uses MusicInfo equality against the rows read once before the
                        // loop.
                        if (!localMusicList.contains(musicInfo)) {
                            musicDao.insertFromServer(musicInfo);
                        }
                    }
                    // Saved only after the loop, so a run that stops midway keeps the old version;
                    // the next run tries again and skips rows already present.
                    PreferencesUtils.putInt(getApplicationContext(), VERSION, updateMusicInfo.getVersion());
                }
            }
        };
        // The loader answers on the main thread. Its last answer (success, failure or cancel) is
        // handed back to this, the service's own thread, which waits for it: the import runs
        // here, and the service ends only after it.
        BlockingQueue<Runnable> answer = new LinkedBlockingQueue<>();
        JsoupLoader.getInstance().sendRequest(req, (code, data, msg) -> {
            // Other codes queue nothing, so take() keeps waiting.
            if (code >= 1 && code <= 3) answer.add(() -> listener.onResponse(code, data, msg));
        });
        try {
            answer.take().run();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; a queued answer, if any, is never run.
            Thread.currentThread().interrupt();
        }
    }

}
