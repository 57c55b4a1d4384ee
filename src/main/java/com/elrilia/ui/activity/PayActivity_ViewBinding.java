/*
 * Binds the two QR ImageViews of PayActivity, each as both a field and a click target: a debounced
 * click on the first calls onClickAli(), on the second onClickWechat(). The same views are held
 * again in private fields so unbind() can detach their listeners after nulling the activity's
 * fields.
 */
package com.elrilia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrilia.R;

/**
 * Binds the two QR images of PayActivity; a click on either opens its PayDialog.
 */
public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;
    private View viewAliPayQrCode;
    private View viewWechatPayQrCode;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the method; castView then checks that the view is
        // an ImageView before it is assigned.
        view = Utils.findRequiredView(source, R.id.iv_ali_pay_qr_code, "field 'mIvAliQrCode' and method 'onClickAli'");
        target.mIvAliQrCode = Utils.castView(view, R.id.iv_ali_pay_qr_code, "field 'mIvAliQrCode'", ImageView.class);
        viewAliPayQrCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAli();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat_pay_qr_code, "field 'mIvWeChatQrCode' and method 'onClickWechat'");
        target.mIvWeChatQrCode = Utils.castView(view, R.id.iv_wechat_pay_qr_code, "field 'mIvWeChatQrCode'", ImageView.class);
        viewWechatPayQrCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWechat();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAliQrCode = null;
        target.mIvWeChatQrCode = null;

        // Detaching the listeners drops the lambdas' hold on target, so the ImageViews no longer
        // reach the activity.
        viewAliPayQrCode.setOnClickListener(null);
        viewAliPayQrCode = null;
        viewWechatPayQrCode.setOnClickListener(null);
        viewWechatPayQrCode = null;
    }
}
