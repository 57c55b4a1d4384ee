/*
 * Full-screen image pager that opens with an enlarge animation and closes with a shrink animation
 * tied to the tapped view's place on screen. getActivityIntent packs the source view's position
 * and size with the URL list and start index; initIntentData reads them back, and createItemView
 * gives each XPhotoView those values. mCurrentPhotoView follows the visible page: onResume
 * animates it in, onBackPressed animates it out, and the screen finishes only when the out
 * animation reports MODE_OUT. A long press offers to save the current image, downloaded through
 * ImageManager, written as a JPEG under Constants.FOLDER_PATH and then sent to the media scanner.
 */
package com.elrilia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elrilia.R;
import com.elrilia.ui.adapter.PreviewImageAdapter;
import com.elrilia.ui.dialog.SelectMenuDialog;
import com.elrilia.utils.Constants;
import com.neo.duan.manager.ImageManager;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.app.XPhotoView;
import com.neo.duan.ui.widget.photoview.PhotoViewAttacher;
import com.neo.duan.utils.StatusBarUtil;
import com.neo.duan.utils.ToastUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 *      图片预览
 */
public class PreviewImageActivity extends BaseActivity {

    @BindView(R.id.vp_image)
    ViewPager mViewPager;
    @BindView(R.id.ll_preview_bottom)
    View mLlBottomLayout;
    @BindView(R.id.tv_pic_total)
    TextView mTvTotal;
    @BindView(R.id.tv_pic_current)
    TextView mTvCurrent;

    /**
     * Bundle keys shared by getActivityIntent and initIntentData; both sides must use the same
     * keys.
     */
    private static String IMAGE_URL_LIST = "image_url";
    private static String IMAGE_POS = "image_pos";
    private static String IMAGE_X = "image_x";
    private static String IMAGE_Y = "image_y";
    private static String IMAGE_W = "image_w";
    private static String IMAGE_H = "image_h";

    /**
     * Screen position and size of the tapped view, passed unchanged to every page's
     * setOriginalInfo.
     */
    private int mLocationX;
    private int mLocationY;
    private int mWidth;
    private int mHeight;
    private int mSelectPos;

    private List<String> mImageUrlList;
    private List<View> mViewList;

    /**
     * Index and view of the visible page, kept in sync by onPageSelected and read by onClickSave
     * and onBackPressed.
     */
    private int mCurrentPos;
    private XPhotoView mCurrentPhotoView;

    public static Intent getActivityIntent(Context context, View view, List<String> urlList, int selectPos) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int width = view.getWidth();
        int height = view.getHeight();

        Bundle bundle = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        bundle.putStringArrayList(IMAGE_URL_LIST, (ArrayList<String>) urlList);
        bundle.putInt(IMAGE_POS, selectPos);
        bundle.putInt(IMAGE_X, location[0]);
        bundle.putInt(IMAGE_Y, location[1]);
        bundle.putInt(IMAGE_W, width);
        bundle.putInt(IMAGE_H, height);

        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        Bundle bundle = intent.getExtras();
        mImageUrlList = bundle.getStringArrayList(IMAGE_URL_LIST);
        mSelectPos = bundle.getInt(IMAGE_POS, 0);
        mLocationX = bundle.getInt(IMAGE_X, 0);
        mLocationY = bundle.getInt(IMAGE_Y, 0);
        mWidth = bundle.getInt(IMAGE_W, 0);
        mHeight = bundle.getInt(IMAGE_H, 0);
    }

    @Override
    public void initTop() {
        enableTop(false);
        StatusBarUtil.setColor(this, R.color.black);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_preview_image);
        setBackgroundColor(R.color.common_transparent);
    }

    @Override
    public void initViews() {
        mViewList = new ArrayList<>();
        for (String url : mImageUrlList) {
            mViewList.add(createItemView(url));
        }

        // A limit equal to the page count keeps every page attached, so a page's view and loaded
        // image are not rebuilt while paging.
        mViewPager.setOffscreenPageLimit(mViewList.size());
        mViewPager.setAdapter(new PreviewImageAdapter(mContext, mViewList));
        mViewPager.setCurrentItem(mSelectPos, false);

        mCurrentPos = mSelectPos;
        // mSelectPos must be a valid index into the URL list; an empty list or an out-of-range
        // index throws here.
        mCurrentPhotoView = (XPhotoView) mViewList.get(mSelectPos);

        // Stays hidden until the enlarge animation ends (MODE_IN below).
        mLlBottomLayout.setVisibility(View.GONE);

        // The counter is 1-based: the first image shows as 1 of the total.
        mTvCurrent.setText(String.valueOf(mSelectPos + 1));
        mTvTotal.setText(String.valueOf(mImageUrlList.size()));
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initListeners() {
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mCurrentPos = position;
                mCurrentPhotoView = (XPhotoView) mViewList.get(position);
                mTvCurrent.setText(String.valueOf(position + 1));
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCurrentPhotoView != null) {
            // Runs the enlarge animation on the visible page each time the screen resumes.
            mCurrentPhotoView.transformIn();
        }
    }

    private View createItemView(String url) {
        XPhotoView itemView = new XPhotoView(mContext);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        itemView.setLayoutParams(params);

        initItemListener(itemView, url);

        // Each page receives the same source rectangle, so whichever page is showing animates from
        // or back to the tapped view.
        itemView.setOriginalInfo(mWidth, mHeight, mLocationX, mLocationY);
        itemView.setImageUrl(url);

        return itemView;
    }

    private void initItemListener(XPhotoView photoView, String url) {
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                onOutsidePhotoTap();
            }

            @Override
            public void onOutsidePhotoTap() {
                mLlBottomLayout.setVisibility(View.GONE);
                // A tap always hides the bottom bar, but it leaves the screen only when
                // ImageManager.isCache is true for that page's URL.
                if (ImageManager.getInstance().isCache(url)) {
                    onBackPressed();
                }
            }
        });

        photoView.setOnTransformListener(mode -> {
            switch (mode) {
                // 放大动画结束
                case XPhotoView.MODE_IN:
                    mLlBottomLayout.setVisibility(View.VISIBLE);
                    break;
                // 缩小动画结束
                case XPhotoView.MODE_OUT:
                    finish();
                    break;
            }
        });

        photoView.setOnLongClickListener(view -> {
            SelectMenuDialog dialog = new SelectMenuDialog(mContext);
            // The menu has one entry, so only position 0 triggers a save.
            dialog.setMenu(new String[]{"保存图片"}, (menuDialog, item, position) -> {
                switch (position) {
                    case 0:
                        onClickSave();
                        menuDialog.dismiss();
                        break;
                }
            });
            dialog.show();
            return false;
        });
    }

    @Override
    public void showMsg(String msg) {
        // Posting to the main looper lets download callbacks call this from any thread; nothing is
        // shown once the activity is finishing.
        if (!isFinishing()) {
            new Handler(getMainLooper()).post(() -> ToastUtil.show(msg));
        }
    }

    /**
     * 保存图片
     */
    private void onClickSave() {
        String url = mImageUrlList.get(mCurrentPos);
        ImageManager.getInstance().downLoad(url, new ImageManager.DownLoadImageListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                String folderPath = Constants.FOLDER_PATH;
                // The file name is the current time in milliseconds, so each save gets a new name
                // unless two saves land in the same millisecond.
                String filePath = folderPath + "/" + System.currentTimeMillis() + ".jpg";
                try {
                    // Quality 100 is the top of the JPEG 0–100 scale.
                    saveImageToSD(getApplication(), filePath, bitmap, 100);
                    showMsg("保存成功,图片路径为:" + folderPath);
                } catch (IOException e) {
                    e.printStackTrace();
                    showMsg("图片保存失败");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                showMsg("图片保存失败");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            // Turns off the system exit transition when finishing, since the shrink animation has
            // already played.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly. It starts the shrink animation, and the end of that
        // animation (MODE_OUT) calls finish.
        if (mCurrentPhotoView != null)
            mCurrentPhotoView.transformOut();
    }

    public void saveImageToSD(Context ctx, String filePath, Bitmap bitmap, int quality) throws IOException {
        // A null or recycled bitmap returns without writing a file and without throwing.
        if (bitmap != null && !bitmap.isRecycled()) {
            // Everything before the last separator is the folder, so "/a/b/1.jpg" gives "/a/b",
            // which is created when it is missing.
            File file = new File(filePath.substring(0, filePath.lastIndexOf(File.separator)));//先创建这个文件的上一层父文件
            if (!file.exists()) {
                file.mkdirs();
            }

            // try-with-resources closes the stream even when compress or flush throws; the
            // IOException still reaches the caller.
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                bos.flush();
            }
            if (ctx != null) {
                scanPhoto(ctx, filePath);
            }
        }
    }

    //通知图库更新
    private void scanPhoto(Context ctx, String imgFileName) {
        // The scan broadcast lets the gallery index the new file without waiting for a full media
        // scan.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(imgFileName);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        ctx.sendBroadcast(mediaScanIntent);
    }

}
