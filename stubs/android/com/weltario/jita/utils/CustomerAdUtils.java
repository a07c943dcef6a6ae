// Stand-in for the ad network's banner and interstitial (the ad network is not rebuilt): no ad is ever served.
package com.weltario.jita.utils;

import android.content.Context;
import android.view.View;

import com.youth.banner.Banner;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CustomerAdUtils {

    /**
     * 横幅广告：没有广告可出，横幅收起
     */
    public static void loadBanner(Banner banner, Context context, List<Disposable> subscriptions) {
        banner.setVisibility(View.GONE);
    }

    /**
     * 插屏广告：没有广告可出
     */
    public static void loadChaPing(Context context, List<Disposable> subscriptions) {
    }
}
