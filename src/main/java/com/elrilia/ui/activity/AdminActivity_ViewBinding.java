/*
 * Finds the query, add, read and write buttons in the source view and routes each click to the
 * matching AdminActivity method through ButterKnife's DebouncingOnClickListener, which drops a
 * repeat click that arrives before the first has been handled. Each button is also kept in a
 * private field only so unbind() can remove its listener, after which all four references are
 * dropped and a second unbind() throws.
 */
package com.elrilia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrilia.R;

/**
 * Wires the four buttons of AdminActivity to their click methods.
 */
public class AdminActivity_ViewBinding implements Unbinder {
    private AdminActivity target;
    private View viewAdminQuery;
    private View viewAdminAdd;
    private View viewAdminRead;
    private View viewAdminWrite;

    @UiThread
    public AdminActivity_ViewBinding(AdminActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, so the layout must contain
        // all four buttons.
        view = Utils.findRequiredView(source, R.id.btn_admin_query, "method 'onClickQuery'");
        viewAdminQuery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickQuery();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_admin_add, "method 'onClickAdd'");
        viewAdminAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_admin_read, "method 'onClickRead'");
        viewAdminRead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRead();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_admin_write, "method 'onClickWrite'");
        viewAdminWrite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWrite();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdminActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing each listener releases the anonymous class that holds target, so the buttons no
        // longer keep the activity reachable.
        viewAdminQuery.setOnClickListener(null);
        viewAdminQuery = null;
        viewAdminAdd.setOnClickListener(null);
        viewAdminAdd = null;
        viewAdminRead.setOnClickListener(null);
        viewAdminRead = null;
        viewAdminWrite.setOnClickListener(null);
        viewAdminWrite = null;
    }
}
