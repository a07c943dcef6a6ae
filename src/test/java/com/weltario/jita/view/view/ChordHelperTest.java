package com.weltario.jita.view.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The barre that ChordView draws: {least fret, strings covered}, or none.
 */
public class ChordHelperTest {
    private final ChordHelper helper = new ChordHelper();

    private int[] barre(int... frets) {
        return helper.getBarreChordData(new Chord(frets, new int[6]));
    }

    @Test
    public void openMutedAndFullBarreChords() {
        // open strings: a barre only where the last strings share the least fret (A6)
        assertNull(barre(-1, 3, 2, 0, 1, 0));
        assertArrayEquals(new int[]{2, 4}, barre(-1, 0, 2, 2, 2, 2));
        // muted strings: the strings after the leading -1s (Cm7)
        assertArrayEquals(new int[]{1, 4}, barre(-1, -1, 1, 3, 1, 3));
        // every string pressed (F)
        assertArrayEquals(new int[]{1, 6}, barre(1, 3, 3, 2, 1, 1));
        // every string alike: all open, all muted
        assertArrayEquals(new int[]{0, 6}, barre(0, 0, 0, 0, 0, 0));
        assertArrayEquals(new int[]{0, 0}, barre(-1, -1, -1, -1, -1, -1));
    }
}
