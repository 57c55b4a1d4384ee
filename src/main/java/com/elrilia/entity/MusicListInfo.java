/*
 * Wraps the music list that AppInteractorImpl.getMusicList parses its response into.
 */
package com.elrilia.entity;

import java.util.ArrayList;
import java.util.List;

public class MusicListInfo {

    List<MusicInfo> music;

    /**
     * When the field is null this returns a new empty list on each call, so items added to that
     * list are not kept.
     */
    public List<MusicInfo> getMusic() {
        return music == null ? new ArrayList<>() : music;
    }

    public void setMusic(List<MusicInfo> music) {
        this.music = music == null ? new ArrayList<>() : music;
    }

}
