/*
 * Shows the member status from the record cached in MApp and wires the pay button to a toast.
 * initData reads MApp.getUserMemberInfo, which holds whatever another screen last set, or null.
 */
package com.weltario.jita.act.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.weltario.jita.MApp;
import com.weltario.jita.R;
import com.weltario.jita.bean.UserMemberInfo;
import com.weltario.jita.utils.FStatusBarUtil;
import com.weltario.jita.view.view.CustomerToast;
import com.weltario.lib.act.BaseActivity;

/**
 * 会员：当前会员状态和开通入口。支付是替身（没有接入任何支付），总是回答未支付。
 */
public class MemberActivity extends BaseActivity {

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, MemberActivity.class));
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.act_member;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FStatusBarUtil.setTransparentForImageView(this, null);
        findViewById(R.id.act_member_iv_back).setOnClickListener(v -> finish());
        // Tapping the button only shows a toast.
        findViewById(R.id.act_member_btn_pay).setOnClickListener(v -> CustomerToast.showToast(mContext, "支付未完成", false));
    }

    @Override
    protected void initData() {
        // A null record and an empty memberTag both count as not a member. Example: memberTag ""
        // shows the non-member text.
        UserMemberInfo memberInfo = MApp.getInstance().getUserMemberInfo();
        ((TextView) findViewById(R.id.act_member_tv_status)).setText(memberInfo == null || TextUtils.isEmpty(memberInfo.memberTag)
                ? "你还不是会员" : "当前会员：" + memberInfo.memberTag);
    }
}
