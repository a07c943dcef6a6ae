/*
 * One chord fingering: a base fret plus per-string fret and finger arrays, stored as given.
 */
package com.weltario.jita.utils;

/**
 * 和弦的一种指法：起始品位，六根弦的品位（-1 不弹，0 空弦）和对应的手指（-1 不按）。
 */
public class Position {
    public int baseFret;
    public int[] frets;
    public int[] fingers;

    public Position(int baseFret, int[] frets, int[] fingers) {
        this.baseFret = baseFret;
        this.frets = frets;
        this.fingers = fingers;
    }
}
