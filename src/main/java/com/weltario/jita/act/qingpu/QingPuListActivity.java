/*
 * Opens the shared list layout with a sheet-music title and a working back button. initData loads
 * nothing, so the list gets no adapter and the empty label keeps whatever visibility the layout
 * sets.
 */
package com.weltario.jita.act.qingpu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.weltario.jita.R;
import com.weltario.jita.utils.FStatusBarUtil;
import com.weltario.lib.act.BaseActivity;

/**
 * 琴谱列表，还没有琴谱
 */
public class QingPuListActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, QingPuListActivity.class));
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.act_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FStatusBarUtil.setTransparentForImageView(this, null);
        findViewById(R.id.act_list_iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.act_list_tv_title)).setText("琴谱");
    }

    @Override
    protected void initData() {
    }
}
