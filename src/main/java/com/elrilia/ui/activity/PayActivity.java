/*
 * Shows two payment QR code images side by side, sized to the screen width, and opens a PayDialog
 * of the matching type when one is tapped. The click handlers are bound through @OnClick, so there
 * are no listeners, presenter or data to load.
 */
package com.elrilia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilia.R;
import com.elrilia.ui.dialog.PayDialog;
import com.neo.duan.mvp.present.BasePresenter;
import com.neo.duan.utils.DeviceUtils;
import com.neo.duan.utils.ScreenUtils;

public class PayActivity extends BaseActivity {

    @BindView(R.id.iv_ali_pay_qr_code)
    ImageView mIvAliQrCode;
    @BindView(R.id.iv_wechat_pay_qr_code)
    ImageView mIvWeChatQrCode;

    public static Intent getActivityIntent(Context context) {
        return new Intent(context, PayActivity.class);
    }

    @Override
    public void initTop() {
        enableTitle(true, "赞赏鼓励");
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_pay);
    }

    @Override
    public void initViews() {

        int screenWidth = DeviceUtils.getScreenWidth(mContext);
        int divider = (int) ScreenUtils.dpToPx(mContext, 10f);

        // Leaves room for three 10dp gaps and splits the rest into two squares: on a 1080px screen
        // where 10dp is 30px, width = (1080 - 90) / 2 = 495.
        int width = (int) ((screenWidth - divider * 3) / 2f);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(width, width);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width, width);
        mIvAliQrCode.setLayoutParams(params1);
        mIvWeChatQrCode.setLayoutParams(params2);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_ali_pay_qr_code)
    public void onClickAli() {
        // Each image opens PayDialog with its own type.
        PayDialog dialog = new PayDialog(mContext, PayDialog.TYPE_ALI);
        dialog.show();
    }

    @OnClick(R.id.iv_wechat_pay_qr_code)
    public void onClickWechat() {
        PayDialog dialog = new PayDialog(mContext, PayDialog.TYPE_WECHAT);
        dialog.show();
    }
}
