// Stand-in for the ad network's loaders (the ad network is not rebuilt): no ad is ever served.
package com.weltario.jita.config;

import android.content.Context;
import android.widget.FrameLayout;

public class ADCallBackUtils {

    /**
     * 插屏广告：没有广告可出，回调直接听到广告关闭
     */
    public static void loadCSJInteractionCSJAd(Context context, String appId, long codeId, ADCallBack callBack, boolean isCheckReward) {
        callBack.onClose();
    }

    /**
     * 信息流广告：没有广告可出，容器留空
     */
    public static void showInfoCSJAD(Context context, FrameLayout container, boolean isCheckReward, boolean isShowClose) {
        container.removeAllViews();
    }
}
