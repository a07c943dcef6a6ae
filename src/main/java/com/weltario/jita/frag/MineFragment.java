/*
 * Shows the signed-in user's nickname and today's and total merit counts from
 * UserDataCacheManager, refreshing both text views each time BaseFragment calls lazyLoad on
 * resume.
 */
package com.weltario.jita.frag;

import android.os.Bundle;
import android.widget.TextView;

import com.weltario.jita.R;
import com.weltario.jita.bean.UserInfo;
import com.weltario.jita.common.UserDataCacheManager;
import com.weltario.lib.fragment.BaseFragment;

/**
 * 我的：昵称和功德
 */
public class MineFragment extends BaseFragment {

    @Override
    protected int getChildViewLayoutRes() {
        return R.layout.frag_mine;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * 每次显示都刷新
     */
    @Override
    protected void lazyLoad() {
        // BaseFragment sets isInit once the layout is inflated and isVisible in onResume, so this
        // only runs once a view exists; with no cached user the name shows 未登录.
        if (isInit && isVisible) {
            UserInfo userInfo = UserDataCacheManager.getInstance().getUserInfo();
            ((TextView) getView().findViewById(R.id.frag_mine_tv_name)).setText(userInfo == null ? "未登录" : userInfo.nickName);
            ((TextView) getView().findViewById(R.id.frag_mine_tv_gongde)).setText("今日功德 " + UserDataCacheManager.getInstance().getTodayGongDe()
                    + "\n累计功德 " + UserDataCacheManager.getInstance().getTotalGongDe());
        }
    }
}
