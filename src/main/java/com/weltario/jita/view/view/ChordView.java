/*
 * Draws a chord diagram for the Chord passed to setChord: six strings across five fret rows, a nut
 * or a base-fret number, an O or X above open or muted strings, and a numbered dot on each pressed
 * string. A barre bar is added when ChordHelper reports one and one finger holds two strings at
 * that fret. All geometry is recomputed from the view's size on every draw.
 */
package com.weltario.jita.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 和弦图：6 根竖弦、5 个品格，按弦处画带手指编号的圆点，空弦画 O，不弹画 X，有横按时画横条。
 */
public class ChordView extends View {
    private static final int STRINGS = 6;
    private static final int FRET_ROWS = 5;

    private final ChordHelper chordHelper = new ChordHelper();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fingerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Chord chord;

    public ChordView(Context context) {
        this(context, null);
    }

    public ChordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.DKGRAY);
        dotPaint.setColor(Color.BLACK);
        fingerPaint.setColor(Color.WHITE);
        fingerPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setColor(Color.DKGRAY);
        markPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置要显示的和弦并重绘，null 时什么都不画。
     */
    public void setChord(Chord chord) {
        this.chord = chord;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chord == null) {
            return;
        }
        int[] frets = chord.getFrets();
        int[] fingers = chord.getFingers();
        float w = getWidth();
        float h = getHeight();
        // 左边留给起始品位数字，上边留给 O / X
        float left = w * 0.2f;
        float right = w * 0.9f;
        float top = h * 0.18f;
        float bottom = h * 0.95f;
        float stringGap = (right - left) / (STRINGS - 1);
        float fretGap = (bottom - top) / FRET_ROWS;
        // Each dot's diameter is 76% of the smaller spacing, so neighbouring dots do not touch.
        float radius = Math.min(stringGap, fretGap) * 0.38f;
        linePaint.setStrokeWidth(Math.max(1f, w / 150f));
        fingerPaint.setTextSize(radius * 1.3f);
        markPaint.setTextSize(radius * 1.6f);

        // 起始品位：按下的最高品位超过 5 时从最低按弦品位开始画，否则从第 1 品开始（画琴枕）
        int maxFret = 0;
        for (int fret : frets) {
            maxFret = Math.max(maxFret, fret);
        }
        // Frets {-1, 3, 2, 0, 1, 0} peak at 3, so drawing starts at fret 1 with the nut; a shape
        // reaching fret 7 whose lowest pressed fret is 5 starts at 5.
        int baseFret = maxFret > 5 ? chord.getLeastFret() : 1;

        for (int i = 0; i < STRINGS; i++) {
            float x = left + i * stringGap;
            canvas.drawLine(x, top, x, bottom, linePaint);
        }
        for (int i = 0; i <= FRET_ROWS; i++) {
            float y = top + i * fretGap;
            canvas.drawLine(left, y, right, y, linePaint);
        }
        if (baseFret == 1) {
            float nut = fretGap * 0.12f;
            canvas.drawRect(left - linePaint.getStrokeWidth() / 2, top - nut, right + linePaint.getStrokeWidth() / 2, top, dotPaint);
        } else {
            markPaint.setTextAlign(Paint.Align.RIGHT);
            // The number sits right-aligned just left of the grid, centred on the first row; the
            // alignment is reset afterwards so the O and X marks stay centred.
            canvas.drawText(String.valueOf(baseFret), left - radius * 0.8f, textY(top + fretGap / 2, markPaint), markPaint);
            markPaint.setTextAlign(Paint.Align.CENTER);
        }

        // 横按：getBarreChordData 给出 {品位, 从高音 E 弦数起覆盖的弦数}；
        // 只有该品位上至少两根弦用同一根手指时才画（所以 C 没有横按，F 有）
        int[] barre = chordHelper.getBarreChordData(chord);
        if (barre != null && sameFingerTwice(frets, fingers, barre[0])) {
            // Rows count from baseFret, with each fret centred in its row: with baseFret 5, fret 6
            // is centred 1.5 rows below top.
            float y = top + (barre[0] - baseFret + 0.5f) * fretGap;
            // Strings are indexed from the left, so covering barre[1] strings from the high E side
            // starts at index STRINGS − barre[1]; covering all six starts at string 0.
            float startX = left + (STRINGS - barre[1]) * stringGap;
            canvas.drawRoundRect(startX - radius, y - radius * 0.7f, right + radius, y + radius * 0.7f,
                    radius * 0.7f, radius * 0.7f, dotPaint);
        }

        float markY = textY(top - fretGap * 0.5f, markPaint);
        for (int i = 0; i < STRINGS; i++) {
            float x = left + i * stringGap;
            if (frets[i] == -1) {
                canvas.drawText("X", x, markY, markPaint);
            } else if (frets[i] == 0) {
                canvas.drawText("O", x, markY, markPaint);
            } else {
                // A finger value of 0 or less leaves the dot unnumbered.
                float y = top + (frets[i] - baseFret + 0.5f) * fretGap;
                canvas.drawCircle(x, y, radius, dotPaint);
                if (fingers[i] > 0) {
                    canvas.drawText(String.valueOf(fingers[i]), x, textY(y, fingerPaint), fingerPaint);
                }
            }
        }
    }

    /**
     * 该品位上是否有两根弦用同一根手指按
     */
    private boolean sameFingerTwice(int[] frets, int[] fingers, int fret) {
        for (int i = 0; i < STRINGS; i++) {
            for (int j = i + 1; j < STRINGS; j++) {
                // Only fingers above 0 count, so unfingered strings at the same fret do not make a
                // barre.
                if (frets[i] == fret && frets[j] == fret && fingers[i] > 0 && fingers[i] == fingers[j]) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 让文字在 centerY 处竖直居中的基线
     */
    private float textY(float centerY, Paint paint) {
        // ascent is negative, so subtracting the midpoint of ascent and descent moves the baseline
        // down by half the text height.
        return centerY - (paint.descent() + paint.ascent()) / 2;
    }
}
