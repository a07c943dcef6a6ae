/*
 * A metronome screen. The user types a tempo in beats per minute and picks a time signature from a
 * drop-down; the play button toggles an RxJava interval that, on each tick, plays one of three
 * preloaded SoundPool clips and swings a pointer image. Tempo and signature are read from
 * UserDataCacheManager in initView and written back in onPause, which also stops playback. Any
 * tempo edit stops playback, because start computes the tick length only once. Each signature
 * keeps its own tick counter, and start resets all of them to zero.
 */
package com.weltario.jita.act.play;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltario.jita.R;
import com.weltario.jita.common.UserDataCacheManager;
import com.weltario.jita.utils.FStatusBarUtil;
import com.weltario.jita.view.view.DropEditText;
import com.weltario.lib.act.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BeatActivity extends BaseActivity {

    /**
     * 节奏速度
     */
    @BindView(R.id.beat_speed)
    EditText beatSpeed;
    /**
     * 节奏种类
     */
    @BindView(R.id.beat_jiezou)
    DropEditText beatJiezou;
    /**
     * 播放按钮
     */
    @BindView(R.id.beat_play)
    ImageView beatPlay;

    @BindView(R.id.beat_line)
    ImageView beatLine;

    @BindView(R.id.beat_zhen)
    ImageView beatZhen;


    @BindView(R.id.beat_background)
    ImageView beatBackground;

    /**
     * Subscription of the running tick stream. isPlaying treats a non-null, undisposed value as
     * playing, and stop sets it back to null.
     */
    private Disposable disposable;
    /**
     * Allows up to three overlapping streams; released in onDestroy.
     */
    private SoundPool soundPool;
    /**
     * Sample ids in fixed order: index 0 is the high clip, 1 the middle clip, 2 the low clip,
     * matching playHigh, playMiddle and playLow.
     */
    private List<Integer> soundIds;
    private ArrayAdapter<String> adapter;
    // 当前速度
    private int speed;
    /**
     * 当前节奏的位置 下拉栏的位置[0,5]
     * 分别为 1/4，2/4，3/4，4/4，3/8，6/8
     */
    private int position;

    /**
     * Per-signature tick counters. The active one is taken modulo its beat count to choose the
     * sound; for example, the 4/4 counter at 6 gives 6 % 4 = 2, the middle beat.
     */
    private int oneFourBeatIndex;

    private int dupleBeatIndex;
    private int tripleBeatIndex;
    private int quadrupleBeatIndex;
    private int threeEightBeatIndex;
    private int sixEightBeatIndex;


    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, BeatActivity.class));
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.act_beat;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FStatusBarUtil.setTransparentForImageView(this, null);
        // Every edit stops playback and re-parses the tempo, clamped to 10..500; empty or
        // non-numeric text falls back to 66. The field still shows what was typed, so typing 5
        // plays at 10.
        beatSpeed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                stop();
                try {
                    speed = Integer.parseInt(s.toString());
                    if (speed < 10) {
                        speed = 10;
                    }
                    if (speed > 500) {
                        speed = 500;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    speed = 66;
                }
            }
        });
        // load returns sample ids at once while the clips are decoded, so the ids can be stored
        // before any sound is ready.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        soundIds = new ArrayList<>();
        soundIds.add(soundPool.load(mContext, R.raw.high, 1));
        soundIds.add(soundPool.load(mContext, R.raw.middle, 1));
        soundIds.add(soundPool.load(mContext, R.raw.low, 1));
        // A stored speed of 0 means nothing was saved yet, so 66 is used. Writing it into the
        // field runs the watcher above, which clamps it again.
        speed = UserDataCacheManager.getInstance().getBeatInfo("speed") == 0 ? 66 : UserDataCacheManager.getInstance().getBeatInfo("speed");
        // init uses this value to index its six items, so the stored value must lie in 0..5.
        position = UserDataCacheManager.getInstance().getBeatInfo("position");
        beatSpeed.setText("" + speed);
        // stop already resets the icon to play; start leaves it to this handler to show the pause
        // icon.
        beatPlay.setOnClickListener(v -> {
            if (!isPlaying()) {
                start();
                beatPlay.setImageResource(R.mipmap.icon_beat_pause);
            } else {
                stop();
                beatPlay.setImageResource(R.mipmap.icon_beat_play);
            }
        });
        // Runs after position is loaded, because init uses it to preset the drop-down text.
        init();
    }

    private void init() {
        // Item order matches the position values and the cases in start. Picking an item only
        // changes position, so a running stream switches pattern on its next tick but keeps the
        // interval computed for the signature it started with.
        String[] items = new String[]{"1/4拍", "2/4拍", "3/4拍", "4/4拍", "3/8拍", "6/8拍"};
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, items);
        beatJiezou.setAdapter(adapter);
        beatJiezou.setText(items[position]);
        beatJiezou.setOnItemClickListener((parent, view, i, id) -> position = i);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.act_beat_iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.act_beat_iv_back) {
            finish();
        }
    }

    private void start() {
        // Every pattern restarts on its accented first beat.
        sixEightBeatIndex = 0;
        threeEightBeatIndex = 0;
        quadrupleBeatIndex = 0;
        tripleBeatIndex = 0;
        dupleBeatIndex = 0;
        oneFourBeatIndex = 0;
        // Milliseconds per beat by integer division: 66 bpm gives 60000 / 66 = 909 ms, and 500 bpm
        // gives 120 ms. The watcher keeps speed at 10 or more, so the divisor is not zero.
        long interval = 60 * 1000 / speed;
        // 3/8 and 6/8 tick in eighth notes, so the beat length is halved: 66 bpm gives 909 / 2 =
        // 454 ms.
        if (position == 4 || position == 5) {
            interval = interval / 2;
        }
        // Disposing any earlier stream first keeps two streams from ticking at once.
        stop();
        // The first emission comes at time zero, so the first beat sounds as soon as play is
        // pressed. Emissions are observed on the main thread because they start view animations.
        disposable = Observable.interval(0, interval, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // position is re-read on every tick, so a signature picked during playback
                        // takes effect at once, continuing from the new pattern's own counter.
                        switch (position) {
                            case 1://2/4拍
                                // Alternates high with left swing and low with right swing.
                                switch (dupleBeatIndex % 2) {
                                    case 0:
                                        playHigh();
                                        highAnim();
                                        break;
                                    case 1:
                                        playLow();
                                        lowAnim();
                                        break;
                                }
                                dupleBeatIndex++;
                                break;
                            case 2://3/4拍
                                // High, low, then a third low with no swing.
                                switch (tripleBeatIndex % 3) {
                                    case 0:
                                        playHigh();
                                        highAnim();
                                        break;
                                    case 1:
                                        playLow();
                                        lowAnim();
                                        break;
                                    case 2:
                                        playLow();
                                        break;
                                }
                                tripleBeatIndex++;
                                break;
                            case 3://4/4拍
                                // High, low, middle, low, with the middle beat as a lighter accent
                                // and a small left swing.
                                switch (quadrupleBeatIndex % 4) {
                                    case 0:
                                        playHigh();
                                        highAnim();
                                        break;
                                    case 1:
                                        playLow();
                                        lowAnim();
                                        break;
                                    case 2:
                                        playMiddle();
                                        middleAnim();
                                        break;
                                    case 3:
                                        playLow();
                                        lowAnim();
                                        break;
                                }
                                quadrupleBeatIndex++;
                                break;
                            case 4://3/8拍
                                // Same high-low-low pattern as 3/4, but at the halved eighth-note
                                // interval.
                                switch (threeEightBeatIndex % 3) {
                                    case 0:
                                        playHigh();
                                        highAnim();
                                        break;
                                    case 1:
                                        playLow();
                                        lowAnim();
                                        break;
                                    case 2:
                                        playLow();
                                        break;
                                }
                                threeEightBeatIndex++;
                                break;
                            case 5://6/8拍
                                // Two groups of three: high-low-low, then middle-low-low, each
                                // group's first two beats swinging the pointer.
                                switch (sixEightBeatIndex % 6) {
                                    case 0:
                                        playHigh();
                                        highAnim();
                                        break;
                                    case 1:
                                        playLow();
                                        lowAnim();
                                        break;
                                    case 2:
                                        playLow();
                                        break;
                                    case 3:
                                        playMiddle();
                                        middleAnim();
                                        break;
                                    case 4:
                                        playLow();
                                        lowAnim();
                                        break;
                                    case 5:
                                        playLow();
                                        break;
                                }
                                sixEightBeatIndex++;
                                break;
                            // Covers position 0 (1/4) and any value outside 1..5. Plays a high
                            // beat, then three lows, animating only the first two; for example, a
                            // counter of 5 gives 5 % 4 = 1, a low beat with a right swing.
                            default: //默认4/4拍
                                switch (oneFourBeatIndex % 4) {
                                    case 0:
                                        playHigh();
                                        highAnim();
                                        break;
                                    case 1:
                                        playLow();
                                        lowAnim();
                                        break;
                                    case 2:
                                        playLow();
                                        break;
                                    case 3:
                                        playLow();
                                        break;
                                }
                                oneFourBeatIndex++;
                                break;
                        }
                    }
                });
    }

    /**
     * Saving before stop means that leaving the screen halts the sound, and the next initView
     * restores the same tempo and signature.
     */
    @Override
    protected void onPause() {
        super.onPause();
        UserDataCacheManager.getInstance().setBeatInfo("speed", speed);
        UserDataCacheManager.getInstance().setBeatInfo("position", position);
        stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPause runs before onDestroy and has already disposed the tick stream before the pool
        // is released.
        soundPool.release();
    }

    /**
     * Works whether or not a stream exists. Nulling the field is what makes isPlaying false, and
     * the icon goes back to play in every case.
     */
    private void stop() {
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposable = null;
        beatPlay.setImageResource(R.mipmap.icon_beat_play);
    }

    private boolean isPlaying() {
        return disposable != null && !disposable.isDisposed();
    }


    /**
     * Arguments: left and right volume 1, priority 1, loop 0 so the clip plays once, rate 1.0.
     */
    private void playHigh() {
        soundPool.play(soundIds.get(0), 1, 1, 1, 0, 1.0f);
    }

    private void playMiddle() {
        soundPool.play(soundIds.get(1), 1, 1, 1, 0, 1.0f);
    }

    private void playLow() {
        soundPool.play(soundIds.get(2), 1, 1, 1, 0, 1.0f);
    }

    /**
     * Rotates the pointer from 0 to -15 degrees (counter-clockwise) over 100 ms and leaves it
     * there. The next beat's animation starts again from 0, so the pointer snaps back first.
     */
    private void highAnim() {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(beatZhen, "rotation", 0.0f, -15.0f);
        rotation.setDuration(100);
        rotation.setRepeatCount(0);
        rotation.start();
    }

    private void middleAnim() {
        // Middle beats swing only -5 degrees, a smaller tilt than the high beat's -15.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(beatZhen, "rotation", 0.0f, -5.0f);
        rotation.setDuration(100);
        rotation.setRepeatCount(0);
        rotation.start();
    }

    private void lowAnim() {
        // Low beats swing +15 degrees, clockwise, the mirror of the high beat.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(beatZhen, "rotation", 0.0f, 15.0f);
        rotation.setDuration(100);
        rotation.setRepeatCount(0);
        rotation.start();
    }
}
