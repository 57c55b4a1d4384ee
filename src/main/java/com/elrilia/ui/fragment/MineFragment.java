/*
 * A "mine" screen with no top bar and no presenter; its fields and click handlers are wired by the
 * base class's ButterKnife bind. initData fills the cache size and version text and runs again
 * each time the fragment is shown, so the cache figure stays current. Clicks open other screens
 * through IntentManager, clear the image cache after a confirm dialog, open a market page for
 * rating, or ask Bugly's Beta module for an upgrade check.
 */
package com.elrilia.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilia.R;
import com.elrilia.manager.IntentManager;
import com.elrilia.ui.dialog.CommonDialog;
import com.neo.duan.manager.ImageManager;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.ClickItemView;
import com.tencent.bugly.beta.Beta;

import java.text.DecimalFormat;

public class MineFragment extends BaseFragment {

    @BindView(R.id.civ_mine_clear_cache)
    ClickItemView mCivClearCache;
    @BindView(R.id.civ_mine_check_update)
    ClickItemView mCivCheckUpdate;

    public static Fragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void initTop() {
        enableTop(false);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.fragment_mine);
    }

    @Override
    public void initViews() {
        initHeaderView();
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns no presenter; every action here is handled directly in the fragment.
        return null;
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        // The size is treated as bytes: 5,242,880 becomes 5242880 / 1024 / 1024 = 5.0, shown as
        // "5.00MB". A size of zero or less leaves the existing right text.
        long cacheSize = ImageManager.getInstance().getCacheSize();
        if (cacheSize > 0) {
            mCivClearCache.setRightText(new DecimalFormat("0.00").format(cacheSize / 1024.0 / 1024.0) + "MB");
        }
        mCivCheckUpdate.setRightText("当前版本:v1.0");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Rerun on becoming visible so a cache that grew or was cleared elsewhere is shown afresh.
        if (!hidden) {
            initData();
        }
    }

    /**
     * 初始化头部
     */
    private void initHeaderView() {
    }

    @OnClick(R.id.civ_mine_collection)
    public void onClickCollection() {
        IntentManager.getInstance().goMyCollectionActivity(mContext);
    }

    @OnClick(R.id.civ_mine_pay)
    public void onClickPay() {
        IntentManager.getInstance().goPayActivity(mContext);
    }

    @OnClick(R.id.civ_mine_clear_cache)
    public void onClickClearCache() {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setTitleText("提示");
        dialog.setContentText("清除缓存后，图片将重新加载");
        dialog.setOnPositiveButtonClickListener((confirmDialog, view) -> {
            confirmDialog.dismiss();
            ImageManager.getInstance().clearCache();
            // Sets the text directly rather than re-reading the size after clearing.
            mCivClearCache.setRightText("0KB");
            showMsg("缓存已清除");
        });
        dialog.show();
    }

    @OnClick(R.id.civ_mine_score)
    public void onClickScore() {
        // If no installed app handles the market URI, startActivity throws, and the catch shows a
        // message instead.
        try {
            String marketUrl = "market://details?id=com.elrilia";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(marketUrl));
            startActivity(intent);
        } catch (Exception e) {
            showMsg("找不到应用市场,无法对应用评分");
        }
    }

    @OnClick(R.id.civ_mine_feedback)
    public void onClickFeedback() {
        IntentManager.getInstance().goFeedbackActivity(mContext);
    }

    @OnClick(R.id.civ_mine_check_update)
    public void onClickCheckUpdate() {
        // The check and any resulting prompt are left to Bugly's Beta module.
        Beta.checkUpgrade();
    }

    @OnClick(R.id.civ_mine_about_us)
    public void onClickAboutUs() {
        IntentManager.getInstance().goAboutUsActivity(mContext);
    }
}
