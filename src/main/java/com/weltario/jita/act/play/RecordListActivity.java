/*
 * Lists the files in the AudioRecordUtils record folder, newest first by modification time, and
 * plays a tapped file. Each tap releases the previous MediaPlayer and builds a new one, so at most
 * one recording plays at a time. onDestroy releases the last player. The list is read once in
 * initData and is not refreshed while the screen is open.
 */
package com.weltario.jita.act.play;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weltario.jita.R;
import com.weltario.jita.utils.AudioRecordUtils;
import com.weltario.jita.utils.FStatusBarUtil;
import com.weltario.jita.view.view.CustomerToast;
import com.weltario.lib.act.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * 录音列表，新的在前，点一条播放
 */
public class RecordListActivity extends BaseActivity {

    /**
     * Player for the most recently tapped file. It is null until the first tap.
     */
    private MediaPlayer mPlayer;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RecordListActivity.class));
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.act_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FStatusBarUtil.setTransparentForImageView(this, null);
        findViewById(R.id.act_list_iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.act_list_tv_title)).setText("我的录音");
    }

    @Override
    protected void initData() {
        File[] files = AudioRecordUtils.getRecordDir(mContext).listFiles();
        ArrayList<File> records = new ArrayList<>(Arrays.asList(files));
        // Comparing b to a gives descending order. Example: files modified at 200 and 100 are
        // listed as 200, then 100.
        Collections.sort(records, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        BaseQuickAdapter<File, BaseViewHolder> adapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.bj_item, records) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, File file) {
                holder.setText(R.id.tv2, file.getName());
            }
        };
        // The position indexes records, the same list the adapter was given, so each row matches
        // its file.
        adapter.setOnItemClickListener((a, view, position) -> play(records.get(position)));
        RecyclerView recyclerView = findViewById(R.id.act_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.act_list_tv_empty).setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void play(File file) {
        // Releasing first stops any playback in progress and frees that player before a new one
        // replaces it in the field.
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(file.getPath());
            // prepare runs synchronously before start. A file it cannot read throws IOException
            // and leads to the toast below.
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            CustomerToast.showToast(mContext, "播放失败", false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.release();
        }
    }
}
