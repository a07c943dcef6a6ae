package com.weltario.jita.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weltario.jita.AppTest;
import com.weltario.jita.MApp;
import com.weltario.jita.common.UserDataCacheManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * MainActivity for a signed-in user: the member tag and gongde from the server, and the upload of
 * today's gongde on resume.
 */
public class MainActivityGongDeTest extends AppTest {

    @Test
    public void memberTagSetsRewardAndServerGongdeOnlyRaisesLocalCounts() {
        seed("[" + user(1, "甲", 100, "年费会员") + "]");
        signIn(1, "甲");
        UserDataCacheManager cache = UserDataCacheManager.getInstance();
        cache.setTodayGongde(500);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MApp.getInstance().getUserGongDeInfou() != null && cache.isReward());
        assertEquals(1000, cache.getTotalGongDe());
        assertEquals(500, cache.getTodayGongDe());
        // a member gets no ad on resume, but today's gongde is still uploaded
        controller.pause().resume();
        waitFor(() -> call("GET", "api/gongde/info", "token-1", null).contains("\"todayGongde\":500,"));
    }

    @Test
    public void resumeUploadsTodaysGongdeOnlyWhen30OrMoreAway() {
        // backend calls run at once on the calling thread, so a call not made is known at once
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        seed("[" + user(1, "甲", 100, null) + "]");
        signIn(1, "甲");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MApp.getInstance().getUserGongDeInfou() != null);
        UserDataCacheManager.getInstance().setTodayGongde(129);
        controller.pause().resume();
        assertTrue(call("GET", "api/gongde/info", "token-1", null).contains("\"todayGongde\":100,"));
        UserDataCacheManager.getInstance().setTodayGongde(130);
        controller.pause().resume();
        assertTrue(call("GET", "api/gongde/info", "token-1", null).contains("\"todayGongde\":130,"));
    }
}
