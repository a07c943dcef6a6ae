/*
 * Builds a two-element barre descriptor from a Chord, where index 0 is its least fret and index 1
 * is a string count. The count comes from one of two scans of the frets array, chosen by the
 * Chord's isEmptyString and isClosedString flags.
 */
package com.weltario.jita.view.view;

public class ChordHelper {

    public int[] getBarreChordData(Chord chord) {
        int[] ints = new int[2];
        if (chord.isEmptyString()) {
            int withFirstString = getWithFirstString(chord);
            // Returns null unless the last fret entry is the least fret and repeats on at least
            // two strings.
            if (firstStringLeast(chord) && withFirstString > 1) {
                ints[0] = chord.getLeastFret();
                ints[1] = withFirstString;
            } else {
                return null;
            }
        } else {
            if (chord.isClosedString()) {
                ints[0] = chord.getLeastFret();
                ints[1] = getMaxUnClosedString(chord);
            } else {
                ints[0] = chord.getLeastFret();
                ints[1] = 6;
            }
        }
        return ints;
    }


    public boolean firstStringLeast(Chord chord) {
        int[] frets = chord.getFrets();
        return (frets[frets.length - 1] == chord.getLeastFret());
    }

    public int getWithFirstString(Chord chord) {
        int[] frets = chord.getFrets();
        int withNum = 1;
        // Counts equal entries backward from the last one, so {0,2,2,1,1,1} gives 3.
        while (withNum < frets.length && frets[frets.length - 1] == frets[frets.length - 1 - withNum]) {
            withNum++;
        }
        return withNum;
    }

    public int getMaxUnClosedString(Chord chord) {
        int[] frets = chord.getFrets();
        int maxUnClosedString = frets.length;
        // Skips leading -1 entries, so {-1,-1,0,2,3,2} gives 4 and an all -1 array gives 0.
        while (maxUnClosedString > 0 && frets[frets.length - maxUnClosedString] == -1) {
            maxUnClosedString--;
        }
        return maxUnClosedString;
    }
}
