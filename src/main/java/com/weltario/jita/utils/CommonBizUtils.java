// Stand-in for sign-in (the sign-in service is not rebuilt): a signed-out tap signs the user in as a
// new guest through the backend's api/user/guest call, and the next tap goes through signed in.
package com.weltario.jita.utils;

import android.content.Context;

import com.weltario.jita.bean.UserInfo;
import com.weltario.jita.common.UserDataCacheManager;
import com.weltario.jita.http.MYEnpcryptionRetrofitWrapper;
import com.weltario.jita.http.MYRetrofitUtil;
import com.weltario.jita.view.view.CustomerToast;
import com.weltario.lib.utils.ToastUtil;

import io.reactivex.functions.Consumer;

public class CommonBizUtils {

    /**
     * 已登录返回 true；未登录时提示先登录并返回 false，同时以游客身份登录（替身），保存了用户就是已登录。
     */
    public static boolean isLogin(Context context) {
        if (UserDataCacheManager.getInstance().isLogin()) {
            return true;
        }
        ToastUtil.showMidleToast("请先登录");
        MYEnpcryptionRetrofitWrapper.getInstance().guestLogin().subscribe(new Consumer<UserInfo>() {
            @Override
            public void accept(UserInfo userInfo) throws Exception {
                UserDataCacheManager.getInstance().saveUserInfo(userInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof MYRetrofitUtil.APIException) {
                    CustomerToast.showToast(context, ((MYRetrofitUtil.APIException) throwable).message, false);
                } else {
                    CustomerToast.showToast(context, throwable.getMessage(), false);
                }
            }
        });
        return false;
    }
}
