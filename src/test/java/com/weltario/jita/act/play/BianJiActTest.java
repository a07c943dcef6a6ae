/*
 * Opens BianJiAct with a "Key" extra and drives its two lists: rv1 holds roots, and rv2 holds the
 * chords of the picked root. Tests check the name label, the frets drawn by chordView and the
 * saved chord map after save. "叼你" is the Key that HeXuanActivity's "+" tile sends, and save then
 * appends the chord; the name of a saved chord as Key makes save swap that chord out.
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


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltario.jita.AppTest;
import com.weltario.jita.R;
import com.weltario.jita.common.UserDataCacheManager;
import com.weltario.jita.utils.MyMusicUtils;
import com.weltario.jita.view.view.Chord;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The chord editor: a root lists its chord table, a picked chord is drawn, and save adds it to the
 * saved chords or puts it in place of the chord being edited.
 */
public class BianJiActTest extends AppTest {

    private static BianJiAct open(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BianJiAct.class).putExtra("Key", key);
        // setup runs create, start and resume, so the lists are bound before rows are looked up.
        return Robolectric.buildActivity(BianJiAct.class, intent).setup().get();
    }

    /** The row showing text, scrolled into view. */
    private static View row(BianJiAct activity, int list, String text) {
        RecyclerView rv = activity.findViewById(list);
        // indexOf gives -1 for text the list lacks, and the view-holder lookup below then fails.
        int position = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().indexOf(text);
        // RecyclerView binds only rows in view; without scrolling,
        // findViewHolderForAdapterPosition can return null.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Each row's item view is the TextView itself.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(text, ((TextView) row).getText().toString());
        return row;
    }

    private static ArrayList<String> saved() {
        // The key order of getHeXuan is the order the assertions expect.
        return new ArrayList<>(UserDataCacheManager.getInstance().getHeXuan().keySet());
    }

    @Test
    public void aPickedChordIsDrawnAndSavedAtTheEnd() {
        BianJiAct activity = open("叼你");
        row(activity, R.id.rv1, "C#").performClick();
        RecyclerView chords = activity.findViewById(R.id.rv2);
        // Picking C# fills rv2 with exactly MyMusicUtils.C2's keys, in order.
        assertEquals(new ArrayList<>(MyMusicUtils.C2.keySet()), ((BaseQuickAdapter<?, ?>) chords.getAdapter()).getData());

        row(activity, R.id.rv2, "C#m").performClick();
        assertEquals("C#m", ((TextView) activity.findViewById(R.id.sadw)).getText().toString());
        Chord drawn = ReflectionHelpers.getField(activity.findViewById(R.id.chordView), "chord");
        // The first voicing, index 0, is the one drawn.
        assertArrayEquals(MyMusicUtils.C2.get("C#m")[0].frets, drawn.getFrets());

        activity.findViewById(R.id.save).performClick();
        // The six chords saved by default stay in order, and C#m is added last.
        assertEquals(Arrays.asList("C", "Dm", "Em", "F", "G", "Am", "C#m"), saved());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theHighDm7b5IsTheOpenOneTwelveFretsUp() {
        BianJiAct activity = open("叼你");
        row(activity, R.id.rv1, "D").performClick();
        row(activity, R.id.rv2, "Dm7b5_1").performClick();
        Chord drawn = ReflectionHelpers.getField(activity.findViewById(R.id.chordView), "chord");
        // -1 marks an unplayed string.
        assertArrayEquals(new int[]{-1, -1, 12, 13, 13, 13}, drawn.getFrets());
    }

    @Test
    public void savingAnEditReplacesTheEditedChord() {
        BianJiAct activity = open("F");
        row(activity, R.id.rv2, "C7").performClick();
        activity.findViewById(R.id.save).performClick();
        // F leaves the set and C7 goes to the end, after Am, not into F's old place.
        assertEquals(Arrays.asList("C", "Dm", "Em", "G", "Am", "C7"), saved());
    }
}
