package com.elrilia.entity;

/**
 * 曲库更新: the songs of update_music.json and the version they make up.
 */
public class UpdateMusicInfo extends MusicListInfo {
    private int version;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
