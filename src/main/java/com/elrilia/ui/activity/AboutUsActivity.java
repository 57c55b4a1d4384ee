package com.elrilia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.elrilia.R;
import com.elrilia.manager.IntentManager;
import com.neo.duan.mvp.present.BasePresenter;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    private static final String STATEMENT = "" +
            "本软件内容来源于网络，我们尊重他人知识产权及合法权益，用户也应该尊重他人知识产权和其他合法权益。" +
            "在你使用本软件过程中如果您认为您的著作权/信息网络传播权被侵犯，请发送邮件信息到contact@gtp.example中和我们取得联系，" +
            "出具权利通知(保证权利通知并未失实，否则相关法律责任由出具人承担)，并详细说明侵犯的内容，" +
            "核实后我们将删除相关内容并断开相关链接。";

    @BindView(R.id.tv_about_statement)
    TextView mTvStatement;

    public static Intent getActivityIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @Override
    public void initTop() {
        enableTitle(true, "关于我们");
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public void initViews() {
        mTvStatement.setText(STATEMENT);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initListeners() {
        findViewById(R.id.iv_about_logo).setOnLongClickListener(v -> {
            IntentManager.getInstance().goAdminActivity(mContext);
            // Returning false leaves the long press unconsumed, so a click listener on the logo,
            // if one is set, may still run.
            return false;
        });
    }

    @Override
    public void initData() {

    }
}
