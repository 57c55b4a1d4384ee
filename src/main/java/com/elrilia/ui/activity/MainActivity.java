/*
 * Home screen that swaps three tab fragments in one container. Tapping a tab lazily creates its
 * fragment and adds it under its class-name tag if the manager has no matching one. It then hides
 * the other tagged fragments and shows the chosen one. mFragmentTags records the tags seen so far;
 * initData resets it and opens tab 0. The back key works as press-twice-to-exit.
 */
package com.elrilia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.elrilia.R;
import com.elrilia.ui.fragment.HomeFragment;
import com.elrilia.ui.fragment.MineFragment;
import com.elrilia.ui.fragment.MusicFragment;
import com.neo.duan.manager.ScreenManager;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.widget.MainNavTabBarView;
import com.neo.duan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class MainActivity extends BaseActivity implements MainNavTabBarView.OnTabSelectedListener {

    /**
     * 间隔时间
     */
    private final static long INTERVAL = 2000;
    /**
     * 退出时间
     */
    private long exitTime = 0;
    /**
     * 主页布局-底部导航控件
     */
    @BindView(R.id.main_tab_bar)
    MainNavTabBarView mTabBar;
    /**
     * 主页布局-显示主页Fragment
     */
    @BindView(R.id.fl_main_container)
    FrameLayout mFlContainer;
    /**
     * 模块Fragment
     */
    private Fragment mHomeFragment;
    private Fragment mMusicFragment;
    private Fragment mMineFragment;
    /**
     * mCurrentFragment is the fragment shown last; onTabSelected sets it before building the
     * transaction.
     */
    private Fragment mCurrentFragment;
    private FragmentManager mFragmentManager;
    /**
     * 记录已添加Fragment的tag
     */
    private List<String> mFragmentTags = new ArrayList<>();

    public static Intent getActivityIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public void initTop() {
        enableTop(false);
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initViews() {
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initListeners() {
        mTabBar.setOnTabSelectedListener(this);
    }

    @Override
    public void initData() {
        //获取fragment管理对象
        mFragmentManager = getSupportFragmentManager();
        //清空已记录的Fragment
        mFragmentTags.clear();
        mFragmentManager.getFragments().clear();
        //默认显示首页
        onTabSelected(0);
    }

    @Override
    public void showNetError() {

    }

    /**
     * 点击tab栏切换时触发
     *
     * @param position 不同模块栏position不同
     */
    @Override
    public void onTabSelected(int position) {
        //标记切换后Fragment的tag
        String fragmentTag = "";
        // Positions 0, 1 and 2 map to home, music and mine; each fragment is created once and
        // reused on later taps.
        switch (position) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment.newInstance();
                }
                fragmentTag = HomeFragment.class.getSimpleName();
                mCurrentFragment = mHomeFragment;
                break;
            case 1:
                if (mMusicFragment == null) {
                    mMusicFragment = MusicFragment.newInstance();
                }
                fragmentTag = MusicFragment.class.getSimpleName();
                mCurrentFragment = mMusicFragment;
                break;
            case 2:
                if (mMineFragment == null) {
                    mMineFragment = MineFragment.newInstance();
                }
                fragmentTag = MineFragment.class.getSimpleName();
                mCurrentFragment = mMineFragment;
                break;
        }

        //将创建的fragment加入CacheTag中
        if (!mFragmentTags.contains(fragmentTag)) {
            // The tag list grows by at most one entry per distinct tag, so it tracks only the
            // fragments shown so far.
            mFragmentTags.add(fragmentTag);
        }
        //修改activity中的Fragment布局
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        //获取当前需添加的fragment 如果当前fragment==mCurrentFragment说明之前已经add过了
        Fragment tagCurrFragment = mFragmentManager.findFragmentByTag(fragmentTag);
        // A fragment found under the tag that is not the cached instance, such as one the manager
        // restored after the activity was recreated, is removed and replaced by the cached one; if
        // it is the same instance, nothing is added again.
        if (tagCurrFragment == null || tagCurrFragment != mCurrentFragment) {
            //如果存在该Fragment则删除
            if (tagCurrFragment != null) {
                transaction.remove(tagCurrFragment);
            }
            transaction.add(R.id.fl_main_container, mCurrentFragment, fragmentTag);
        }
        //获取Activity中缓存所有Fragment 从缓存中隐藏所有的Fragment
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (null != fragments && fragments.size() > 0) {
            for (int j = 0; j < fragments.size(); j++) {
                for (String cacheTag : mFragmentTags) {
                    Fragment cacheFragment = mFragmentManager.findFragmentByTag(cacheTag);
                    //隐藏 非当前的Fragment
                    if (null != cacheFragment && cacheFragment != mCurrentFragment) {
                        transaction.hide(cacheFragment);
                    }
                }
            }
        }
        //显示当前Fragment
        transaction.show(mCurrentFragment);
        //提交事务
        transaction.commitAllowingStateLoss();
    }

    /**
     * 监听手机回退键 两次回退退出整个程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back key-down events are intercepted; all other keys fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first press always shows the hint. Example: a press at
            // t and another at t+1500 ms exits; a second press at t+2500 ms only shows the hint
            // again and restarts the window.
            if (System.currentTimeMillis() - exitTime > INTERVAL) {
                exitTime = System.currentTimeMillis();
                ToastUtil.show("再按一次退出程序");
            } else {
                // Exit goes through ScreenManager rather than finish().
                ScreenManager.getInstance().popAllActivity();
            }
            // Consuming every back press keeps the default handling from finishing this activity
            // on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
