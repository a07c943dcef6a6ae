/*
 * Shows the full today's merit ranking in a list. initView sets up the shared list layout with a
 * type-1 GongDeRankingRvAdapter, and initData requests the ranking through
 * MYEnpcryptionRetrofitWrapper, fills the adapter and toggles the empty label. The request is
 * added to the inherited mSubscriptions. The load dialog opens before the request and is hidden on
 * both success and error.
 */
package com.weltario.jita.act.play;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltario.jita.R;
import com.weltario.jita.adpt.GongDeRankingRvAdapter;
import com.weltario.jita.http.MYEnpcryptionRetrofitWrapper;
import com.weltario.jita.http.MYRetrofitUtil;
import com.weltario.jita.utils.FStatusBarUtil;
import com.weltario.jita.view.view.CustomerToast;
import com.weltario.lib.act.BaseActivity;

/**
 * 今日功德排行（全部）
 */
public class PlayRankingActivity extends BaseActivity {

    private GongDeRankingRvAdapter mAdapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PlayRankingActivity.class));
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.act_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FStatusBarUtil.setTransparentForImageView(this, null);
        findViewById(R.id.act_list_iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.act_list_tv_title)).setText("今日功德榜");
        RecyclerView recyclerView = findViewById(R.id.act_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GongDeRankingRvAdapter(mContext);
        mAdapter.setType(1);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        showLoadDialog();
        mSubscriptions.add(MYEnpcryptionRetrofitWrapper.getInstance()
                .getGongDeRankingByType("1", "100", "country", "1")
                .subscribe(records -> {
                    hideLoadDialog();
                    mAdapter.setChangedData(records);
                    // Each response replaces the whole list. An empty result shows the empty label
                    // instead of a blank list.
                    findViewById(R.id.act_list_tv_empty).setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> {
                    hideLoadDialog();
                    // An APIException carries its own message field, which is shown instead of
                    // getMessage. Any other throwable shows its getMessage text.
                    if (throwable instanceof MYRetrofitUtil.APIException) {
                        CustomerToast.showToast(mContext, ((MYRetrofitUtil.APIException) throwable).message, false);
                    } else {
                        CustomerToast.showToast(mContext, throwable.getMessage(), false);
                    }
                }));
    }
}
