/* Stand-in for the maker's base library com.neo.duan (not served, not fetched): written from this project's calls. */
package com.neo.duan.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.neo.duan.BaseAppApplication;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

/**
 * URL images with a disk cache in the app's cache folder; Universal Image Loader does the work.
 */
public class ImageManager {
    private static ImageManager sInstance;

    private final Context mApp;

    private ImageManager(Context app) {
        mApp = app;
        ImageLoader loader = ImageLoader.getInstance();
        if (loader.isInited()) {
            loader.destroy();
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        loader.init(new ImageLoaderConfiguration.Builder(app)
                .diskCache(new UnlimitedDiskCache(new File(app.getCacheDir(), "images")))
                .defaultDisplayImageOptions(options)
                .build());
    }

    /**
     * One manager for the running application.
     */
    public static synchronized ImageManager getInstance() {
        Context app = BaseAppApplication.getInstance();
        if (sInstance == null || sInstance.mApp != app) {
            sInstance = new ImageManager(app);
        }
        return sInstance;
    }

    public void display(ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    /**
     * True once the image of this URL is on disk.
     */
    public boolean isCache(String url) {
        File file = ImageLoader.getInstance().getDiskCache().get(url);
        return file != null && file.exists();
    }

    /**
     * The size of the disk cache in bytes.
     */
    public long getCacheSize() {
        File[] files = ImageLoader.getInstance().getDiskCache().getDirectory().listFiles();
        long size = 0;
        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }
        return size;
    }

    public void clearCache() {
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
    }

    public void downLoad(String url, DownLoadImageListener listener) {
        ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.onSuccess(loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                Throwable cause = failReason.getCause();
                listener.onFailure(cause != null ? cause : new Exception(failReason.getType().name()));
            }
        });
    }

    public interface DownLoadImageListener {
        void onSuccess(Bitmap bitmap);

        void onFailure(Throwable t);
    }
}
