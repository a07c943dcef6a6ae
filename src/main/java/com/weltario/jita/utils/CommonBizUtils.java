package com.weltario.jita.utils;

import android.content.Context;

import com.weltario.jita.common.UserDataCacheManager;
import com.weltario.lib.utils.ToastUtil;

public class CommonBizUtils {

    /**
     * 已登录返回 true；未登录时提示先登录并返回 false。登录是替身：保存了用户就是已登录。
     */
    public static boolean isLogin(Context context) {
        if (UserDataCacheManager.getInstance().isLogin()) {
            return true;
        }
        ToastUtil.showMidleToast("请先登录");
        return false;
    }
}
