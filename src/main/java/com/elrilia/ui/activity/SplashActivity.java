/*
 * Launch screen that asks for the app's permissions and, when all are granted, initialises
 * app-wide state and opens the main screen after 1.5 seconds. If any are refused, a dialog lets
 * the user ask again or exit by closing every tracked activity. UpdateMusicService is started on
 * each create, whatever the permission result.
 */
package com.elrilia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.elrilia.App;
import com.elrilia.R;
import com.elrilia.manager.IntentManager;
import com.elrilia.service.UpdateMusicService;
import com.elrilia.ui.dialog.CommonDialog;
import com.neo.duan.manager.ScreenManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 *      launcher图
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        checkPermission();

        Intent intent = new Intent(this, UpdateMusicService.class);
        startService(intent);
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * 检查权限
     */
    protected void checkPermission() {
        new RxPermissions(this)
                .request(App.getInstance().getPermissions())
                .subscribe(granted -> {
                    if (granted) {
                        App.getInstance().initDeviceAndApp();
                        // Opens the main screen after 1500 ms, and finish keeps this screen off
                        // the back stack.
                        new Handler()
                                .postDelayed(() -> {
                                    IntentManager.getInstance().goMainActivity(SplashActivity.this);
                                    finish();
                                }, 1500);
                    } else {
                        // The dialog is shown only while the activity is alive, since it cannot be
                        // attached to a finishing window.
                        if (!isFinishing()) {
                            showDialog();
                        }
                    }
                });
    }

    private void showDialog() {
        CommonDialog commonDialog = new CommonDialog(SplashActivity.this);
        String msg = "为了保证您正常地使用APP,当我们获取您的存储空间权限时，请点击允许，" +
                "拒绝后APP将无法正常运行。";
        commonDialog.setContentText(msg);
        commonDialog.setNegativeButtonText("退出");
        commonDialog.setOnNegativeButtonClickListener((dialog, view) -> {
            ScreenManager.getInstance().popAllActivity();
        });
        commonDialog.setOnPositiveButtonClickListener((dialog, view) -> {
            dialog.dismiss();
            // Retrying calls checkPermission again, so the request repeats until it is granted or
            // the user exits.
            checkPermission();
        });
        commonDialog.show();
    }

}
