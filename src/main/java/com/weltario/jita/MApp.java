/*
 * Keeps app-wide state for the process: the resumed activity, a started-activity count for
 * foreground checks, an IWXAPI client, the ad switch read from resources, and the latest member
 * and merit records that other screens set. onCreate must run before any getter is used, because
 * getInstance returns null until onCreate stores this instance, and most fields are filled there.
 * The ad checks combine the resource flag with the reward flag kept by UserDataCacheManager.
 */
package com.weltario.jita;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.kwad.sdk.utils.PreferencesUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weltario.jita.bean.UserMemberInfo;
import com.weltario.jita.bean.gongde.UserGongDeInfo;
import com.weltario.jita.common.UserDataCacheManager;

/**
 * Application：当前界面、屏幕参数、微信、广告开关和最近一次的会员与功德信息
 */
public class MApp extends Application {

    private static MApp instance;

    private DisplayMetrics metrics;
    private Activity curActivity;
    private IWXAPI wxapi;
    private boolean adOpen;
    private UserMemberInfo userMemberInfo;
    private UserGongDeInfo userGongDeInfou;
    /**
     * Goes up in onActivityStarted and down in onActivityStopped. When one activity replaces
     * another, the new one starts before the old one stops, so the count stays above 0 during the
     * switch.
     */
    private int startedActivities;

    public static MApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Created empty here. getMetrics returns this same instance, so any caller that fills it
        // shares the values with every other caller.
        metrics = new DisplayMetrics();
        adOpen = getResources().getBoolean(R.bool.ad_open);
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        PreferencesUtils.init(this);
        // These callbacks feed getCurActivity and isForeground. The other lifecycle hooks are left
        // empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Each resume overwrites the pointer, so a dialog-style activity that resumes
                // later replaces the previous one.
                curActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is still the recorded one. If another
                // activity resumed in between, that newer pointer is kept.
                if (curActivity == activity) {
                    curActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public DisplayMetrics getMetrics() {
        return metrics;
    }

    /**
     * 最近进入前台的界面
     */
    public Activity getCurActivity() {
        return curActivity;
    }

    /**
     * 有界面在前台（至少一个界面已 start 未 stop）
     */
    public boolean isForeground() {
        return startedActivities > 0;
    }

    public IWXAPI getWxapi() {
        return wxapi;
    }

    /**
     * 渠道版本号，"1" 时上报激活、注册和付费
     */
    public String getCustomerVersionCode() {
        return getString(R.string.customer_version_code);
    }

    /**
     * 广告开关打开时可以出广告；isCheckReward 为 true 时打赏会员不出广告
     */
    public boolean isCanAd(boolean isCheckReward) {
        // Example: with ad_open true and the reward flag set, isCanAd(true) is false and
        // isCanAd(false) is true. With ad_open false, both calls are false.
        return adOpen && !(isCheckReward && UserDataCacheManager.getInstance().isReward());
    }

    /**
     * 插屏广告，规则同 isCanAd
     */
    public boolean isCanHAd(boolean isCheckReward) {
        return isCanAd(isCheckReward);
    }

    public UserGongDeInfo getUserGongDeInfou() {
        return userGongDeInfou;
    }

    public void setUserGongDeInfou(UserGongDeInfo userGongDeInfou) {
        this.userGongDeInfou = userGongDeInfou;
    }

    public UserMemberInfo getUserMemberInfo() {
        return userMemberInfo;
    }

    public void setUserMemberInfo(UserMemberInfo userMemberInfo) {
        this.userMemberInfo = userMemberInfo;
    }
}
