/*
 * Tests HeXuanActivity's grid of saved chords, with a "+" tile after them. Tapping a tile draws
 * that chord, tv2 opens the editor for it, "+" opens the editor to add one, and a tile's delete
 * button removes its chord. A new activity is opened before each test, and the grid is read
 * through its attached children after the main looper has idled.
 */
package com.weltario.jita.act.play;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.weltario.jita.AppTest;
import com.weltario.jita.R;
import com.weltario.jita.common.UserDataCacheManager;
import com.weltario.jita.utils.MyMusicUtils;
import com.weltario.jita.view.view.Chord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The chord manager: the saved chords with "+" last, a tapped chord drawn, deleting, and the ways
 * into the chord editor.
 */
public class HeXuanActivityTest extends AppTest {
    private ActivityController<HeXuanActivity> controller;
    private HeXuanActivity activity;
    private RecyclerView grid;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(HeXuanActivity.class).setup();
        activity = controller.get();
        grid = activity.findViewById(R.id.hexuan);
    }

    /** The tiles as shown, after the grid has redrawn. */
    private List<View> tiles() {
        // Idling lets the adapter's changes be laid out before the children are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> tiles = new ArrayList<>();
        // Only attached children are read, so only tiles that were laid out are seen.
        for (int i = 0; i < grid.getChildCount(); i++) {
            tiles.add(grid.getChildAt(i));
        }
        return tiles;
    }

    private static String name(View tile) {
        return ((TextView) tile.findViewById(R.id.rtv)).getText().toString();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (View tile : tiles()) {
            names.add(name(tile));
        }
        return names;
    }

    private View tile(String name) {
        for (View tile : tiles()) {
            if (name(tile).equals(name)) {
                return tile;
            }
        }
        // Fails with the chord name when no tile shows it.
        throw new AssertionError(name + " not shown");
    }

    private static List<String> saved() {
        // A copy of the saved chord names, in getHeXuan's key order.
        return new ArrayList<>(UserDataCacheManager.getInstance().getHeXuan().keySet());
    }

    @Test
    public void aTappedChordIsDrawnAndEditedAndPlusAddsOne() {
        // With nothing changed, the grid shows the six saved chords and "+" last.
        assertEquals(Arrays.asList("C", "Dm", "Em", "F", "G", "Am", "+"), names());
        tile("F").performClick();
        assertEquals("F", ((TextView) activity.findViewById(R.id.sadw)).getText().toString());
        Chord drawn = ReflectionHelpers.getField(activity.findViewById(R.id.chordView), "chord");
        // The first voicing of F in MyMusicUtils.F is the one drawn.
        assertArrayEquals(MyMusicUtils.F.get("F")[0].frets, drawn.getFrets());

        // tv2 opens BianJiAct with the shown chord's name as "Key", which makes its save replace
        // that chord.
        activity.findViewById(R.id.tv2).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(BianJiAct.class.getName(), edit.getComponent().getClassName());
        assertEquals("F", edit.getStringExtra("Key"));
        tile("+").performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(BianJiAct.class.getName(), add.getComponent().getClassName());
        // "+" sends the Key that makes BianJiAct's save append a new chord.
        assertEquals("叼你", add.getStringExtra("Key"));
    }

    @Test
    public void deletedChordsLeaveTheSavedSetAndAnEmptySetShowsOnlyPlus() {
        // The delete button is inside each tile, so one tap removes just that chord from the saved
        // set and from the grid.
        tile("Dm").findViewById(R.id.del).performClick();
        assertEquals(Arrays.asList("C", "Em", "F", "G", "Am"), saved());
        assertEquals(Arrays.asList("C", "Em", "F", "G", "Am", "+"), names());
        // saved() returns a new list, so chords deleted during the loop do not change what is
        // iterated.
        for (String name : saved()) {
            tile(name).findViewById(R.id.del).performClick();
        }
        assertTrue(saved().isEmpty());
        // After the last delete, the grid shows only "+" once the activity has been paused and
        // resumed.
        controller.pause().resume();
        assertEquals(Collections.singletonList("+"), names());
    }
}
