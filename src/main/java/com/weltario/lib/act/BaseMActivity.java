/*
 * Subclasses implement a no-argument initView; the Bundle variant forwards to it and drops the
 * saved state.
 */
package com.weltario.lib.act;

import android.os.Bundle;

import com.weltario.jita.act.BaseLandscapeActivity;

/**
 * 主界面的 activity 基类，initView 不带 Bundle
 */
public abstract class BaseMActivity extends BaseLandscapeActivity {

    protected abstract void initView();

    @Override
    protected void initView(Bundle savedInstanceState) {
        initView();
    }
}
