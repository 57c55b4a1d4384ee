/*
 * Wires MineFragment to its inflated layout: it assigns the two ClickItemView fields and attaches
 * seven click listeners that call the matching handler methods. Each view that got a listener is
 * kept in a field so unbind can detach it. The constructor runs on the UI thread once the layout
 * exists. unbind is valid only once.
 */
package com.elrilia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrilia.R;
import com.neo.duan.ui.widget.ClickItemView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already cleared.
     */
    private MineFragment target;

    /**
     * These views are kept only so unbind can remove their listeners.
     */
    private View checkUpdateView;
    private View clearCacheView;
    private View collectionView;
    private View payView;
    private View scoreView;
    private View feedbackView;
    private View aboutUsView;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing from the layout; the description string
        // names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.civ_mine_check_update, "field 'mCivCheckUpdate' and method 'onClickCheckUpdate'");
        // castView checks the found view is a ClickItemView before it is stored in the fragment
        // field.
        target.mCivCheckUpdate = Utils.castView(view, R.id.civ_mine_check_update, "field 'mCivCheckUpdate'", ClickItemView.class);
        checkUpdateView = view;
        // ButterKnife's debouncing listener drops further clicks until the current one has been
        // handled, so a double tap does not open two dialogs or screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCheckUpdate();
            }
        });

        view = Utils.findRequiredView(source, R.id.civ_mine_clear_cache, "field 'mCivClearCache' and method 'onClickClearCache'");
        target.mCivClearCache = Utils.castView(view, R.id.civ_mine_clear_cache, "field 'mCivClearCache'", ClickItemView.class);
        clearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClearCache();
            }
        });

        // Method-only bindings: the view gets a listener but no fragment field is set.
        view = Utils.findRequiredView(source, R.id.civ_mine_collection, "method 'onClickCollection'");
        collectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCollection();
            }
        });

        view = Utils.findRequiredView(source, R.id.civ_mine_pay, "method 'onClickPay'");
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPay();
            }
        });

        view = Utils.findRequiredView(source, R.id.civ_mine_score, "method 'onClickScore'");
        scoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickScore();
            }
        });

        view = Utils.findRequiredView(source, R.id.civ_mine_feedback, "method 'onClickFeedback'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFeedback();
            }
        });

        view = Utils.findRequiredView(source, R.id.civ_mine_about_us, "method 'onClickAboutUs'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAboutUs();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local and nulled first, so a second call hits the null check and throws.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's references so it no longer holds the destroyed view hierarchy.
        target.mCivCheckUpdate = null;
        target.mCivClearCache = null;

        // Detaching each listener removes the link from the view back to the fragment through the
        // anonymous listener.
        checkUpdateView.setOnClickListener(null);
        checkUpdateView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        collectionView.setOnClickListener(null);
        collectionView = null;
        payView.setOnClickListener(null);
        payView = null;
        scoreView.setOnClickListener(null);
        scoreView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
    }
}
