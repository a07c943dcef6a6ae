/*
 * Launch screen that makes the status bar transparent over its layout. In initData it opens
 * MainActivity right away.
 */
package com.weltario.jita.act;

import android.content.Intent;
import android.os.Bundle;

import com.weltario.jita.R;
import com.weltario.jita.utils.FStatusBarUtil;
import com.weltario.lib.act.BaseActivity;

/**
 * 启动页：进入主界面并关闭自己
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.act_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FStatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initData() {
        // 广告网络是替身，不出开屏广告，直接进入主界面
        goToMainActivity();
    }

    private void goToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Without finish, pressing Back on the main screen would return to this screen.
        finish();
    }
}
