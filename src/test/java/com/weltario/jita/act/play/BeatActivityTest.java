/*
 * Tests BeatActivity's speed field, meter picker and play button, reading the results from
 * UserDataCacheManager's beat info, which the activity writes when it pauses or is torn down.
 * Sounds are checked through Robolectric's SoundPool shadow, and beat timing through AppTest's
 * TestScheduler, which is advanced by hand.
 */
package com.weltario.jita.act.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.media.SoundPool;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;

import com.weltario.jita.AppTest;
import com.weltario.jita.R;
import com.weltario.jita.common.UserDataCacheManager;
import com.weltario.jita.view.view.DropEditText;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The metronome: the speed rules, the picked meter's beats, and the settings kept between visits.
 */
public class BeatActivityTest extends AppTest {

    /** Robolectric's ListPopupWindow.show() only records the popup; this runs the real one. */
    @ForType(ListPopupWindow.class)
    interface RealListPopupWindow {
        @Direct
        void show();
    }

    /**
     * The single cache instance the activity writes to and the assertions read.
     */
    private static final UserDataCacheManager DATA = UserDataCacheManager.getInstance();

    @Test
    public void speedIsClampedAndFallsBackTo66() {
        ActivityController<BeatActivity> controller = Robolectric.buildActivity(BeatActivity.class).setup();
        EditText speed = controller.get().findViewById(R.id.beat_speed);
        // Pairs of typed text and stored speed: below 10 gives 10, above 500 gives 500, empty or
        // non-numeric text gives 66, and 120 is kept.
        String[][] cases = {{"5", "10"}, {"900", "500"}, {"", "66"}, {"abc", "66"}, {"120", "120"}};
        for (String[] c : cases) {
            speed.setText(c[0]);
            // The speed is stored on pause, so each case pauses before reading it.
            controller.pause();
            // The typed text is the assertion message, so a failure names its case.
            assertEquals(c[0], Integer.parseInt(c[1]), DATA.getBeatInfo("speed"));
            // Resuming lets the next case pause again.
            controller.resume();
        }
    }

    @Test
    public void thePickedMeterPlaysAndIsKept() {
        ActivityController<BeatActivity> controller = Robolectric.buildActivity(BeatActivity.class).setup();
        BeatActivity beat = controller.get();
        DropEditText meter = beat.findViewById(R.id.beat_jiezou);
        // With nothing saved, the meter starts at 1/4.
        assertEquals("1/4拍", meter.getText().toString());
        meter.performClick();
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        reflector(RealListPopupWindow.class, popup).show();
        // Row 3 of the popup is 4/4.
        assertTrue(popup.performItemClick(3));
        assertEquals("4/4拍", meter.getText().toString());

        ImageView play = beat.findViewById(R.id.beat_play);
        play.performClick();
        // Starting playback swaps the icon to pause.
        assertEquals(R.mipmap.icon_beat_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        // soundPool is a private field, read by reflection so its shadow can report what was
        // played.
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(beat, "soundPool"));
        // the clock is subscribed on a new thread; the first beat comes at once
        waitFor(() -> {
            clock.triggerActions();
            // The first beat of the bar plays R.raw.high.
            return pool.wasResourcePlayed(R.raw.high);
        });
        assertFalse(pool.wasResourcePlayed(R.raw.low));
        // One beat at the default 66 bpm is 60000 / 66 = 909 ms with integer division, so each
        // advance plays exactly one beat.
        clock.advanceTimeBy(60000 / 66, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // The second beat of 4/4 plays R.raw.low, and the third plays R.raw.middle.
        assertTrue(pool.wasResourcePlayed(R.raw.low));
        assertFalse(pool.wasResourcePlayed(R.raw.middle));
        clock.advanceTimeBy(60000 / 66, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pool.wasResourcePlayed(R.raw.middle));
        // A second tap stops playback and brings back the play icon.
        play.performClick();
        assertEquals(R.mipmap.icon_beat_play, shadowOf(play.getDrawable()).getCreatedFromResId());

        controller.pause().stop().destroy();
        // After teardown the picked row 3 and the speed 66 are kept.
        assertEquals(3, DATA.getBeatInfo("position"));
        assertEquals(66, DATA.getBeatInfo("speed"));
        // A new activity reads the kept position and shows 4/4 again.
        BeatActivity again = Robolectric.buildActivity(BeatActivity.class).setup().get();
        assertEquals("4/4拍", ((DropEditText) again.findViewById(R.id.beat_jiezou)).getText().toString());
    }
}
