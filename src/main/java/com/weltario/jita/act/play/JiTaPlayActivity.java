/*
 * Runs a guitar play screen: touches on the parent view are hit-tested against six string buttons,
 * and pressing or sliding across them plays sounds through the current MyMusicUtils. The grid
 * below lists chord names loaded from UserDataCacheManager on each resume, with at most one cell
 * selected through posi. The record button toggles AudioRecordUtils, asking for microphone
 * permission first when needed. A bottom dialog switches the sound type 1 to 5, swapping the
 * MyMusicUtils instance and the type label. A one-second interval in mSubscriptions adds to
 * today's and the total counters.
 */
package com.weltario.jita.act.play;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.weltario.jita.MApp;
import com.weltario.jita.R;
import com.weltario.jita.common.UserDataCacheManager;
import com.weltario.jita.utils.AudioRecordUtils;
import com.weltario.jita.utils.FStatusBarUtil;
import com.weltario.jita.utils.MyMusicUtils;
import com.weltario.jita.utils.Position;
import com.weltario.jita.view.dialog.DoubleTipsDialogView;
import com.weltario.jita.view.view.CustomerToast;
import com.weltario.lib.act.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class JiTaPlayActivity extends BaseActivity {

    private static final String TAG = "PlayActivity";
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_record)
    Button btnRecord;
    @BindView(R.id.btn_type)
    Button btnType;
    @BindView(R.id.btn_hexuan)
    Button btnHeXuan;
    /**
     * True while recording should be running: onViewClicked sets it before calling startAudio, the
     * permission callbacks clear it on failure, and onDestroy stops the recorder while it is still
     * true.
     */
    private boolean isRecord = false;

    /**
     * Starts this screen from the given Context with no extras.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, JiTaPlayActivity.class);
        mContext.startActivity(intent);
    }


    /**
     * 点击拨弦
     */
    private int[] buttonId;
    /**
     * Kept parallel to buttonId and havePlayed, so index i is both string i and the sound index
     * passed to soundPlay.
     */
    private Button[] button;
    private MyMusicUtils utils;
    private View parent, keys;
    /**
     * Index of the string sounded last; the move handler only tests this string and its two
     * neighbours.
     */
    private int currentKey;
    private int lastKey;
    private Dialog dialog;
    private Button qiehuan;
    /**
     * Per-string flag so that sliding within one string sounds it once. It is cleared when the
     * finger moves to another string or lifts.
     */
    private boolean[] havePlayed;
    @BindView(R.id.hexuan)
    RecyclerView hexuan;
    /**
     * 和弦盒开始
     */
    LinkedHashMap<String, Position[]> baseChords;
    List<String> keyNames;
    BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter;

    /**
     * 和弦盒
     */
    private int posi = 10086;

    /**
     * Takes the chord names in the map's insertion order and hands them to the adapter. posi is
     * not reset, so the selection stays on the same position in the new list.
     */
    private void getData() {
        baseChords = UserDataCacheManager.getInstance().getHeXuan();
        Set<String> keySet = baseChords.keySet();
        ArrayList<String> keyList = new ArrayList<>(keySet);
        keyNames = keyList;
        baseQuickAdapter.setNewInstance(keyList);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void initData() {
        // Type 1 matches the first choice of the type dialog.
        utils = new MyMusicUtils(getApplicationContext(), 1);
/**
 * 点击拨弦项目
 */   //初始化泛音位置
        buttonId = new int[]{R.id.x_1, R.id.x_2, R.id.x_3, R.id.x_4, R.id.x_5, R.id.x_6};


        // The buttons are made non-clickable so their touches fall through to parent, whose
        // listener does all hit testing.
        button = new Button[buttonId.length];
        havePlayed = new boolean[button.length];
        currentKey = 0;
        lastKey = 0;

        for (int i = 0; i < button.length; i++) {
            button[i] = findViewById(buttonId[i]);
            button[i].setClickable(false);
            havePlayed[i] = false;
        }
        parent = findViewById(R.id.parent);
        parent.setClickable(true);   //这是最底图的view，播放和处理滑动事件的地方
        // Returning true for every event keeps the MOVE and UP events of the gesture coming to
        // this listener.
        parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    //手指按下初始
                    case MotionEvent.ACTION_DOWN:
                        // A press between strings sounds nothing and leaves currentKey unchanged,
                        // so a later move still searches around the previous string.
                        int num = isInAnyScale(event.getX(), event.getY(), button);
                        if (num != -1) {
                            currentKey = num;
                            utils.soundPlay(currentKey );

                            MyMusicUtils.Shakeview(button[currentKey ]);

                            Log.i("--", "sound" + currentKey);
                            havePlayed[currentKey] = true;
                        }
                        break;
                    //滑动过程
                    case MotionEvent.ACTION_MOVE:
                        // Tests currentKey+1, currentKey, then currentKey-1. For example, with
                        // currentKey 2 it tests 3, 2, 1, so a string two or more away is not
                        // matched in this event.
                        for (int i = currentKey + 1; i >= currentKey - 1; i--) {      //遍历当前按下泛音左右相邻的泛音
                            if (i >= 0 && i < button.length) {      //避免越界，而且越界了也不用再比较了

                                if (isInScale(event.getX(), event.getY(), button[i])) {      //判断触摸点所在的位置
                                    if (i == currentKey) {     //若在泛音上，则播放泛音
                                        if (!havePlayed[i]) {
                                            utils.soundPlay(currentKey );

                                            MyMusicUtils.Shakeview(button[currentKey ]);
                                            Log.i("--", "sounD" + i);
                                            havePlayed[i] = true;
                                        }
                                    } else {                    //否则更换播放泛音
                                        // Entering a neighbour always sounds it, then clears the
                                        // old string's flag so that sliding back onto that string
                                        // sounds it again.
                                        lastKey = currentKey;
                                        currentKey = i;
                                        utils.soundPlay(currentKey );

                                        MyMusicUtils.Shakeview(button[currentKey ]);
                                        Log.i("--", "sound" + currentKey);
                                        havePlayed[currentKey] = true;
                                        havePlayed[lastKey] = false;
                                    }
                                    break;   //找到对应的就退出循环，无需再比较
                                }
                            }
                        }
                        break;
                    //手指抬起
                    case MotionEvent.ACTION_UP:
                        // Clearing the flag lets the next press or slide on this same string sound
                        // it again.
                        lastKey = currentKey;
                        havePlayed[currentKey] = false;
                        break;
                }
                return true;
            }
        });
        /**
         * 点击拨弦项目结束
         */
        keys = findViewById(R.id.Keys);     //这是显示泛音位置的view

/**
 * 和弦盒开始
 */

        baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.hexuan_item, null) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {


                baseViewHolder.setText(R.id.rtv, s);
                // posi is the selected adapter position, or 10086 when nothing is selected. Only
                // the row at that position shows the selected image.
                if (posi == baseViewHolder.getBindingAdapterPosition()) {
                    baseViewHolder.setImageResource(R.id.ccw, R.mipmap.ic_chords_grid_selected);
                } else {
                    baseViewHolder.setImageResource(R.id.ccw, R.mipmap.ic_chords_grid);

                }


            }
        };
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Tapping the selected cell clears the selection, and tapping any other cell moves it
            // there. The whole list is redrawn so that the previously selected cell gets its
            // normal image back.
            if (position == posi) {
                posi = 10086;
            } else {
                posi = position;
            }

            baseQuickAdapter.notifyDataSetChanged();


        });
        hexuan.setAdapter(baseQuickAdapter);
        // Five chord cells per row.
        hexuan.setLayoutManager(new GridLayoutManager(this, 5));
/**
 * 和弦盒结束
 */


        mSubscriptions.add(Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // Emits once at once, then every 1000 ms, on the main thread. Each tick
                        // adds 1 to today's count and to the total, so 60 seconds on this screen
                        // adds 60 to both. Errors are ignored. Ticks while the app is in the
                        // background (sent home) are not counted.
                        if (!MApp.getInstance().isForeground()) {
                            return;
                        }
                        UserDataCacheManager.getInstance().setTodayGongde(UserDataCacheManager.getInstance().getTodayGongDe() + 1);
                        UserDataCacheManager.getInstance().setTotalGongde(UserDataCacheManager.getInstance().getTotalGongDe() + 1);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.act_jita_play;
    }

    @Override
    protected void initView(Bundle mBundle) {
        FStatusBarUtil.setTransparentForImageView(this, null);
        // Paired with the unregister in onDestroy; the two must stay matched.
        RxBus.get().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the screen while recording stops the recorder and shows the same toast as a
        // second press of the record button.
        if (isRecord) {
            CustomerToast.showToast(mContext, "录制完成", true);

            AudioRecordUtils.getInstance(MApp.getInstance().getApplicationContext()).stopRecord();
        }
        RxBus.get().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");


        // Reloads on every resume, so returning from the chord screen opened by btn_hexuan
        // refreshes the grid.
        getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");

    }


    /**
     * 录音权限
     */
    private void startAudio() {
        // The result only decides whether an explanation dialog is shown before the request. Both
        // branches still go through RxPermissions.
        boolean needAudioPermission = ActivityCompat.checkSelfPermission(MApp.getInstance().getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED;

        // Without the permission, the reason is shown first, and the system request only follows
        // the dialog's confirm. Cancelling or a denial leaves recording off.
        if (needAudioPermission) {
            DoubleTipsDialogView doubleTipsDialogView = new DoubleTipsDialogView(mContext, "录制功能将需要授权麦克风权限，用户录制弹奏，确定授权使用？", false);
            doubleTipsDialogView.setOnClickSubmitListener(new DoubleTipsDialogView.SubmitListener() {
                @Override
                public void onClickSubmit() {
                    // The cast requires mContext to be an Activity, because RxPermissions is built
                    // from it.
                    RxPermissions rxPermissions = new RxPermissions((Activity) mContext); // where this is an Activity instance
                    rxPermissions.setLogging(true);
                    rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                doubleTipsDialogView.toDismiss();
                                // a confirm after an earlier denial starts recording too
                                isRecord = true;
                                btnRecord.setText("结束录制");

                                CustomerToast.showToast(mContext, "开始录制", true);

                                AudioRecordUtils.getInstance(MApp.getInstance().getApplicationContext()).startRecord();
                            } else {
                                // A denial undoes the flag and label that onViewClicked set before
                                // calling here.
                                isRecord = false;
                                btnRecord.setText("开始录制");
                                CustomerToast.showToast(mContext, "需要权限才能操作哦!", false);
                            }
                        }
                    });
                }

                @Override
                public void onClickCancel() {
                    isRecord = false;
                    btnRecord.setText("开始录制");
                }
            });
            new XPopup.Builder(mContext).asCustom(doubleTipsDialogView).show();
        } else {    //已有权限，请求后直接开始录制

            // The permission is already held, so this request reports granted without asking. The
            // flag and label were set by onViewClicked.
            RxPermissions rxPermissions = new RxPermissions((Activity) mContext); // where this is an Activity instance
            rxPermissions.setLogging(true);
            rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) {
                        CustomerToast.showToast(mContext, "开始录制", true);

                        AudioRecordUtils.getInstance(MApp.getInstance().getApplicationContext()).startRecord();
                    } else {
                        CustomerToast.showToast(mContext, "需要权限才能操作哦!", false);
                    }
                }
            });
        }
    }

    /**
     * btn_history has no bound field; it is wired only to this handler.
     */
    @OnClick({R.id.btn_back, R.id.btn_record, R.id.btn_history, R.id.btn_type, R.id.btn_hexuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_record:
                // The flag and label switch before startAudio, so the permission callbacks only
                // have to undo them when permission is not obtained.
                if (!isRecord) {
                    isRecord = true;
                    btnRecord.setText("结束录制");
                    startAudio();
                } else {
                    btnRecord.setText("开始录制");
                    isRecord = false;
                    CustomerToast.showToast(mContext, "录制完成", true);

                    AudioRecordUtils.getInstance(MApp.getInstance().getApplicationContext()).stopRecord();
                }
                break;
            case R.id.btn_history:
                RecordListActivity.startActivity(mContext);
                break;
            case R.id.btn_type:

                show();
                break;
            case R.id.btn_hexuan:
                HeXuanActivity.startActivity(mContext);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 弹出对话框
     */
    public void show() {
        // Each call builds a new Dialog into the field, and every option dismisses that instance.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_normal, null);
        //初始化控件
        TextView mu = inflate.findViewById(R.id.mu);
        TextView gudian = inflate.findViewById(R.id.gudian);
        TextView qingyin = inflate.findViewById(R.id.qingyin);
        TextView jueshi = inflate.findViewById(R.id.jueshi);
        TextView tvdel = inflate.findViewById(R.id.tvdel);
        TextView tv_quxiao = inflate.findViewById(R.id.tv_quxiao);

        // Each option passes the same number, 1 to 5, to UpdateUi for the label and to
        // MyMusicUtils for the sound, so the label and the sound stay matched.
        mu.setOnClickListener(v -> {
            UpdateUi(1);
            utils = new MyMusicUtils(getApplicationContext(), 1);

            if (dialog != null) {
                dialog.dismiss();
            }
        });
        gudian.setOnClickListener(v -> {
            UpdateUi(2);
            utils = new MyMusicUtils(getApplicationContext(), 2);
            if (dialog != null) {
                dialog.dismiss();
            }

        });
        qingyin.setOnClickListener(v -> {
            UpdateUi(3);
            utils = new MyMusicUtils(getApplicationContext(), 3);
            if (dialog != null) {
                dialog.dismiss();
            }

        });
        jueshi.setOnClickListener(v -> {
            UpdateUi(4);
            utils = new MyMusicUtils(getApplicationContext(), 4);
            if (dialog != null) {
                dialog.dismiss();
            }

        });
        tvdel.setOnClickListener(v -> {
            UpdateUi(5);
            utils = new MyMusicUtils(getApplicationContext(), 5);
            if (dialog != null) {
                dialog.dismiss();
            }

        });
        // Cancel only closes the dialog and keeps the current type.
        tv_quxiao.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });


        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Together with bottom gravity, this makes the dialog a full-width sheet at the bottom.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置横向全屏
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框
    }

    /**
     * Maps the type number to its label. Any number outside 1 to 5 leaves the label as it is.
     */
    private void UpdateUi(int i) {
        switch (i) {
            case 1:
                btnType.setText("木吉他");
                break;
            case 2:
                btnType.setText("古典吉他");
                break;
            case 3:
                btnType.setText("清音电吉他");
                break;
            case 4:
                btnType.setText("爵士吉他");
                break;
            case 5:
                btnType.setText("八音盒");
                break;
            default:
                break;
        }
    }

    /**
     * Button bounds are relative to their parent, while the touch is in parent's coordinates, so y
     * is shifted by keys.getTop() and x is used unshifted. For example, a button with top 40 and
     * bottom 90 inside Keys at top 300 matches y strictly between 340 and 390. A touch exactly on
     * an edge misses.
     */
    private boolean isInScale(float x, float y, Button btn) {   //判断是否在泛音上
        if (x > btn.getLeft() && x < btn.getRight()
                && y > btn.getTop() + keys.getTop()
                && y < btn.getBottom() + keys.getTop()) return true;
        return false;
    }

    /**
     * Uses the same test as isInScale over every string and returns the lowest matching index, or
     * -1 when no string matches.
     */
    private int isInAnyScale(float x, float y, Button[] btns) {   //判断是否在某个泛音点，返回弹奏泛音
        for (int i = 0; i < btns.length; i++) {
            if (x > btns[i].getLeft() && x < btns[i].getRight()
                    && y > btns[i].getTop() + keys.getTop()
                    && y < btns[i].getBottom() + keys.getTop()) return i;
        }
        return -1;
    }
}
