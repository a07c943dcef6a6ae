/*
 * Tests MainActivity through its ActivityController: tab switching by radio button, new intent and
 * RxBus event; the good tab's visibility; the throttled back-to-home and the per-second play-time
 * count; the screen-on splash; and the tip dialog after 600 s of play. Each test opens the screen
 * with start(), and the @After hook destroys the activity. Play time ticks on AppTest's
 * TestScheduler, so tests advance that clock by hand and then idle the main looper so the updates
 * it posts run before the counts are checked.
 */
package com.weltario.jita.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hwangjr.rxbus.RxBus;
import com.weltario.jita.AppTest;
import com.weltario.jita.MApp;
import com.weltario.jita.R;
import com.weltario.jita.common.UserDataCacheManager;
import com.weltario.jita.frag.GoodListFragment;
import com.weltario.jita.frag.IndexNFragment;
import com.weltario.jita.frag.MineFragment;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The main screen: tabs, back, the splash on screen-on and the member tip after 600 s of play.
 */
public class MainActivityTest extends AppTest {
    /**
     * Set by start(); destroy checks it for null before use.
     */
    private ActivityController<MainActivity> controller;

    /** Opens the main screen; the empty server keeps the home tab's ranking call from failing. */
    private MainActivity start() {
        seed("[]");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    @After
    public void destroy() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /** The page on screen: the only resumed fragment. */
    private static Class<?> shown(MainActivity main) {
        // Idling first lets pending fragment transactions and lifecycle moves finish, so isResumed
        // is current.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Relies on MainViewPagerAdapter resuming only the current page; null comes back when
            // none is resumed.
            if (f.isResumed()) {
                return f.getClass();
            }
        }
        return null;
    }

    @Test
    public void tabsShowTheirPages() {
        MainActivity main = start();
        assertEquals(IndexNFragment.class, shown(main));
        // The good tab is visible while ads are on; goodTabHiddenWhenAdsOff checks the opposite
        // case.
        assertEquals(View.VISIBLE, main.mGood.getVisibility());
        main.mRbMine.performClick();
        assertEquals(MineFragment.class, shown(main));
        main.mGood.performClick();
        assertEquals(GoodListFragment.class, shown(main));

        // An "index" extra of 0 returns to the home page and checks its radio button.
        controller.newIntent(new Intent().putExtra("index", 0));
        assertEquals(IndexNFragment.class, shown(main));
        assertTrue(main.mRbHome.isChecked());
        // The "TO_NEW_TAB" event with "2" moves the pager to item 2, which holds MineFragment.
        RxBus.get().post("TO_NEW_TAB", "2");
        assertEquals(MineFragment.class, shown(main));
        assertEquals(2, main.mViewPager.getCurrentItem());
    }

    @Test
    public void goodTabHiddenWhenAdsOff() {
        // Set before start(), because the tab's visibility is decided while the activity is set
        // up.
        ReflectionHelpers.setField(MApp.getInstance(), "adOpen", false);
        assertEquals(View.GONE, start().mGood.getVisibility());
    }

    @Test
    public void backGoesHomeOncePerTwoSeconds() {
        MainActivity main = start();
        // Back does not finish the activity; it starts the home screen instead.
        main.onBackPressed();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // A second back within the two seconds starts nothing.
        main.onBackPressed();
        assertNull(shadowOf(main).getNextStartedActivity());

        // home is in front now: today's play time does not grow until the app comes back
        UserDataCacheManager data = UserDataCacheManager.getInstance();
        // triggerActions runs only tasks already due, so this loops until the timer is subscribed
        // and its first tick has counted 1 s.
        waitFor(() -> {
            clock.triggerActions();
            return data.getTodayPlayTime() == 1;
        });
        controller.pause().stop();
        // With the activity stopped, 5 s of clock time adds nothing.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, data.getTodayPlayTime());
        controller.restart().resume();
        // After restart and resume the timer runs again: 1 s more gives 2.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, data.getTodayPlayTime());
    }

    @Test
    public void screenOnShowsSplashOncePerMinute() {
        MainActivity main = start();
        screenOn();
        // The first screen-on starts SplashRepeatActivity.
        assertEquals(SplashRepeatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        screenOn();
        // A second screen-on within the minute starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // SplashRepeatActivity finishes itself during setup.
        assertTrue(Robolectric.buildActivity(SplashRepeatActivity.class).setup().get().isFinishing());
    }

    private static void screenOn() {
        // The broadcast is delivered only when the main looper runs, hence the idle.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playTimeOver600sShowsMemberTip() {
        MainActivity main = start();
        waitFor(() -> {
            clock.triggerActions();
            return UserDataCacheManager.getInstance().getTodayPlayTime() == 1;
        });
        // 600 more ticks on top of the first give 601.
        clock.advanceTimeBy(600, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(601, UserDataCacheManager.getInstance().getTodayPlayTime());

        // The tip appears on resume, not while the timer ticks.
        controller.pause().resume();
        View decor = main.getWindow().getDecorView();
        assertNotNull(decor.findViewById(R.id.dialog_tips_msg));
        // Tapping submit while signed out shows the sign-in toast and starts a guest sign-in.
        decor.findViewById(R.id.dialog_tips_submit).performClick();
        assertTrue(ShadowToast.showedToast("请先登录"));
        waitFor(UserDataCacheManager.getInstance()::isLogin); // signed in as a guest for the next tap
        // No activity is started, and the dialog is gone from the window.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(decor.findViewById(R.id.dialog_tips_msg));
    }
}
