// Stand-in for the ad network's attribution uploads (the ad network is not rebuilt): nothing is uploaded.
package com.weltario.jita.utils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AdCommonBizUtils {

    /**
     * 次日留存上报
     */
    public static void uploadActiveNextDay(List<Disposable> subscriptions) {
    }

    /**
     * 激活上报
     */
    public static void uploadActive(List<Disposable> subscriptions) {
    }

    /**
     * 注册上报
     */
    public static void uploadRegister(List<Disposable> subscriptions) {
    }

    /**
     * 付费上报
     */
    public static void uploadPay(List<Disposable> subscriptions) {
    }
}
