/*
 * Base for the app's fragments: when a subclass sets its content view, it applies the shared top
 * bar and background styling and then binds the ButterKnife-annotated fields and click handlers
 * against that view. The Unbinder from that bind is kept so onDestroyView can release the
 * bindings. It also offers a one-entry menu dialog that saves a music entry to the collection
 * database unless an equal entry is already stored.
 */
package com.elrilia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elrilia.App;
import com.elrilia.R;
import com.elrilia.db.impl.CollectionDaoImpl;
import com.elrilia.entity.CollectionInfo;
import com.elrilia.entity.MusicInfo;
import com.elrilia.ui.dialog.SelectMenuDialog;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.ui.fragment.BaseAppFragment;
import com.neo.duan.utils.ListUtils;

import java.util.List;

public abstract class BaseFragment<P extends BasePresenter> extends BaseAppFragment<P> {
    private Unbinder mUnBinder;

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        initBaseView();
        // Binding runs after the super call, against mContentView, and the returned Unbinder is
        // the only handle used to release it later.
        mUnBinder = ButterKnife.bind(this, mContentView);
    }

    /**
     * 初始化基础布局样式
     */
    private void initBaseView() {
        enableBottomLine(false);
        setTopBarBackgroundColor(R.color.green);
        setBackgroundColor(R.color.background);
        setTopBarTitleColor(android.R.color.white);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when setContentView was never called for this view, so there is nothing to unbind.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    /**
     * 显示选择菜单dialog
     *
     * @param info 数据实体bean
     */
    protected void showSelectMenuDialog(MusicInfo info) {
        SelectMenuDialog dialog = new SelectMenuDialog(mContext);
        dialog.setMenu(new String[]{"收藏"}, (menuDialog, item, position) -> {
            switch (position) {
                case 0://收藏
                    menuDialog.dismiss();

                    CollectionDaoImpl collectionDao = new CollectionDaoImpl(App.getInstance());
                    List<CollectionInfo> collectionList = collectionDao.getAll();
                    // The duplicate check loads every stored row and relies on List.contains, that
                    // is equals between stored entries and info; a null or empty list skips it.
                    if (!ListUtils.isEmpty(collectionList) && collectionList.contains(info)) {
                        showMsg("该谱已收藏");
                        return;
                    }

                    // The insert's boolean result alone decides which message is shown.
                    boolean isSuccess = collectionDao.insert(info);
                    showMsg(isSuccess ? "收藏成功" : "收藏失败");
                    break;
            }
        });
        dialog.show();
    }
}
