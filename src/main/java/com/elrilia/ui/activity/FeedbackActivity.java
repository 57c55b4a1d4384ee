/*
 * Feedback form that sends the user's text and optional contact through Bugly as a
 * caught-exception report rather than through a server API, then closes the screen.
 */
package com.elrilia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilia.App;
import com.elrilia.R;
import com.neo.duan.mvp.present.BasePresenter;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.CrashModule;
import com.tencent.bugly.crashreport.CrashReport;

public class FeedbackActivity extends BaseActivity {

    /**
     * Scene tag attached to the report, so feedback reports can be told apart from real crashes in
     * Bugly.
     */
    private static final int FEEDBACK_TAG = 66611;

    @BindView(R.id.edt_feedback_question)
    EditText mEdtQuestion;
    @BindView(R.id.edt_feedback_contract)
    EditText mEdtContact;

    public static Intent getActivityIntent(Context context) {
        return new Intent(context, FeedbackActivity.class);
    }

    @Override
    public void initTop() {
        enableTitle(true, "帮助与反馈");
    }

    @Override
    public void initLayouts() {
        setContentView(R.layout.activity_feedback);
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

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_feedback_up)
    public void onClickUp() {
        String question = mEdtQuestion.getText().toString().trim();
        String contact = mEdtContact.getText().toString().trim();
        // Both fields are trimmed, so input made only of whitespace counts as empty.
        if (TextUtils.isEmpty(question)) {
            showMsg("请输入反馈,我将不断为你改进");
        } else {
            // Contact is optional; a placeholder stands in so the message always has both parts.
            if (TextUtils.isEmpty(contact)) contact = "空";
            String feedback = "反馈信息：" + question + "  \n联系方式：" + contact;
            //采用 bugly 动态传输崩溃日志带的方式，进行反馈
            CrashReport.setUserSceneTag(App.getInstance(), FEEDBACK_TAG);
            // The feedback text becomes the exception message, which is what the report carries.
            Throwable throwable = new IllegalArgumentException(feedback);
            // Initializes Bugly's crash module with a default strategy before the report is
            // posted.
            CrashModule.getInstance().init(App.getInstance(), false, new BuglyStrategy());
            CrashReport.postCatchedException(throwable);
            showMsg("感谢您的反馈，我将不断为你改进");
            closeActivity();
        }
    }

}
