/*
 * Shows a tip QR code image inside a BaseDialog. The constructor stores which payment type to
 * show. initContentView sets the title, hides the button, sizes the image to two thirds of the
 * screen width and picks the drawable from that type. Tapping the image or outside the dialog
 * closes it.
 */
package com.elrilia.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrilia.R;
import com.neo.duan.utils.DeviceUtils;

/**
 * 打赏Dialog
 */
public class PayDialog extends BaseDialog {
    public static final int TYPE_ALI = 1;
    public static final int TYPE_WECHAT = 2;

    private int mType;

    public PayDialog(Context context, int type) {
        super(context);
        mType = type;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected View setContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay, null);
    }

    @Override
    protected void initContentView(View contentView) {
        // A title already set before this point is kept; only an empty one is replaced by the
        // default.
        if (TextUtils.isEmpty(titleStr)) {
            titleStr = "赞赏鼓励";
        }
        setTitleText(titleStr);
        btnButton.setVisibility(View.GONE);
        divider.setVisibility(View.INVISIBLE);

        //设置二维码
        ImageView ivQrCode = contentView.findViewById(R.id.iv_dialog_pay_qr_code);
        ivQrCode.setOnClickListener(v -> dismiss());
        //设置二维码图片的大小，为屏幕宽度的三分之二
        int screenWidth = DeviceUtils.getScreenWidth(getContext());
        // The square side is cast down to an int: a 1080-pixel-wide screen gives 720.
        int newSide = (int) (screenWidth * (2.0 / 3));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(newSide, newSide);
        ivQrCode.setLayoutParams(layoutParams);
        switch (mType) {
            case TYPE_ALI:
                ivQrCode.setImageResource(R.drawable.ic_ali_pay);
                break;
            case TYPE_WECHAT:
                ivQrCode.setImageResource(R.drawable.ic_wechat_pay);
                break;
            // Any type other than the two constants falls back to the Ali image.
            default:
                ivQrCode.setImageResource(R.drawable.ic_ali_pay);
                break;
        }
    }
}
