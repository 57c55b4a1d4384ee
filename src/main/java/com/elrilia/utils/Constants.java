package com.elrilia.utils;

import android.os.Environment;

public class Constants {
    /**
     * Folder on external storage where saved images and the exported music.json go.
     */
    public static final String FOLDER_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gtp";
}
