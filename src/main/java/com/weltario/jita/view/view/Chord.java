/*
 * Holds a chord's per-string fret and finger arrays and answers what a chord diagram needs: the
 * lowest pressed fret and whether any string is open or muted.
 */
package com.weltario.jita.view.view;

/**
 * 和弦图的数据：六根弦的品位（-1 不弹，0 空弦）和按弦的手指（-1 不按）。
 */
public class Chord {
    private final int[] frets;
    private final int[] fingers;

    public Chord(int[] frets, int[] fingers) {
        this.frets = frets;
        this.fingers = fingers;
    }

    public int[] getFrets() {
        return frets;
    }

    public int[] getFingers() {
        return fingers;
    }

    /**
     * 按下的最低品位（空弦和不弹的弦不算），没有按弦时为 0。
     */
    public int getLeastFret() {
        // Zero doubles as none found yet, so only frets above 0 count: for {-1, 3, 2, 0, 1, 0} the
        // result is 1.
        int least = 0;
        for (int fret : frets) {
            if (fret > 0 && (least == 0 || fret < least)) {
                least = fret;
            }
        }
        return least;
    }

    /**
     * 有空弦
     */
    public boolean isEmptyString() {
        for (int fret : frets) {
            if (fret == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 有不弹的弦
     */
    public boolean isClosedString() {
        for (int fret : frets) {
            if (fret == -1) {
                return true;
            }
        }
        return false;
    }
}
