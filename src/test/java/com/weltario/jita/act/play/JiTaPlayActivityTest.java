/*
 * Drives JiTaPlayActivity under Robolectric and checks it through its views and shadows. A fresh
 * activity is built before each test. String touches go to the parent view, so the activity's own
 * touch handling decides which string is hit. Played sounds are read back from the SoundPool
 * inside the activity. Timer-driven counters are stepped with the clock and waitFor that the class
 * gets from AppTest. A recording is checked in the record directory and then in the history list,
 * and chord tiles are checked by the resource their grid image came from.
 */
package com.weltario.jita.act.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.weltario.jita.AppTest;
import com.weltario.jita.R;
import com.weltario.jita.common.UserDataCacheManager;
import com.weltario.jita.utils.AudioRecordUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/**
 * The guitar screen: touched strings play, the type dialog switches the sound set, gongde counts
 * the seconds, the record button saves a wav file, and the chord box selects a chord.
 */
public class JiTaPlayActivityTest extends AppTest {
    /**
     * Kept besides the activity so a test can drive pause, stop, restart and resume on the same
     * instance.
     */
    private ActivityController<JiTaPlayActivity> controller;
    private JiTaPlayActivity activity;

    @Before
    public void open() {
        // setup() runs create, start and resume, so layout has happened and the string views have
        // the bounds that touch() reads.
        controller = Robolectric.buildActivity(JiTaPlayActivity.class).setup();
        activity = controller.get();
    }

    /** A touch at the centre of string button x_(i+1), in the parent view's coordinates. */
    private void touch(int action, int i) {
        ViewGroup keys = activity.findViewById(R.id.Keys);
        View string = keys.getChildAt(i);
        // Child bounds are relative to Keys, so the y centre is shifted by Keys' top. For example,
        // Keys at top 400 and a string spanning 100 to 160 give y = 530. This matches the parent's
        // coordinates only while Keys is a direct child of it.
        activity.findViewById(R.id.parent).dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                (string.getLeft() + string.getRight()) / 2f, keys.getTop() + (string.getTop() + string.getBottom()) / 2f, 0));
    }

    /** The pool of the sound set in use. */
    private ShadowSoundPool pool() {
        // Reads the private fields utils and mPool by name, so renaming either breaks these tests.
        // utils is read again on each call, so after the type switch this returns the new set's
        // pool.
        return shadowOf((SoundPool) ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "utils"), "mPool"));
    }

    @Test
    public void touchedStringsPlayAndTheTypeDialogSwitchesTheSet() {
        // Index 2 is the third string, so its sound is t0_3, and the fourth string has not sounded
        // yet.
        touch(MotionEvent.ACTION_DOWN, 2);
        assertTrue(pool().wasResourcePlayed(R.raw.t0_3));
        assertFalse(pool().wasResourcePlayed(R.raw.t0_4));
        // A move onto the next string sounds it without a new down.
        touch(MotionEvent.ACTION_MOVE, 3);
        assertTrue(pool().wasResourcePlayed(R.raw.t0_4));
        touch(MotionEvent.ACTION_UP, 3);
        // a finger put down off the strings and slid onto the last string sounds it once
        activity.findViewById(R.id.parent).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -10, -10, 0));
        touch(MotionEvent.ACTION_MOVE, 3);
        touch(MotionEvent.ACTION_MOVE, 3);
        // Two playbacks of t0_4: one from the earlier move in this test and one from the slide.
        // The repeated move on the same string adds none.
        assertEquals(2, pool().getResourcePlaybacks(R.raw.t0_4).size());
        touch(MotionEvent.ACTION_UP, 3);

        // Picking the dialog's gudian entry relabels the type button and switches to the t1 set,
        // whose first string plays t1_1.
        activity.findViewById(R.id.btn_type).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gudian).performClick();
        assertEquals("古典吉他", ((Button) activity.findViewById(R.id.btn_type)).getText().toString());
        touch(MotionEvent.ACTION_DOWN, 0);
        assertTrue(pool().wasResourcePlayed(R.raw.t1_1));
    }

    @Test
    public void gongdeGrowsByOneASecond() {
        UserDataCacheManager data = UserDataCacheManager.getInstance();
        // the timer is subscribed on an io thread; its first tick comes at once
        waitFor(() -> {
            // Due actions are run repeatedly until the first tick has been applied, since the
            // subscription is made on another thread.
            clock.triggerActions();
            return data.getTodayGongDe() == 1;
        });
        // Three more seconds give three more ticks: 1 + 3 = 4 for both today and total. Idling the
        // main looper lets those updates land.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, data.getTodayGongDe());
        assertEquals(4, data.getTotalGongDe());
        // sent home: no gongde until the screen is back
        controller.pause().stop();
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, data.getTodayGongDe());
        // Back on screen, one second raises the total from 4 to 5.
        controller.restart().resume();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, data.getTotalGongDe());
    }

    @Test
    public void aRecordingIsSavedAndListed() {
        Button record = activity.findViewById(R.id.btn_record);
        // without the microphone the reason is asked first; cancelling it records nothing
        record.performClick();
        activity.getWindow().getDecorView().findViewById(R.id.dialog_tips_cancel).performClick();
        assertEquals("开始录制", record.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        record.performClick();
        assertEquals("结束录制", record.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        record.performClick();
        // Exactly one file: the cancelled attempt wrote nothing. 44 bytes is the size of a
        // canonical WAV header, so the file holds at least a header.
        File[] files = AudioRecordUtils.getRecordDir(RuntimeEnvironment.getApplication()).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".wav") && files[0].length() >= 44);

        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_history).performClick();
        // The intent from the history button starts a RecordListActivity, whose first row is a
        // TextView holding the file name.
        Intent next = shadowOf(activity).getNextStartedActivity();
        RecordListActivity list = Robolectric.buildActivity(RecordListActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.act_list_rv);
        assertEquals(files[0].getName(), ((TextView) rows.getChildAt(0)).getText().toString());
    }

    @Test
    public void aTapSelectsAChordAndASecondTapClearsIt() {
        RecyclerView box = activity.findViewById(R.id.hexuan);
        // Tile 1 is Dm, the second entry of the default chord box.
        assertEquals("Dm", ((TextView) box.getChildAt(1).findViewById(R.id.rtv)).getText().toString());
        box.getChildAt(1).performClick();
        // Selecting tile 1 leaves tile 0 with the plain grid; tapping tile 1 again turns it back
        // to the plain grid.
        assertEquals(R.mipmap.ic_chords_grid_selected, grid(box, 1));
        assertEquals(R.mipmap.ic_chords_grid, grid(box, 0));
        box.getChildAt(1).performClick();
        assertEquals(R.mipmap.ic_chords_grid, grid(box, 1));
    }

    /** The grid image of tile i, after the box has redrawn. */
    private static int grid(RecyclerView box, int i) {
        // Idle first, so the adapter's rebinding after the click has run before the image is read.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView ccw = box.getChildAt(i).findViewById(R.id.ccw);
        // Returns the resource id the drawable was loaded from, which the tests compare with
        // mipmap ids.
        return shadowOf(ccw.getDrawable()).getCreatedFromResId();
    }
}
