/*
 * Builds a fixed table of chord shapes and also plays sound clips and runs two short button
 * animations. Each shape maps a chord name to Position objects that hold six fret values and six
 * finger values. The shapes sit in one LinkedHashMap per root, and the static block gathers those
 * maps under All, so both levels iterate in the order the entries are written. getChord reads only
 * baseChords and turns the first Position stored under a name into a Chord. An instance made with
 * a tuning number from 1 to 5 loads one group of six raw clips into soundID in a fixed order;
 * soundPlay and soundOver index that list, and release frees the pool when the caller is done with
 * it.
 */
package com.weltario.jita.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import com.weltario.jita.R;
import com.weltario.jita.view.view.Chord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Static members are built once, when the class is initialised, and every caller shares them.
 * Instance members wrap one SoundPool per object, so each object made with the two-argument
 * constructor owns its own pool and must be released on its own.
 */
public class MyMusicUtils {

	/**
	 * getChord reads this map by chord name. The static block below fills the per-root maps and
	 * All but puts nothing here, so a name must already be in this map before getChord is called
	 * with it. Otherwise get returns null and getChord throws a NullPointerException.
	 */
	public static LinkedHashMap<String, Position[]> baseChords = new LinkedHashMap<String, Position[]>();
	/**
	 * Maps a group key to one of the per-root maps below. The keys are "C", "D", "E", "F", "G",
	 * "A", "B", then "C2", "Eb", "F2", "G2" and "Bb". The declared value type is HashMap, but each
	 * value put in is a LinkedHashMap, so the chord names inside still iterate in insertion order.
	 * The values are the very objects held in the static fields, so a change made through All
	 * shows in the field and the other way round.
	 */
	public static LinkedHashMap<String, HashMap<String, Position[]>> All = new LinkedHashMap<String, HashMap<String, Position[]>>();
	/**
	 * One map per root, keyed by chord name. A name ending in _1 sits right after its base name
	 * and repeats the base frets 12 higher. C2, F2 and G2 hold the names spelled with #, such as
	 * "C#m", while Eb and Bb use the b spelling.
	 */
	public static LinkedHashMap<String, Position[]> C = new LinkedHashMap<String, Position[]>();
	public static LinkedHashMap<String, Position[]> D = new LinkedHashMap<String, Position[]>();
	public static LinkedHashMap<String, Position[]> E = new LinkedHashMap<String, Position[]>();
	public static LinkedHashMap<String, Position[]> F = new LinkedHashMap<String, Position[]>();
	public static LinkedHashMap<String, Position[]> G = new LinkedHashMap<String, Position[]>();
	public static LinkedHashMap<String, Position[]> A = new LinkedHashMap<String, Position[]>();
	public static LinkedHashMap<String, Position[]> B = new LinkedHashMap<String, Position[]>();
	public static LinkedHashMap<String, Position[]> C2 = new LinkedHashMap<String, Position[]>();
	public static LinkedHashMap<String, Position[]> Db = new LinkedHashMap<String, Position[]>();
	public static LinkedHashMap<String, Position[]> Eb = new LinkedHashMap<String, Position[]>();
	public static LinkedHashMap<String, Position[]> F2 = new LinkedHashMap<String, Position[]>();
	public static LinkedHashMap<String, Position[]> G2 = new LinkedHashMap<String, Position[]>();
	public static LinkedHashMap<String, Position[]> Bb = new LinkedHashMap<String, Position[]>();

	/**
	 * Only the two-argument constructor creates the pool. With the one-argument constructor it
	 * stays null: release tolerates that, but soundPlay and soundOver do not.
	 */
	private SoundPool mPool;
	/**
	 * Holds the IDs returned by SoundPool.load, in load order, so index 0 is the _1 clip of the
	 * chosen group and index 5 the _6 clip. soundPlay and soundOver use these indexes directly.
	 * The list stays empty when tuningNumber is outside 1 to 5.
	 */
	private List<Integer> soundID = new ArrayList<Integer>();

	/**
	 * Constructor that loads no sounds.
	 */
	public MyMusicUtils(Context mContext) {
	}

	/**
	 * Loads the six clips picked by tuningNumber: 1 selects the t0 clips, 2 the t1 clips, and so
	 * on up to 5 for the t4 clips. mContext is used only to open those raw resources.
	 */
	public MyMusicUtils (Context mContext, int tuningNumber) {
		// The first argument caps concurrent streams at six, the same count as the clips in one
		// group; a play call beyond that makes SoundPool stop an existing stream to make room. The
		// last argument is the sample-rate conversion quality, 0 here.
		mPool = new SoundPool(6, AudioManager.STREAM_MUSIC,0);
		if (!soundID.isEmpty()) {
			soundID.clear();
		}

		// Only the values 1 to 5 match a case. Any other value, such as 0 or 6, loads nothing, so
		// soundID stays empty and a later soundPlay or soundOver throws IndexOutOfBoundsException.
		switch(tuningNumber) {
			case 1:
				// load returns an ID at once while decoding goes on in the background, and no load
				// listener is set. A play call made right after construction may therefore give no
				// sound. The add order fixes each clip's index in soundID: t0_1 at 0 through t0_6
				// at 5.
				soundID.add(mPool.load(mContext, R.raw.t0_1, 1));
				soundID.add(mPool.load(mContext, R.raw.t0_2, 1));
				soundID.add(mPool.load(mContext, R.raw.t0_3, 1));
				soundID.add(mPool.load(mContext, R.raw.t0_4, 1));
				soundID.add(mPool.load(mContext, R.raw.t0_5, 1));
				soundID.add(mPool.load(mContext, R.raw.t0_6, 1));

				// Each case ends in break, so only one group of six is loaded. Without it, case 1
				// would fall through and also load the t1 to t4 clips, 30 IDs in all; indexes 0 to
				// 5 would still be the t0 clips, but all 30 would be decoded into the pool.
				break;
			case 2:
				// Same order as case 1, using the t1 clips. The index-to-clip layout is the same
				// in all five cases, so soundPlay(3) plays the _4 clip of whichever group was
				// loaded.
				soundID.add(mPool.load(mContext, R.raw.t1_1, 1));
				soundID.add(mPool.load(mContext, R.raw.t1_2, 1));
				soundID.add(mPool.load(mContext, R.raw.t1_3, 1));
				soundID.add(mPool.load(mContext, R.raw.t1_4, 1));
				soundID.add(mPool.load(mContext, R.raw.t1_5, 1));
				soundID.add(mPool.load(mContext, R.raw.t1_6, 1));

				break;
			case 3:
				soundID.add(mPool.load(mContext, R.raw.t2_1, 1));
				soundID.add(mPool.load(mContext, R.raw.t2_2, 1));
				soundID.add(mPool.load(mContext, R.raw.t2_3, 1));
				soundID.add(mPool.load(mContext, R.raw.t2_4, 1));
				soundID.add(mPool.load(mContext, R.raw.t2_5, 1));
				soundID.add(mPool.load(mContext, R.raw.t2_6, 1));

				break;
			case 4:
				soundID.add(mPool.load(mContext, R.raw.t3_1, 1));
				soundID.add(mPool.load(mContext, R.raw.t3_2, 1));
				soundID.add(mPool.load(mContext, R.raw.t3_3, 1));
				soundID.add(mPool.load(mContext, R.raw.t3_4, 1));
				soundID.add(mPool.load(mContext, R.raw.t3_5, 1));
				soundID.add(mPool.load(mContext, R.raw.t3_6, 1));

				break;
			case 5:
				// Case 5 is the highest value handled; larger values find no case and fall out of
				// the switch with nothing loaded.
				soundID.add(mPool.load(mContext, R.raw.t4_1, 1));
				soundID.add(mPool.load(mContext, R.raw.t4_2, 1));
				soundID.add(mPool.load(mContext, R.raw.t4_3, 1));
				soundID.add(mPool.load(mContext, R.raw.t4_4, 1));
				soundID.add(mPool.load(mContext, R.raw.t4_5, 1));
				soundID.add(mPool.load(mContext, R.raw.t4_6, 1));

				break;
		}
	}

	/**
	 * Frees the pool's native resources once the clips are no longer needed. It checks mPool for
	 * null because an object built with the one-argument constructor never creates a pool, and
	 * calling release on the null field would otherwise throw.
	 */
	public void release() {
		if (mPool!=null)
			mPool.release();
	}

	/**
	 * soundNumber is an index into soundID, valid from 0 to 5 after a successful load; for
	 * example, 2 plays the third clip of the loaded group. An index outside the list throws
	 * IndexOutOfBoundsException. On an object from the one-argument constructor this throws
	 * NullPointerException, because mPool is null.
	 */
	public void soundPlay(int soundNumber) {
		// The values after the sound ID are left and right volume, priority 1, loop 0 for a single
		// pass with no repeat, and rate 1.0f for normal speed. The stream ID that play returns is
		// discarded, so this stream cannot be stopped or adjusted later through this class.
		mPool.play(soundID.get(soundNumber), 100,100, 1,0,1.0f);
	}

	/**
	 * Plays the clip at index 1, the second one loaded, with the same settings as soundPlay.
	 * Unlike soundPlay, it returns the stream ID from SoundPool.play, which is 0 when the play
	 * fails, for example while that clip is still loading.
	 */
	public int soundOver() {
		return mPool.play(soundID.get(1), 100,100, 1,0,1.0f);
	}

	static {

		// Each entry maps a chord name to an array of Position. A Position is built from a number
		// and two six-slot int arrays, which getChord reads back as frets and fingers. Here frets
		// {-1, 3, 2, 0, 1, 0} pair with fingers {-1, 3, 2, -1, 1, -1}: the slots whose fret is 0
		// or -1 carry finger -1.
		C.put("C", new Position[] {new Position(0, new int[] {-1,  3,  2,  0,  1, 0}, new int[] {-1,   3,  2,  -1,  1, -1})});
		// The _1 twin adds 12 to every fret of 0 or more and keeps each -1, so 3 becomes 15 and 0
		// becomes 12. Its first Position argument is 12 instead of 0. Its fingers are given
		// afresh, {-1, 4, 3, 1, 2, 1}, with a number in each slot whose fret became 12.
		C.put("C_1", new Position[] {new Position(12, new int[] {-1, 15, 14, 12, 13, 12}, new int[] {-1,   4,  3,  1,  2, 1})});
		C.put("Cm", new Position[]{new Position(0, new int[] {-1,  3,  1,  0,  1, -1}, new int[] {-1,   4,  2, -1,  1, -1})});
		C.put("Cm_1", new Position[]{new Position(12, new int[] {-1, 15, 13, 12, 13, -1}, new int[] {-1,   4,  3,  1,  2, -1})});
		// The frets shift by 12 exactly, {-1, 0, 2, 2, 1, 3} to {-1, 12, 14, 14, 13, 15}, but the
		// fingers are not a fixed shift: {-1, -1, 2, 3, 1, 4} becomes {-1, 1, 3, 3, 2, 4}.
		C.put("C6", new Position[]{new Position(0, new int[] {-1,  0,  2,  2,  1,  3}, new int[] {-1,  -1,  2,  3,  1,  4})});
		C.put("C6_1", new Position[]{new Position(12, new int[] {-1, 12, 14, 14, 13, 15}, new int[] {-1,   1,  3,  3,  2,  4})});
		// Entries with no _1 twin, like this one, are two-slot arrays whose second slot is null.
		// getChord reads only index 0, so it never touches the null, but code that walks the whole
		// array has to skip it.
		C.put("Cm6", new Position[]{new Position(0, new int[] {-1,  -1,  1,  2,  1,  3}, new int[] {-1,  -1,  1,  3,  2,  4}), null});
		// C69 keeps a first argument of 0 yet has no twin and ends in null, so a first argument of
		// 0 alone does not mean a _1 entry exists.
		C.put("C69", new Position[]{new Position(0, new int[] {-1,  3,  2,  2,  3,  3}, new int[] {-1,   2,  1,  1,  3,  4}), null});
		C.put("C7", new Position[]{new Position(0, new int[] {-1,  3,  2,  3,  1,  0}, new int[] {-1,   3,  2,  4,  1, -1})});
		C.put("C7_1", new Position[]{new Position(12, new int[] {-1, 15, 14, 15, 13, 12}, new int[] {-1,   3,  2,  4,  1, -1})});
		C.put("Cm7", new Position[]{new Position(0, new int[] {-1,  -1,  1,  3,  1,  3}, new int[] {-1,  -1,  1,  3,  1,  4}), null});
		// The three slots at fret 0 carry finger -1 here. In Cmaj7_1 they become fret 12 with
		// finger 1, giving fingers {-1, 4, 3, 1, 1, 1}.
		C.put("Cmaj7", new Position[]{new Position(0, new int[] {-1,  3,  2,  0,  0,  0}, new int[] {-1,   3,  2,  -1, -1, -1})});
		C.put("Cmaj7_1", new Position[]{new Position(12, new int[] {-1, 15, 14, 12, 12, 12}, new int[] {-1,   4,  3,  1,  1,  1})});
		// One of the entries whose first Position argument is neither 0 nor 12: here it is 2, with
		// frets running from 3 to 5.
		C.put("C7b5", new Position[]{new Position(2, new int[] {-1,  3,  4,  3,  5, -1}, new int[] {-1,   1,  3,  2,  4, -1}), null});
		C.put("C7#5", new Position[]{new Position(0, new int[] {-1,  -1,  2,  3,  1,  4}, new int[] {-1,  -1,  2,  3,  1,  4}), null});
		C.put("Cm7b5", new Position[]{new Position(0, new int[] {-1,  3,  4,  3,  4, -1}, new int[] {-1,  1,  3,  2,  4, -1}), null});
		C.put("C7b9", new Position[]{new Position(0, new int[] {-1,  3,  2,  3,  2,  0}, new int[] {-1,   3,  1,  4,  2,  -1}), null});
		C.put("C9", new Position[]{new Position(0, new int[] {-1,  3,  2,  3,  3,  -1}, new int[] {-1,   2,  1,  3,  4,  -1}), null});
		C.put("Cm9", new Position[]{new Position(0, new int[] {-1,  3,  1,  3,  3,  3}, new int[] {-1,   2,  1,  3,  3,  3}), null});
		C.put("Cmaj9", new Position[]{new Position(0, new int[] {-1,  3,  0,  0,  0,  0}, new int[] {-1,   3,  -1, -1, -1, -1})});
		C.put("Cmaj9_1", new Position[]{new Position(12, new int[] {-1, 15, 12, 12, 12, 12}, new int[] {-1,   3,  1,  1,  1,  1})});
		C.put("Cadd9", new Position[]{new Position(0, new int[] {-1,  3,  2,  0,  3,  0}, new int[] {-1,   2,  1,  -1, 3,  -1})});
		C.put("Cadd9_1", new Position[]{new Position(12, new int[] {-1, 15, 14, 12, 15, 12}, new int[] {-1,   3,  2,  1,  4,  1})});
		C.put("C13", new Position[]{new Position(2, new int[] {-1,  3,  5,  3,  5,  5}, new int[] {-1,   1,  2,  1,  3, 4}), null});
		C.put("Csus2", new Position[]{new Position(2, new int[] {-1,  3,  5,  5,  3,  3}, new int[] {-1,   1,  3,  4,  1,  1}), null});
		C.put("Csus4", new Position[]{new Position(2, new int[] {-1,  3,  5,  5,  6,  3}, new int[] {-1,   1,  2,  3,  4,  1}), null});
		C.put("Cdim", new Position[]{new Position(0, new int[] {-1,  3,  4,  2,  1,  -1}, new int[] {-1,   3,  4,  2,  1,  -1}), null});
		C.put("Cdim7", new Position[]{new Position(0, new int[] {-1,  -1,  1,  2,  1,  2}, new int[] {-1,  -1,  1,  3,  2,  4}), null});
		C.put("Caug", new Position[]{new Position(0, new int[] {-1,  -1,  2,  1,  1,  4}, new int[] {-1,  -1,  2,  1,  1,  4}), null});

		// C2 holds the names spelled with C#. None of them has a _1 twin, and every entry here is
		// a two-slot array ending in null.
		C2.put("C#", new Position[]{new Position(0, new int[]{-1, 4, 3, 1, 2, 1}, new int[]{-1, 4, 4, 1, 2, 1}), null});
		C2.put("C#m", new Position[]{new Position(0, new int[]{-1, -1, 2, 1, 2, 0}, new int[]{-1, -1, 2, 1, 3, -1}), null});
		C2.put("C#6", new Position[]{new Position(0, new int[]{-1, -1, 3, 3, 2, 4}, new int[]{-1, -1, 2, 3, 1, 4}), null});
		C2.put("C#m6", new Position[]{new Position(0, new int[]{-1, 4, 2, 3, 2, 4}, new int[]{-1, 3, 1, 2, 1, 4}), null});
		C2.put("C#69", new Position[]{new Position(2, new int[]{-1, 4, 3, 3, 4, 4}, new int[]{-1, 2, 1, 1, 3, 4}), null});
		C2.put("C#7", new Position[]{new Position(0, new int[]{-1, -1, 3, 4, 2, 4}, new int[]{-1, -1, 2, 3, 1, 4}), null});
		C2.put("C#m7", new Position[]{new Position(0, new int[]{-1, -1, 2, 4, 2, 4}, new int[]{-1, -1, 1, 3, 1, 4}), null});
		C2.put("C#maj7", new Position[]{new Position(0, new int[]{-1, 4, 3, 1, 1, 1}, new int[]{-1, 4, 3, 1, 1, 1}), null});
		C2.put("C#7b5", new Position[]{new Position(0, new int[]{3, 0, 3, 4, 2, -1}, new int[]{2, -1, 3, 4, 1, -1}), null});
		C2.put("C#7#5", new Position[]{new Position(0, new int[]{-1, 4, 3, 2, 0, -1}, new int[]{-1, 3, 2, 1, -1, -1}), null});
		C2.put("C#m7b5", new Position[]{new Position(0, new int[]{-1, 2, 2, 0, 2, 0}, new int[]{-1, 1, 2, -1, 3, -1}), null});
		C2.put("C#7b9", new Position[]{new Position(0, new int[]{-1, 4, 3, 4, 3, 4}, new int[]{-1, 2, 1, 3, 1, 4}), null});
		C2.put("C#9", new Position[]{new Position(3, new int[]{-1, 4, 6, 6, 4, 4}, new int[]{-1, 1, 2, 3, 1, 1}), null});
		C2.put("C#m9", new Position[]{new Position(0, new int[]{0, 2, 1, 1, 2, 0}, new int[]{-1, 2, 1, 1, 3, -1}), null});
		C2.put("C#maj9", new Position[]{new Position(0, new int[]{-1, 4, 1, 1, 1, 1}, new int[]{-1, 4, 1, 1, 1, 1}), null});
		C2.put("C#add9", new Position[]{new Position(0, new int[]{1, -1, 1, 1, 2, 1}, new int[]{1, -1, 1, 1, 2, 1}), null});
		C2.put("C#13", new Position[]{new Position(3, new int[]{-1, 4, 6, 4, 6, 6}, new int[]{-1, 1, 2, 1, 3, 4}), null});
		C2.put("C#sus2", new Position[]{new Position(0, new int[]{-1, -1, 3, 3, 1, 1}, new int[]{-1, -1, 3, 4, 1, 1}), null});
		C2.put("C#sus4", new Position[]{new Position(0, new int[]{-1, -1, 3, 3, 4, 1}, new int[]{-1, -1, 2, 3, 4, 1}), null});
		C2.put("C#dim", new Position[]{new Position(0, new int[]{-1, -1, 2, 3, 2, 3}, new int[]{-1, -1, 1, 3, 2, 4}), null});
		C2.put("C#dim7", new Position[]{new Position(0, new int[]{-1, -1, 2, 3, 2, 3}, new int[]{-1, -1, 1, 3, 2, 4}), null});
		C2.put("C#aug", new Position[]{new Position(0, new int[]{-1, 4, 3, 2, 2, -1}, new int[]{-1, 4, 3, 1, 2, -1}), null});

		// D follows the same pattern as C. Twinned shapes have first argument 0 and a twin at 12,
		// such as D {-1, 0, 0, 2, 3, 2} and D_1 {-1, 12, 12, 14, 15, 14}. Shapes without a twin,
		// like D69 with first argument 3, end in null.
		D.put("D", new Position[] {new Position(0, new int[] {-1,  0,  0,  2,  3,  2}, new int[] {-1,  -1,  -1,  1,  3,  2})});
		D.put("D_1", new Position[] {new Position(12, new int[] {-1, 12, 12, 14, 15, 14}, new int[] {-1,   1,  1,  3,  4,  2})});
		D.put("Dm", new Position[] {new Position(0, new int[] {-1,  0,  0,  2,  3,  1}, new int[] {-1,  -1,  -1,  2,  3,  1})});
		D.put("Dm_1", new Position[] {new Position(12, new int[] {-1, 12, 12, 14, 15, 13}, new int[] {-1,   1,  1,  3,  4,  2})});
		D.put("D6", new Position[] {new Position(0, new int[] {-1,  0,  0,  2,  0,  2}, new int[] {-1,  -1,  -1,  2,  -1, 3})});
		D.put("D6_1", new Position[] {new Position(12, new int[] {-1, 12, 12, 14, 12, 14}, new int[] {-1,   1,  1,  3,  1,  4})});
		D.put("Dm6", new Position[] {new Position(0, new int[] {-1,  2,  0,  2,  0,  1}, new int[] {-1,  2,  -1, 3,  -1,  1})});
		D.put("Dm6_1", new Position[] {new Position(12, new int[] {-1, 14, 12, 14, 12, 13}, new int[] {-1,  3,  1,  4,   1, 2})});
		D.put("D69", new Position[] {new Position(3, new int[] {-1,  5, 4, 4, 5, 5}, new int[] {-1,   2,  1,  1,  3,  4}), null});
		D.put("D7", new Position[] {new Position(0, new int[] {-1,  0,  0,  2,  1,  2}, new int[] {-1,  -1,  -1,  2,  1,  3})});
		D.put("D7_1", new Position[] {new Position(12, new int[] {-1, 12, 12, 14, 13, 14}, new int[] {-1,   1,  1,  3,  2,  4})});
		D.put("Dm7", new Position[] {new Position(0, new int[] {-1,  -1,  0,  2,  1,  1}, new int[] {-1,  -1,  -1,  2,  1,  1})});
		D.put("Dm7_1", new Position[] {new Position(12, new int[] {-1, -1, 12, 14, 13, 13}, new int[] {-1,  -1,  1,  4,  2,  3})});
		D.put("Dmaj7", new Position[] {new Position(0, new int[] {-1,  5, 4, 2, 2, 2}, new int[] {-1,   4,  3,  1,  1,  1}), null});
		D.put("D7b5", new Position[] {new Position(4, new int[] {-1,  5, 6, 5, 7, -1}, new int[] {-1,   1,  3,  2,  4, -1}), null});
		// The twin shows the shift on a fret of 4, which becomes 16 in D7#5_1, above the 15
		// reached by the C and D twins before it.
		D.put("D7#5", new Position[] {new Position(0, new int[] {-1,  -1,  0,  4,  1,  2}, new int[] {-1,  -1,  -1,  3,  1,  2})});
		D.put("D7#5_1", new Position[] {new Position(12, new int[] {-1, -1, 12, 16, 13, 14}, new int[] {-1,  -1,  1,  4,  2,  3})});
		D.put("Dm7b5", new Position[] {new Position(0, new int[] {-1,  -1,  0,  1,  1,  1}, new int[] {-1,  -1,  -1,  1,  1,  1})});
		D.put("Dm7b5_1", new Position[] {new Position(12, new int[] {-1, -1, 12, 13, 13, 13}, new int[] {-1,  -1,  1, 2,  3,  4})});
		D.put("D7b9", new Position[]{new Position(3, new int[]{-1, 5, 4, 5, 4, 5}, new int[]{-1, 2, 1, 3, 1, 4}), null});
		// D9 is one of the shapes with a fret in the first slot. Its twin follows the same rule: 2
		// becomes 14, and that slot gets finger 4.
		D.put("D9", new Position[] {new Position(0, new int[] {2,  -1,  0,  2,  1,  0}, new int[] {2,   -1,  -1, 3,  1, -1})});
		D.put("D9_1", new Position[] {new Position(12, new int[] {14,-1, 12, 14, 13, 12}, new int[] {4,   -1,  1, 3,  2,  1})});
		D.put("Dm9", new Position[] {new Position(0, new int[] {-1,  -1,  3,  2,  1,  0}, new int[] {-1,  -1,  3, 2,  1, -1})});
		D.put("Dm9_1", new Position[] {new Position(12, new int[] {-1,-1, 15, 14, 13, 12}, new int[] {-1,  -1,  4,  3,  2,  1})});
		D.put("Dmaj9", new Position[] {new Position(0, new int[] {-1,  5,  2,  2,  2,  2}, new int[] {-1,   4,  1, 1,   1, 1}), null});
		D.put("Dadd9", new Position[] {new Position(0, new int[] {-1,  -1,  0,  2,  3,  0}, new int[] {-1,  -1,  -1, 1,  2, -1})});
		D.put("Dadd9_1", new Position[] {new Position(12, new int[] {-1,-1, 12, 14, 15, 12}, new int[] {-1,  -1,   1, 3,  4,  1})});
		D.put("D13", new Position[] {new Position(4, new int[] {-1,  5,  7,  5,  7,  7}, new int[] {-1,  1,  2, 1,  3, 4}), null});
		D.put("Dsus2", new Position[] {new Position(0, new int[] {-1,  -1,  0,  2,  3,  0}, new int[] {-1,  -1,  -1, 1,  3, -1})});
		D.put("Dsus2_1", new Position[] {new Position(12, new int[] {-1,-1, 12, 14, 15, 12}, new int[] {-1,  -1,  1, 3,  4,  1})});
		D.put("Dsus4", new Position[] {new Position(0, new int[] {-1,  -1,  0,  2,  3,  3}, new int[] {-1,  -1,  -1, 1,  3,  4})});
		D.put("Dsus4_1", new Position[] {new Position(12, new int[] {-1,-1, 12, 14, 15, 15}, new int[] {-1,  -1,  1, 2,  3,  4})});
		D.put("Ddim", new Position[] {new Position(0, new int[] {-1,  -1,  0,  1,  0,  1}, new int[] {-1,  -1,  -1, 1,  -1, 2})});
		D.put("Ddim_1", new Position[] {new Position(12, new int[] {-1,-1, 12, 13, 12, 13}, new int[] {-1,  -1,  1, 2,  1,  3})});
		D.put("Ddim7", new Position[] {new Position(0, new int[] {-1,  2,  0,  1,  0,  1}, new int[] {-1,   3, -1, 1, -1,  2})});
		D.put("Ddim7_1", new Position[] {new Position(12, new int[] {-1,14, 12, 13, 12, 13}, new int[] {-1,  4,   1, 2,  1,  3})});
		D.put("Daug", new Position[] {new Position(0, new int[] {-1,  -1,  0,  3,  3,  2}, new int[] {-1,  -1,  -1, 2,  3,  1})});
		D.put("Daug_1", new Position[] {new Position(12, new int[] {-1,-1, 12, 15, 15, 14}, new int[] {-1,  -1,  1, 3,  4,  2})});

		// Every Eb entry ends in null and has no twin. The group is stored in All under "Eb", the
		// same spelling as its field.
		Eb.put("Eb", new Position[] {new Position(0, new int[] {-1,  -1,  5,  3, 4,  3}, new int[] {-1,  -1,  4,  1, 3,  2}), null});
		Eb.put("Ebm", new Position[] {new Position(0, new int[] {-1,  -1,  4,  3, 4,  2}, new int[] {-1,  -1,  3,  2, 4,  1}), null});
		Eb.put("Eb6", new Position[] {new Position(0, new int[] {-1,  3,  5,  3, 4,  3}, new int[] {-1,  1,  3,  1, 2,  1}), null});
		Eb.put("Ebm6", new Position[] {new Position(0, new int[] {-1,  -1,  1,  3, 1,  2}, new int[] {-1,  -1,  1,  3, 1,  2}), null});
		Eb.put("Eb69", new Position[] {new Position(0, new int[] {-1,  -1,  1,  0, 1,  1}, new int[] {-1,  -1,  1, -1, 2,  3}), null});
		Eb.put("Eb7", new Position[] {new Position(0, new int[] {-1,  -1,  1,  3, 2,  3}, new int[] {-1,  -1,  1,  3, 2,  4}), null});
		Eb.put("Ebm7", new Position[] {new Position(0, new int[] {-1,  -1,  1,  3, 2,  2}, new int[] {-1,  -1,  1,  4, 2,  3}), null});
		Eb.put("Ebmaj7", new Position[] {new Position(0, new int[] {-1,  -1,  1,  3, 3,  3}, new int[] {-1,  -1,  1,  2, 3,  4}), null});
		Eb.put("Eb7b5", new Position[] {new Position(0, new int[] {-1,  -1,  1,  2, 2,  4}, new int[] {-1,  -1,  1,  2, 3,  4}), null});
		Eb.put("Eb7#5", new Position[] {new Position(0, new int[] {-1,  -1,  1,  4, 2,  3}, new int[] {-1,  -1,  1,  4, 2,  3}), null});
		Eb.put("Ebm7b5", new Position[] {new Position(0, new int[] {-1,  -1,  1,  2, 2,  2}, new int[] {-1,  -1,  1,  2, 3,  4}), null});
		Eb.put("Eb7b9", new Position[] {new Position(0, new int[] {-1,  -1,  1,  0, 2,  0}, new int[] {-1,  -1,  1, -1, 3, -1}), null});
		Eb.put("Eb9", new Position[] {new Position(0, new int[] {3,  1,  1,  0, 2,  1}, new int[] {4,  1,  1, -1,  1,  1}), null});
		Eb.put("Ebm9", new Position[] {new Position(0, new int[] {2,  1,  1,  3, 2,  1}, new int[] {2,  1,  1,  4,  3,  1}), null});
		Eb.put("Ebmaj9", new Position[] {new Position(0, new int[] {-1,  -1,  1, 0, 3,  1}, new int[] {-1,  -1,  1, -1, 4, 2}), null});
		Eb.put("Ebadd9", new Position[] {new Position(0, new int[] {3,  2,  2,  0, -1,  1}, new int[] {4,  2,  2,  -1, -1,  1}), null});
		Eb.put("Eb13", new Position[] {new Position(4, new int[] {-1,  6,  5,  6,  8,  8}, new int[] {-1,  2,  1, 3,  4,  4}), null});
		Eb.put("Ebsus2", new Position[] {new Position(0, new int[] {1,  1,  1,  3, -1,  1}, new int[] {1,  1,  1,  3, -1,  1}), null});
		Eb.put("Ebsus4", new Position[] {new Position(0, new int[] {-1,  -1,  1,  3, 4,  4}, new int[] {-1,  -1,  1,  3, 4,  4}), null});
		Eb.put("Ebdim", new Position[] {new Position(0, new int[] {-1,  -1,  1,  2, 1,  2}, new int[] {-1,  -1,  1,  3, 2,  4}), null});
		Eb.put("Ebdim7", new Position[] {new Position(0, new int[] {-1,  -1,  1,  2, 1,  2}, new int[] {-1,  -1,  1,  3, 2,  4}), null});
		Eb.put("Ebaug", new Position[] {new Position(0, new int[] {3,  2,  1,  0, 0,  3}, new int[] {3,  2,  1,  -1, -1,  4}), null});

		// In the E shape every slot holds a fret and none is -1, so E_1 has six frets: 0 becomes
		// 12, 2 becomes 14 and 1 becomes 13, with fingers {1, 3, 4, 2, 1, 1}.
		E.put("E", new Position[]{new Position(0, new int[]{0, 2, 2, 1, 0, 0}, new int[]{-1, 2, 3, 1, -1, -1})});
		E.put("E_1", new Position[]{new Position(12, new int[]{12, 14, 14, 13, 12, 12}, new int[]{1, 3, 4, 2, 1, 1})});
		E.put("Em", new Position[]{new Position(0, new int[]{0, 2, 2, 0, 0, 0}, new int[]{-1, 2, 3, -1, -1, -1})});
		E.put("Em_1", new Position[]{new Position(12, new int[]{12, 14, 14, 12, 12, 12}, new int[]{1, 3, 4, 1, 1, 1})});
		E.put("E6", new Position[]{new Position(0, new int[]{0, 2, 2, 1, 2, 0}, new int[]{-1, 2, 3, 1, 4, -1})});
		E.put("E6_1", new Position[]{new Position(12, new int[]{12, 14, 14, 13, 14, 12}, new int[]{1, 3, 3, 2, 4, 1})});
		E.put("Em6", new Position[]{new Position(0, new int[]{0, 2, 2, 0, 2, 0}, new int[]{-1, 1, 2, -1, 3, -1})});
		E.put("Em6_1", new Position[]{new Position(12, new int[]{12, 14, 14, 12, 14, 12}, new int[]{1, 2, 3, 1, 4, 1})});
		E.put("E69", new Position[]{new Position(0, new int[]{-1, 2, 2, 1, 2, 2}, new int[]{-1, 2, 2, 1, 3, 3}), null});
		E.put("E7", new Position[]{new Position(0, new int[]{0, 2, 0, 1, 0, 0}, new int[]{-1, 2, -1, 1, -1, -1})});
		E.put("E7_1", new Position[]{new Position(12, new int[]{12, 14, 12, 13, 12, 12}, new int[]{1, 3, 1, 2, 1, 1})});
		E.put("Em7", new Position[]{new Position(0, new int[]{0, 2, 2, 0, 3, 0}, new int[]{-1, 2, 3, -1, 4, -1})});
		E.put("Em7_1", new Position[]{new Position(12, new int[]{12, 14, 14, 12, 15, 12}, new int[]{1, 2, 3, 1, 4, 1})});
		E.put("Emaj7", new Position[]{new Position(0, new int[]{0, 2, 1, 1, 0, 0}, new int[]{-1, 3, 1, 2, -1, -1})});
		E.put("Emaj7_1", new Position[]{new Position(12, new int[]{12, 14, 13, 13, 12, 12}, new int[]{1, 4, 2, 3, 1, 1})});
		E.put("E7b5", new Position[]{new Position(0, new int[]{-1, 1, 0, 1, 3, 0}, new int[]{-1, 1, -1, 2, 4, -1})});
		E.put("E7b5_1", new Position[]{new Position(12, new int[]{-1, 13, 12, 13, 15, 12}, new int[]{-1, 2, 1, 3, 4, 1})});
		E.put("E7#5", new Position[]{new Position(0, new int[]{0, 3, 0, 1, 1, -1}, new int[]{-1, 4, -1, 1, 2, -1})});
		E.put("E7#5_1", new Position[]{new Position(12, new int[]{12, 15, 12, 13, 13, -1}, new int[]{1, 4, 1, 3, 2, -1})});
		E.put("Em7b5", new Position[]{new Position(0, new int[]{-1, -1, 2, 3, 3, 3}, new int[]{-1, -1, 1, 2, 3, 4}), null});
		E.put("E7b9", new Position[]{new Position(0, new int[]{0, 2, 0, 1, 0, 1}, new int[]{-1, 3, -1, 1, -1, 2})});
		E.put("E7b9_1", new Position[]{new Position(12, new int[]{12, 14, 12, 13, 12, 13}, new int[]{1, 4, 1, 3, 1, 2})});
		E.put("E9", new Position[]{new Position(0, new int[]{0, 2, 0, 1, 0, 2}, new int[]{-1, 2, -1, 1, -1, 3})});
		E.put("E9_1", new Position[]{new Position(12, new int[]{12, 14, 12, 13, 12, 14}, new int[]{1, 3, 1, 2, 1, 4})});
		E.put("Em9", new Position[]{new Position(0, new int[]{0, 2, 0, 0, 0, 2}, new int[]{-1, 1, -1, -1, -1, 2})});
		E.put("Em9_1", new Position[]{new Position(12, new int[]{12, 14, 12, 12, 12, 14}, new int[]{1, 2, 1, 1, 1, 4})});
		E.put("Emaj9", new Position[]{new Position(0, new int[]{0, 2, 1, 1, 0, 2}, new int[]{-1, 2, 1, 1, -1, 4})});
		E.put("Emaj9_1", new Position[]{new Position(12, new int[]{12, 14, 13, 13, 12, 14}, new int[]{1, 3, 2, 2, 1, 4})});
		E.put("Eadd9", new Position[]{new Position(0, new int[]{2, 2, 2, 1, 0, 0}, new int[]{2, 3, 4, 1, -1, -1})});
		E.put("Eadd9_1", new Position[]{new Position(12, new int[]{14, 14, 14, 13, 12, 12}, new int[]{3, 3, 4, 2, 1, 1})});
		E.put("E13", new Position[]{new Position(0, new int[]{0, 2, 0, 1, 2, 0}, new int[]{-1, 2, -1, 1, 3, -1})});
		E.put("E13_1", new Position[]{new Position(12, new int[]{12, 14, 12, 13, 14, 12}, new int[]{1, 3, 1, 2, 4, 1})});
		// A -1 in a middle slot stays -1 in the twin: Esus2 {-1, 2, 4, 4, -1, 0} becomes {-1, 14,
		// 16, 16, -1, 12}.
		E.put("Esus2", new Position[]{new Position(0, new int[]{-1, 2, 4, 4, -1, 0}, new int[]{-1, 1, 3, 4, -1, -1})});
		E.put("Esus2_1", new Position[]{new Position(12, new int[]{-1, 14, 16, 16, -1, 12}, new int[]{-1, 2, 3, 4, -1, 1})});
		E.put("Esus4", new Position[]{new Position(0, new int[]{0, 2, 2, 2, 0, 0}, new int[]{-1, 2, 3, 4, -1, -1})});
		E.put("Esus4_1", new Position[]{new Position(12, new int[]{12, 14, 14, 14, 12, 12}, new int[]{1, 2, 3, 4, 1, 1})});
		E.put("Edim", new Position[]{new Position(0, new int[]{-1, 1, 2, 3, 2, -1}, new int[]{-1, 1, 2, 4, 3, -1}), null});
		E.put("Edim7", new Position[]{new Position(0, new int[]{-1, -1, 2, 3, 2, 3}, new int[]{-1, -1, 1, 3, 2, 4}), null});
		E.put("Eaug", new Position[]{new Position(0, new int[]{0, 3, 2, 1, 1, 0}, new int[]{-1, 4, 3, 1, 2, -1})});
		E.put("Eaug_1", new Position[]{new Position(12, new int[]{12, 15, 14, 13, 13, 12}, new int[]{1, 4, 3, 2, 2, 1})});

		// Every F entry ends in null and has no _1 twin, so iterating this map yields exactly one
		// name per chord type.
		F.put("F", new Position[]{new Position(0, new int[]{1, 3, 3, 2, 1, 1}, new int[]{1, 3, 4, 2, 1, 1}), null});
		F.put("Fm", new Position[]{new Position(0, new int[]{1, 3, 3, 1, 1, 1}, new int[]{1, 3, 4, 1, 1, 1}), null});
		F.put("F6", new Position[]{new Position(0, new int[]{-1, 3, 3, 2, 3, -1}, new int[]{-1, 2, 3, 1, 4, -1}), null});
		F.put("Fm6", new Position[]{new Position(0, new int[]{-1, -1, 0, 1, 1, 1}, new int[]{-1, -1, -1, 1, 1, 1}), null});
		F.put("F69", new Position[]{new Position(0, new int[]{1, 0, 0, 0, 1, 1}, new int[]{1, -1, -1, -1, 2, 3}), null});
		F.put("F7", new Position[]{new Position(0, new int[]{1, 3, 1, 2, 1, 1}, new int[]{1, 3, 1, 2, 1, 1}), null});
		F.put("Fm7", new Position[]{new Position(0, new int[]{1, 3, 3, 1, 4, 1}, new int[]{1, 3, 4, 1, 4, 1}), null});
		F.put("Fmaj7", new Position[]{new Position(0, new int[]{1, -1, 2, 2, 1, -1}, new int[]{1, -1, 3, 4, 2, -1}), null});
		F.put("F7b5", new Position[]{new Position(0, new int[]{1, -1, 1, 2, 0, -1}, new int[]{1, -1, 2, 3, -1, -1}), null});
		F.put("F7#5", new Position[]{new Position(0, new int[]{1, -1, 1, 2, 2, -1}, new int[]{1, -1, 2, 3, 4, -1}), null});
		F.put("Fm7b5", new Position[]{new Position(2, new int[]{-1, -1, 3, 4, 4, 4}, new int[]{-1, -1, 1, 2, 3, 4}), null});
		F.put("F7b9", new Position[]{new Position(0, new int[]{-1, -1, 3, 2, 4, 2}, new int[]{-1, -1, 2, 1, 4, 1}), null});
		F.put("F9", new Position[]{new Position(0, new int[]{3, 0, 3, 2, 1, 1}, new int[]{3, -1, 4, 2, 1, 1}), null});
		F.put("Fm9", new Position[]{new Position(0, new int[]{-1, -1, 1, 1, 1, 3}, new int[]{-1, -1, 1, 1, 1, 4}), null});
		F.put("Fmaj9", new Position[]{new Position(0, new int[]{0, 0, 3, 0, 1, 3}, new int[]{-1, -1, 3, -1, 1, 4}), null});
		F.put("Fadd9", new Position[]{new Position(0, new int[]{-1, -1, 3, 2, 1, 3}, new int[]{-1, -1, 3, 2, 1, 4}), null});
		F.put("F13", new Position[]{new Position(0, new int[]{1, 0, 1, 3, 3, 3}, new int[]{1, -1, 2, 4, 4, 4}), null});
		F.put("Fsus2", new Position[]{new Position(0, new int[]{-1, 3, 3, 0, 1, 1}, new int[]{-1, 3, 4, -1, 1, 1}), null});
		F.put("Fsus4", new Position[]{new Position(0, new int[]{1, 3, 3, 3, 1, 1}, new int[]{1, 2, 3, 4, 1, 1}), null});
		F.put("Fdim", new Position[]{new Position(0, new int[]{-1, -1, 0, 1, 0, 1}, new int[]{-1, -1, -1, 1, -1, 2}), null});
		F.put("Fdim7", new Position[]{new Position(0, new int[]{-1, 2, 0, 1, 0, 1}, new int[]{-1, 3, -1, 1, -1, 2}), null});
		F.put("Faug", new Position[]{new Position(0, new int[]{1, -1, 3, 2, 2, 1}, new int[]{1, -1, 4, 2, 3, 1}), null});

		// F2 holds the F# names, and each entry ends in null, as in C2 and F.
		F2.put("F#", new Position[]{new Position(0, new int[]{2, 4, 4, 3, 2, 2}, new int[]{1, 3, 4, 2, 1, 1}), null});
		F2.put("F#m", new Position[]{new Position(0, new int[]{2, 4, 4, 2, 2, 2}, new int[]{1, 3, 4, 1, 1, 1}), null});
		F2.put("F#6", new Position[]{new Position(0, new int[]{2, 4, -1, 3, 4, -1}, new int[]{1, 3, -1, 2, 4, -1}), null});
		F2.put("F#m6", new Position[]{new Position(0, new int[]{-1, -1, 1, 2, 2, 2}, new int[]{-1, -1, 1, 2, 3, 4}), null});
		F2.put("F#69", new Position[]{new Position(0, new int[]{2, 1, 1, 1, 2, 2}, new int[]{2, 1, 1, 1, 3, 4}), null});
		F2.put("F#7", new Position[]{new Position(0, new int[]{2, 4, 2, 3, 2, 2}, new int[]{1, 3, 1, 2, 1, 1}), null});
		F2.put("F#m7", new Position[]{new Position(0, new int[]{2, 4, 4, 2, 5, 2}, new int[]{1, 3, 4, 1, 4, 1}), null});
		F2.put("F#maj7", new Position[]{new Position(0, new int[]{2, -1, 3, 3, 2, -1}, new int[]{1, -1, 3, 4, 2, -1}), null});
		F2.put("F#7b5", new Position[]{new Position(0, new int[]{2, -1, 2, 3, 1, -1}, new int[]{2, -1, 3, 4, 1, -1}), null});
		F2.put("F#7#5", new Position[]{new Position(0, new int[]{2, -1, 2, 3, 3, -1}, new int[]{2, -1, 3, 4, 4, -1}), null});
		F2.put("F#m7b5", new Position[]{new Position(0, new int[]{-1, -1, 2, 2, 1, 2}, new int[]{-1, -1, 2, 3, 1, 4}), null});
		F2.put("F#7b9", new Position[]{new Position(0, new int[]{2, 1, 2, 0, 2, 0}, new int[]{2, 1, 3, -1, 4, -1}), null});
		F2.put("F#9", new Position[]{new Position(0, new int[]{2, 4, 2, 3, 2, 4}, new int[]{1, 3, 1, 2, 1, 4}), null});
		F2.put("F#m9", new Position[]{new Position(0, new int[]{3, 0, 3, 1, 2, 2}, new int[]{3, -1, 4, 1, 3, 3}), null});
		F2.put("F#maj9", new Position[]{new Position(0, new int[]{2, -1, 3, 3, -1, 4}, new int[]{1, -1, 2, 3, -1, 4}), null});
		F2.put("F#add9", new Position[]{new Position(0, new int[]{2, 1, -1, 1, 2, 2}, new int[]{2, 1, -1, 1, 3, 4}), null});
		F2.put("F#13", new Position[]{new Position(0, new int[]{2, 4, 2, 3, 4, 2}, new int[]{1, 3, 1, 2, 4, 1}), null});
		F2.put("F#sus2", new Position[]{new Position(0, new int[]{2, -1, -1, 1, 2, 2}, new int[]{2, -1, -1, 1, 3, 4}), null});
		F2.put("F#sus4", new Position[]{new Position(0, new int[]{2, 4, 4, 4, 2, 2}, new int[]{1, 2, 3, 4, 1, 1}), null});
		F2.put("F#dim", new Position[]{new Position(0, new int[]{-1, -1, 1, 2, 1, 2}, new int[]{-1, -1, 1, 3, 2, 4}), null});
		F2.put("F#dim7", new Position[]{new Position(0, new int[]{-1, -1, 1, 2, 1, 2}, new int[]{-1, -1, 1, 3, 2, 4}), null});
		F2.put("F#aug", new Position[]{new Position(0, new int[]{2, -1, 4, 3, 3, 2}, new int[]{1, -1, 4, 2, 3, 1}), null});
		

		// G mixes both forms. Open shapes have twins at 12, such as G {3, 2, 0, 0, 0, 3} and G_1
		// {15, 14, 12, 12, 12, 15}. Closed shapes like Gsus4, with first argument 2, end in null.
		G.put("G", new Position[]{new Position(0, new int[]{3, 2, 0, 0, 0, 3}, new int[]{3, 2, -1, -1, -1, 4})});
		G.put("G_1", new Position[]{new Position(12, new int[]{15, 14, 12, 12, 12, 15}, new int[]{3, 2, 1, 1, 1, 4})});
		G.put("Gm", new Position[]{new Position(0, new int[]{3, 1, 0, 0, 3, 3}, new int[]{2, 1, -1, -1, 3, 4})});
		G.put("Gm_1", new Position[]{new Position(12, new int[]{15, 13, 12, 12, 15, 15}, new int[]{3, 2, 1, 1, 4, 4})});
		G.put("G6", new Position[]{new Position(0, new int[]{3, 2, 0, 0, 0, 0}, new int[]{3, 2, -1, -1, -1, -1})});
		G.put("G6_1", new Position[]{new Position(12, new int[]{15, 14, 12, 12, 12, 12}, new int[]{4, 3, 1, 1, 1, 1})});
		G.put("Gm6", new Position[]{new Position(0, new int[]{-1, -1, 2, 3, 3, 3}, new int[]{-1, -1, 1, 3, 3, 3}), null});
		G.put("G69", new Position[]{new Position(0, new int[]{3, 2, 0, 2, 0, 0}, new int[]{3, 1, -1, 2, -1, -1})});
		G.put("G69_1", new Position[]{new Position(12, new int[]{15, 14, 12, 14, 12, 12}, new int[]{4, 3, 1, 2, 1, 1})});
		G.put("G7", new Position[]{new Position(0, new int[]{3, 2, 0, 0, 0, 1}, new int[]{3, 2, -1, -1, -1, 1})});
		G.put("G7_1", new Position[]{new Position(12, new int[]{15, 14, 12, 12, 12, 13}, new int[]{4, 3, 1, 1, 1, 2})});
		G.put("Gm7", new Position[]{new Position(0, new int[]{-1, 1, 3, 0, 3, -1}, new int[]{-1, 1, 3, -1, 4, -1})});
		G.put("Gm7_1", new Position[]{new Position(12, new int[]{-1, 13, 15, 12, 15, -1}, new int[]{-1, 2, 3, 1, 4, -1})});
		G.put("Gmaj7", new Position[]{new Position(0, new int[]{3, 2, 0, 0, 0, 2}, new int[]{3, 2, -1, -1, -1, 1})});
		G.put("Gmaj7_1", new Position[]{new Position(12, new int[]{15, 14, 12, 12, 12, 14}, new int[]{3, 2, 1, 1, 1, 4})});
		G.put("G7b5", new Position[]{new Position(0, new int[]{3, -1, 3, 4, 2, -1}, new int[]{2, -1, 3, 4, 1, -1}), null});
		G.put("G7#5", new Position[]{new Position(0, new int[]{3, -1, 3, 4, 4, -1}, new int[]{1, -1, 2, 3, 4, -1}), null});
		G.put("Gm7b5", new Position[]{new Position(2, new int[]{3, 4, 3, 3, 6, 3}, new int[]{1, 2, 1, 1, 4, 1}), null});
		G.put("G7b9", new Position[]{new Position(0, new int[]{3, 2, 0, 1, 0, 1}, new int[]{4, 3, -1, 1, -1, 2})});
		G.put("G7b9_1", new Position[]{new Position(12, new int[]{15, 14, 12, 13, 12, 13}, new int[]{4, 3, 1, 2, 1, -1})});
		G.put("G9", new Position[]{new Position(0, new int[]{3, -1, 0, 2, 0, 1}, new int[]{3, -1, -1, 2, -1, 1})});
		G.put("G9_1", new Position[]{new Position(12, new int[]{15, -1, 12, 14, 12, 13}, new int[]{4, -1, 1, 3, 1, 2})});
		G.put("Gm9", new Position[]{new Position(2, new int[]{3, 5, 3, 3, 3, 5}, new int[]{1, 3, 1, 1, 1, 4}), null});
		G.put("Gmaj9", new Position[]{new Position(0, new int[]{3, -1, 0, 2, 0, 2}, new int[]{3, -1, -1, 1, -1, 2})});
		G.put("Gmaj9_1", new Position[]{new Position(12, new int[]{15, -1, 12, 14, 12, 14}, new int[]{4, -1, 1, 3, 1, 2})});
		G.put("Gadd9", new Position[]{new Position(0, new int[]{3, 0, 0, 0, 0, 3}, new int[]{2, -1, -1, -1, -1, 3})});
		G.put("Gadd9_1", new Position[]{new Position(12, new int[]{15, 12, 12, 12, 12, 15}, new int[]{3, 1, 1, 1, 1, 4})});
		G.put("G13", new Position[]{new Position(0, new int[]{3, 2, 3, 0, 0, 0}, new int[]{2, 1, 3, -1, -1, -1})});
		G.put("G13_1", new Position[]{new Position(12, new int[]{15, 14, 15, 12, 12, 12}, new int[]{3, 2, 3, 1, 1, 1})});
		G.put("Gsus2", new Position[]{new Position(0, new int[]{3, 0, 0, 0, 3, 3}, new int[]{1, -1, -1, -1, 3, 4})});
		G.put("Gsus2_1", new Position[]{new Position(12, new int[]{15, 12, 12, 12, 15, 15}, new int[]{2, 1, 1, 1, 3, 4})});
		G.put("Gsus4", new Position[]{new Position(2, new int[]{3, 5, 5, 5, 3, 3}, new int[]{1, 2, 3, 4, 1, 1}), null});
		G.put("Gdim", new Position[]{new Position(2, new int[]{-1, -1, 5, 6, 5, 3}, new int[]{-1, -1, 2, 4, 3, 1}), null});
		G.put("Gdim7", new Position[]{new Position(0, new int[]{-1, -1, 2, 3, 2, 3}, new int[]{-1, -1, 1, 3, 2, 4}), null});
		G.put("Gaug", new Position[]{new Position(0, new int[]{3, -1, 5, 4, 4, 3}, new int[]{1, -1, 4, 2, 3, 1}), null});

		// G2 holds the G# names, and each entry ends in null.
		G2.put("G#", new Position[]{new Position(0, new int[]{4, 3, 1, 1, 1, -1}, new int[]{4, 3, 1, 1, 1, -1}), null});
		G2.put("G#m", new Position[]{new Position(0, new int[]{-1, 2, 1, 1, 4, 4}, new int[]{-1, 2, 1, 1, 4, 4}), null});
		G2.put("G#6", new Position[]{new Position(0, new int[]{-1, -1, 1, 1, 1, 1}, new int[]{-1, -1, 1, 1, 1, 1}), null});
		G2.put("G#m6", new Position[]{new Position(0, new int[]{-1, -1, 1, 1, 0, 1}, new int[]{-1, -1, 1, 2, -1, 3}), null});
		G2.put("G#69", new Position[]{new Position(0, new int[]{4, 3, 3, 3, 4, 4}, new int[]{2, 1, 1, 1, 3, 4}), null});
		G2.put("G#7", new Position[]{new Position(0, new int[]{-1, -1, 1, 1, 1, 2}, new int[]{-1, -1, 1, 1, 1, 2}), null});
		G2.put("G#m7", new Position[]{new Position(3, new int[]{4, 6, 4, 4, 7, 4}, new int[]{1, 3, 1, 1, 4, 1}), null});
		G2.put("G#maj7", new Position[]{new Position(0, new int[]{-1, -1, 1, 1, 1, 3}, new int[]{-1, -1, 1, 1, 1, 3}), null});
		G2.put("G#7b5", new Position[]{new Position(2, new int[]{4, -1, 4, 5, 3, -1}, new int[]{2, -1, 3, 4, 2, -1}), null});
		G2.put("G#7#5", new Position[]{new Position(3, new int[]{4, -1, 4, 5, 5, -1}, new int[]{1, -1, 2, 3, 4, -1}), null});
		G2.put("G#m7b5", new Position[]{new Position(0, new int[]{4, 5, 4, 4, 7, 4}, new int[]{1, 2, 1, 1, 4, 1}), null});
		G2.put("G#7b9", new Position[]{new Position(0, new int[]{4, 3, 4, 2, -1, -1}, new int[]{3, 2, 4, 1, -1, -1}), null});
		G2.put("G#9", new Position[]{new Position(0, new int[]{2, 1, 1, 1, 1, 2}, new int[]{2, 1, 1, 1, 1, 4}), null});
		G2.put("G#m9", new Position[]{new Position(0, new int[]{2, 1, 1, 1, 0, 2}, new int[]{2, 1, 1, 1, -1, 4}), null});
		G2.put("G#maj9", new Position[]{new Position(2, new int[]{4, 3, 5, 3, 4, -1}, new int[]{2, 1, 4, 1, 3, -1}), null});
		G2.put("G#add9", new Position[]{new Position(0, new int[]{-1, 1, 1, 1, 1, -1}, new int[]{-1, 1, 1, 1, 1, -1}), null});
		G2.put("G#13", new Position[]{new Position(0, new int[]{4, 3, 4, 1, 1, 1}, new int[]{3, 2, 4, 1, 1, 1}), null});
		G2.put("G#sus2", new Position[]{new Position(0, new int[]{-1, 1, 1, 1, -1, -1}, new int[]{-1, 1, 2, 3, -1, -1}), null});
		G2.put("G#sus4", new Position[]{new Position(0, new int[]{-1, -1, 1, 1, 2, 4}, new int[]{-1, -1, 1, 1, 2, 4}), null});
		G2.put("G#dim", new Position[]{new Position(0, new int[]{-1, -1, 0, 1, 0, 1}, new int[]{-1, -1, -1, 1, -1, 2}), null});
		G2.put("G#dim7", new Position[]{new Position(0, new int[]{-1, -1, 0, 1, 0, 1}, new int[]{-1, -1, -1, 1, -1, 2}), null});
		G2.put("G#aug", new Position[]{new Position(0, new int[]{0, 3, 2, 1, 1, 0}, new int[]{-1, 4, 3, 1, 2, -1}), null});

		// In the twinned A shapes the first slot is -1 and stays -1 in the twin, for example A
		// {-1, 0, 2, 2, 2, 0} to A_1 {-1, 12, 14, 14, 14, 12}.
		A.put("A", new Position[] {new Position(0, new int[] {-1,  0,  2,  2,  2,  0}, new int[] {-1,  -1,  2,  1,  3, -1})});
		A.put("A_1", new Position[] {new Position(12, new int[] {-1, 12, 14, 14, 14, 12}, new int[] {-1,   1,  2,  3,  4,  1})});
		A.put("Am", new Position[] {new Position(0, new int[] {-1,  0,  2,  2,  1,  0}, new int[] {-1,  -1,  2,  3,  1, -1})});
		A.put("Am_1", new Position[] {new Position(12, new int[] {-1, 12, 14, 14, 13, 12}, new int[] {-1,   1,  3,  4,  2,  1})});
		A.put("A6", new Position[] {new Position(0, new int[] {-1,  0,  2,  2,  2,  2}, new int[] {-1,  -1,  1,  1,  1,  1})});
		A.put("A6_1", new Position[] {new Position(12, new int[] {-1, 12, 14, 14, 14, 14}, new int[] {-1,   1,  3,  3,  3,  3})});
		A.put("Am6", new Position[] {new Position(0, new int[] {-1,  0,  2,  2,  1,  2}, new int[] {-1,  -1,  2,  3,  1,  4})});
		A.put("Am6_1", new Position[] {new Position(12, new int[] {-1, 12, 14, 14, 13, 14}, new int[] {-1,   1,  3,  3,  2,  4})});
		A.put("A69", new Position[] {new Position(3, new int[] {5,  4,  4,  4,  5,  5}, new int[] {2,   1,  1,  1,  3,  4}), null});
		A.put("A7", new Position[] {new Position(0, new int[] {-1,  0,  2,  0,  2,  0}, new int[] {-1,  -1,  2, -1,  3, -1})});
		A.put("A7_1", new Position[] {new Position(12, new int[] {-1, 12, 14, 12, 14, 12}, new int[] {-1,  1,  2,   1, 3,  1})});
		A.put("Am7", new Position[] {new Position(0, new int[] {-1,  0,  2,  0,  1,  0}, new int[] {-1,  -1,  2, -1,  1, -1})});
		A.put("Am7_1", new Position[] {new Position(12, new int[] {-1, 12, 14, 12, 13, 12}, new int[] {-1,   1,  3,  1,  2,  1})});
		A.put("Amaj7", new Position[] {new Position(0, new int[] {-1,  0,  2,  1,  2,  0}, new int[] {-1,  -1,  2,  1,  3, -1})});
		A.put("Amaj7_1", new Position[] {new Position(12, new int[] {-1, 12, 14, 13, 14, 12}, new int[] {-1,  1,  3,   2, 4,  1})});
		A.put("A7b5", new Position[] {new Position(3, new int[] {5, -1,  5,  6,  4, -1}, new int[] {2, -1,  3,  4,  1, -1}), null});
		A.put("A7#5", new Position[] {new Position(4, new int[] {5, -1,  5,  6,  6, -1}, new int[] {1, -1,  2,  3,  4, -1}), null});
		A.put("Am7b5", new Position[] {new Position(0, new int[] {-1,  -1,  1,  2,  1,  3}, new int[] {-1,  -1, 1,  3,  2, 4}), null});
		A.put("A7b9", new Position[] {new Position(0, new int[] {-1,  0,  2,  3,  2,  3}, new int[] {-1,  -1, 1,  3,  2, 4})});
		A.put("A7b9_1", new Position[] {new Position(12, new int[] {-1,12, 14, 15, 14, 15}, new int[] {-1,  -1,  1,  3, 2,  4})});
		A.put("A9", new Position[] {new Position(0, new int[] {-1,  0, 2,4,2,3}, new int[] {-1,  -1, 1, 4, 2, 3})});
		A.put("A9_1", new Position[] {new Position(12, new int[] {-1, 12, 14, 16, 14, 15}, new int[] {-1,  -1,  1,  4, 2,  3})});
		A.put("Am9", new Position[] {new Position(0, new int[] {-1,  0,  1,  1,  1,  3}, new int[] {-1,  -1, 1,  1,  1, 4})});
		A.put("Am9_1", new Position[] {new Position(12, new int[] {-1,12, 13, 13, 13, 15}, new int[] {-1,  1,  2,  2, 2,  4})});
		A.put("Amaj9", new Position[] {new Position(0, new int[] {-1,  0,  2,  4, 2,  4}, new int[] {-1,  -1, 1, 3, 1, 4})});
		A.put("Amaj9_1", new Position[] {new Position(12, new int[] {-1,12, 14, 16, 14, 16}, new int[] {-1,  -1,  1, 3, 1,  4})});
		A.put("Aadd9", new Position[] {new Position(0, new int[] {-1,  0,  2,  2,  0,  0}, new int[] {-1,  -1,  2,  3, -1, -1})});
		A.put("Aadd9_1", new Position[] {new Position(12, new int[] {-1,  12, 14, 14, 12, 12}, new int[] {-1,  1,  3,  4, 1,  1})});
		A.put("A13", new Position[] {new Position(0, new int[] {-1,  0,  2,  0,  2,  3}, new int[] {-1,  -1,  1, -1, 2,  3})});
		A.put("A13_1", new Position[] {new Position(12, new int[] {-1, 12, 14, 12, 14, 15}, new int[] {-1,  1,  2,   1, 3,  4})});
		A.put("Asus2", new Position[] {new Position(0, new int[] {-1,  0,  2,  2,  0,  0}, new int[] {-1,  -1,  1,  2, -1, -1})});
		A.put("Asus2_1", new Position[] {new Position(12, new int[] {-1, 12, 14, 14, 12, 12}, new int[] {-1,  1,  3,  4, 1,  1})});
		A.put("Asus4", new Position[] {new Position(0, new int[] {-1,  0,  2,  2,  3,  0}, new int[] {-1,  -1,  1,  2, 3, -1})});
		A.put("Asus4_1", new Position[] {new Position(12, new int[] {-1, 12, 14, 14, 15, 12}, new int[] {-1,  1,  2,   3, 4,  1})});
		A.put("Adim", new Position[] {new Position(0, new int[] {-1,  0,  1,  2,  1,  -1}, new int[] {-1,  -1,  1,  3, 2, -1})});
		A.put("Adim_1", new Position[] {new Position(12, new int[] {-1, 12, 13, 14, 13, -1}, new int[] {-1,  1,  2,  4, 3, -1})});
		A.put("Adim7", new Position[] {new Position(0, new int[] {-1,  -1,  1,  2, 1,  2}, new int[] {-1,  -1, 1,  3, 2, 4}), null});
		A.put("Aaug", new Position[] {new Position(0, new int[] {-1,  0,  3,  2, 2,  1}, new int[] {-1,  -1,  4, 2, 3, 1})});
		A.put("Aaug_1", new Position[] {new Position(12, new int[] {-1, 12, 15, 14, 14,  13}, new int[] {-1,  -1, 4,  2,  3, 1})});

		// Every Bb entry ends in null. A few, such as Bb7b5 at 4 and Bb7#5 at 5, pass a first
		// Position argument other than 0.
		Bb.put("Bb", new Position[] {new Position(0, new int[] {-1,  1,  3,  3,  3,  1}, new int[] {-1,  1,  3,  3,  3,  1}), null});
		Bb.put("Bbm", new Position[] {new Position(0, new int[] {-1,  1,  3,  3,  2,  1}, new int[] {-1,  1,  3,  4,  2,  1}), null});
		Bb.put("Bb6", new Position[] {new Position(0, new int[] {-1,  1,  3,  3,  3,  3}, new int[] {-1,  1,  3,  3,  3,  3}), null});
		Bb.put("Bbm6", new Position[] {new Position(0, new int[] {-1,  1,  3,  0,  2,  -1}, new int[] {-1,  1,  3, -1,  2, -1}), null});
		Bb.put("Bb69", new Position[] {new Position(0, new int[] {-1,  1,  0,  0,  1,  1}, new int[] {-1,  1, -1, -1,  2,  3}), null});
		Bb.put("Bb7", new Position[] {new Position(0, new int[] {-1,  1,  3,  1,  4,  1}, new int[] {-1,  1,  3,   1, 4,  1}), null});
		Bb.put("Bbm7", new Position[] {new Position(0, new int[] {-1,  1,  3,  1,  2,  1}, new int[] {-1,  1,  3,  1,  2,  1}), null});
		Bb.put("Bbmaj7", new Position[] {new Position(0, new int[] {-1,  1,  3,  2,  3,  1}, new int[] {-1,  1,  3,  2,  4,  1}), null});
		Bb.put("Bb7b5", new Position[] {new Position(4, new int[] {6,  -1,  6, 7,  5,  -1}, new int[] {2,  -1,  3,  4,   1, -1}), null});
		Bb.put("Bb7#5", new Position[] {new Position(5, new int[] {6,  -1,  6, 7,  7,  -1}, new int[] {1,  -1,  2,  3,   4, -1}), null});
		Bb.put("Bbm7b5", new Position[] {new Position(0, new int[] {-1,  1, -1,  1, 2,  -1}, new int[] {-1,  1, -1,  2,  3, -1}), null});
		Bb.put("Bb7b9", new Position[] {new Position(6, new int[] {-1,  -1, 8,  7, 9, 7}, new int[] {-1,  -1, 2, 1, 4, 1}), null});
		Bb.put("Bb9", new Position[] {new Position(0, new int[] {1,  1,  0,  1,  1,  1}, new int[] {1, 2,  -1,  3,  3,  3}), null});
		Bb.put("Bbm9", new Position[] {new Position(5, new int[] {-1,  -1,  -1, 6,  6, 8}, new int[] {-1,  -1, -1, 1, 1, 4}), null});
		Bb.put("Bbmaj9", new Position[] {new Position(0, new int[] {-1,  1,  0,  2,  1,  1}, new int[] {-1,  1,  -1, 4,  2, 3}), null});
		Bb.put("Bbadd9", new Position[] {new Position(0, new int[] {1,  1,  0,  3,  1,  1}, new int[] {1,  1,  -1, 4, 1, 1}), null});
		Bb.put("Bb13", new Position[] {new Position(0, new int[] {-1,  1,  0,  1,  3,  3}, new int[] {-1,  1,  -1, 2, 4, 4}), null});
		Bb.put("Bbsus2", new Position[] {new Position(0, new int[] {-1,  1,  3,  3,  1,  1}, new int[] {-1,  1,  3, 4,  1,  1}), null});
		Bb.put("Bbsus4", new Position[] {new Position(0, new int[] {-1,  1,  3,  3,  4,  1}, new int[] {-1,  1,  2, 3,  4,  1}), null});
		Bb.put("Bbdim", new Position[] {new Position(0, new int[] {-1,  1,  2,  3,  2,  -1}, new int[] {-1,  1,  2,  4, 3, -1}), null});
		Bb.put("Bbdim7", new Position[] {new Position(0, new int[] {-1,  -1,  2,  3, 2, 3}, new int[] {-1,  -1, 1,  3,  2, 4}), null});
		Bb.put("Bbaug", new Position[] {new Position(0, new int[] {-1,  1,  4,  3,  3,  2}, new int[] {-1,  1,  4,  2,  3, 1}), null});

		// Every B entry ends in null. B7b5 at 5 and B9 at 6 are the entries here whose first
		// argument is not 0.
		B.put("B", new Position[]{new Position(0, new int[]{-1, 2, 4, 4, 4, 2}, new int[]{-1, 1, 3, 3, 3, 1}), null});
		B.put("Bm", new Position[]{new Position(0, new int[]{-1, 2, 4, 4, 3, 2}, new int[]{-1, 1, 3, 4,  2, 1}), null});
		B.put("B6", new Position[]{new Position(0, new int[]{-1, 2, 4, 4, 4, 4}, new int[]{-1, 1, 3, 3,  3, 3}), null});
		B.put("Bm6", new Position[]{new Position(0, new int[]{-1, -1, 4, 4, 3, 4}, new int[]{-1, -1, 2, 3,  1, 4}), null});
		B.put("B69", new Position[]{new Position(0, new int[]{-1, 2, 1, 1, 2, 2}, new int[]{-1, 2,1, 1,  3, 4}), null});
		B.put("B7", new Position[]{new Position(0, new int[]{-1, 2, 1, 2, 0, 2}, new int[]{-1, 2,1, 3,  -1, 4}), null});
		B.put("Bm7", new Position[]{new Position(0, new int[]{-1, 2, 0, 2, 0, 2}, new int[]{-1, 2,-1, 3,  -1, 4}), null});
		B.put("Bmaj7", new Position[]{new Position(0, new int[]{-1, 2, 4, 3, 4, 2}, new int[]{-1, 1,3, 2,  4, 1}), null});
		B.put("B7b5", new Position[]{new Position(5, new int[]{7, -1, 7, 8, 6, -1}, new int[]{2, -1, 3, 4, 1, -1}), null});
		B.put("B7#5", new Position[]{new Position(0, new int[]{-1, 2, 1, 2, 0, 3}, new int[]{-1, 2,1, 3,  -1, 4}), null});
		B.put("Bm7b5", new Position[]{new Position(0, new int[]{-1, 2, 0, 2, 0, 1}, new int[]{-1, 2,-1, 3, -1, 1}), null});
		B.put("B7b9", new Position[]{new Position(0, new int[]{-1, 2, 1, 2, 1, 2}, new int[]{-1, 2, 1, 3, 1, 4}), null});
		B.put("B9", new Position[]{new Position(6, new int[]{7, 9, 7, 8, 7, 9}, new int[]{1, 3, 1, 2, 1, 4}), null});
		B.put("Bm9", new Position[]{new Position(0, new int[]{-1, 2, 0, 2, 2, 2}, new int[]{-1, 1, -1, 2,  3, 4}), null});
		B.put("Bmaj9", new Position[]{new Position(0, new int[]{-1, 2, 1, 3, 2, 2}, new int[]{-1, 2,1, 4,  3, 3}), null});
		B.put("Badd9", new Position[]{new Position(0, new int[]{-1, 2, 4, 4, 2, 2}, new int[]{-1, 1,3, 4,  1, 1}), null});
		B.put("B13", new Position[]{new Position(0, new int[]{-1, 2, 1, 2, 0, 4}, new int[]{-1, 2,1, 3, -1, 4}), null});
		B.put("Bsus2", new Position[]{new Position(0, new int[]{-1, 2, 4, 4, 2, 2}, new int[]{-1, 1,3, 4,  1, 1}), null});
		B.put("Bsus4", new Position[]{new Position(0, new int[]{-1, 2, 4, 4, 5, 2}, new int[]{-1, 1,2, 3,  4, 1}), null});
		B.put("Bdim", new Position[]{new Position(0, new int[]{-1, 2, 3, 4, 3, -1}, new int[]{-1, 1,2, 4,  3, -1}), null});
		B.put("Bdim7", new Position[]{new Position(0, new int[]{-1, -1, 0, 1, 0, 1}, new int[]{-1, -1,-1, 1,  -1, 2}), null});
		B.put("Baug", new Position[]{new Position(0, new int[]{-1, 2, 5, 4, 4, 3}, new int[]{-1, 1,4, 2,  3, 1}), null});
		
		// All is filled last, after each per-root map is complete. Its put order sets its
		// iteration order: the seven natural roots first, then C2, Eb, F2, G2 and Bb.
		All.put("C",C);
		All.put("D",D);
		All.put("E",E);
		All.put("F",F);
		All.put("G",G);
		All.put("A",A);
		All.put("B",B);
		// The sharp groups are keyed "C2", "F2" and "G2" after their field names, not by the "C#"
		// spelling used for their chord names. A lookup in All by "C#" therefore returns null.
		All.put("C2", C2);
		All.put("Eb", Eb);
		All.put("F2",F2);
		All.put("G2",G2);
		All.put("Bb",Bb);
		
		
	}
	
	/**
	 * Builds a Chord from the first Position stored under chordName in baseChords, passing its
	 * frets and fingers arrays. It does not look in All or the per-root maps, so a name such as
	 * "Cm" resolves only if baseChords holds that key.
	 */
	public static Chord getChord(String chordName){
		// A name missing from baseChords makes get return null, and the next line then throws
		// NullPointerException; there is no fallback lookup.
		Position[] chord = baseChords.get(chordName);
		// Only index 0 is read, so the null second slot that many entries carry is never
		// dereferenced here. This method hands the arrays to Chord without making a copy of them.
		return new Chord(chord[0].frets,chord[0].fingers);
	}
	
	/**
	 * Shakes the button sideways with no vertical motion. One pass moves the drawing from 2 pixels
	 * left of its place to 2 pixels right in 10 ms, and with 10 repeats that makes 11 passes,
	 * about 110 ms in all.
	 */
	public static void Shakeview(Button v){
		// This constructor takes absolute pixel offsets, so the shake is 4 pixels wide whatever
		// the screen density. fromY and toY are both 0.
		TranslateAnimation animation = new TranslateAnimation(-2, 2, 0, 0);
        animation.setDuration(10);
        // The repeat count is the number of runs after the first, so 10 here gives 11 runs, not
        // 10.
        animation.setRepeatCount(10);
        // Each repeat runs back the way the previous pass came instead of jumping to -2 again.
        animation.setRepeatMode(Animation.REVERSE);

        // A view animation changes only what is drawn. The button's layout position and touch area
        // stay put, and with no fill-after set it is drawn back at its resting place when the
        // animation ends.
        v.startAnimation(animation);
		
	} 
	
	/**
	 * The scale factors are fractions of the button's own size, with x and y running from 0 to 1.2. No
	 * pivot is given, so scaling is about the top-left corner. Repeat count 1 with mode
	 * Animation.REVERSE plays the scale forward and then back: 2 × 100 ms = 200 ms. The button
	 * is drawn at normal size again afterwards.
	 */
	public static void scaleview(Button button) {
		// Because both axes start at 0, the button first appears with no size, grows to 20% larger
		// than normal, and the reverse pass shrinks it back to 0 before the normal drawing
		// returns.
		ScaleAnimation animation = new ScaleAnimation(0f, 1.2f, 0f, 1.2f);
		animation.setDuration(100);
		animation.setRepeatCount(1);
		animation.setRepeatMode(Animation.REVERSE);

		// As with Shakeview, only the drawing changes, so the button's layout bounds and touch
		// area stay where they are throughout the 200 ms.
		button.startAnimation(animation);
		
	}

}
