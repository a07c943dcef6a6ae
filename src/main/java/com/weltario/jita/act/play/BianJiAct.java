/*
 * A chord editor. A left list shows roots and a right list shows the chord names for the chosen
 * root from MyMusicUtils.All, while a ChordView draws the first fingering of the selected chord.
 * On open it loads the C root and draws that root's first chord. Picking a root refills the chord
 * list without redrawing; picking a chord redraws it and makes it current. Save puts the current
 * name and its fingering array into the cached map from UserDataCacheManager, after removing the
 * entry named by the "Key" extra, and closes the screen.
 */
package com.weltario.jita.act.play;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weltario.jita.R;
import com.weltario.jita.common.UserDataCacheManager;
import com.weltario.jita.utils.FStatusBarUtil;
import com.weltario.jita.utils.MyMusicUtils;
import com.weltario.jita.utils.Position;
import com.weltario.jita.view.view.Chord;
import com.weltario.jita.view.view.ChordView;
import com.weltario.lib.act.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public class BianJiAct extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.chordView)
    ChordView chordView;
    @BindView(R.id.rv1)
    RecyclerView rvRoots;
    @BindView(R.id.rv2)
    RecyclerView rvChords;
    @BindView(R.id.sadw)
    TextView tvChordName;
    /**
     * Chord name to fingering arrays for the root last picked; getChord looks names up here.
     */
    HashMap<String, Position[]> chordMap;
    private static final String[] rootNames = {
            "C",
            "D",
            "E",
            "F",
            "G",
            "A",
            "B",
            "C#",
            "Eb",
            "F#",
            "G#",
            "Bb",
    };
    BaseQuickAdapter<String, BaseViewHolder> rootAdapter;
    BaseQuickAdapter<String, BaseViewHolder> chordAdapter;
    /**
     * Fingering array of the chord last passed to getChord, stored as is on save.
     */
    Position[] positions;
    String currentChordName;
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, BianJiAct.class));
    }
    /**
     * Name of the cached entry that save replaces; initView overwrites it from the intent.
     */
    String originalChordName = "";
    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.act_bianji;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FStatusBarUtil.setTransparentForImageView(this, null);
        ivBack.setOnClickListener(v -> onBackPressed());

        initRootAdapter();
        initChordAdapter();

        originalChordName = getIntent().getStringExtra("Key");

        // The initial root is C whatever chord is being edited. The first key in the map's
        // iteration order is drawn, and that call sets currentChordName and positions, so save
        // works before any tap; this requires the map to be non-empty.
        chordMap = MyMusicUtils.All.get("C");
        Set<String> keys = chordMap.keySet();
        ArrayList<String> chordNames = new ArrayList<>(keys);
        chordAdapter.setNewInstance(chordNames);
        chordView.setChord(getChord(chordNames.get(0)));
        tvChordName.setText(chordNames.get(0));
    }

    private void initRootAdapter() {
        rootAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.xianze, Arrays.asList(rootNames)) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String item) {
                holder.setText(R.id.tv, item);
            }
        };
        rootAdapter.setOnItemClickListener((adapter, view, position) -> {
            String s = rootAdapter.getItem(position);
            String finalText = s;
            // Sharp roots are looked up as the letter plus 2, so C# becomes C2, F# F2 and G# G2;
            // Eb and Bb are used unchanged.
            if (s.contains("#")) {
                finalText = (s.substring(0, 1) + 2);
            }
            chordMap = MyMusicUtils.All.get(finalText);
            Set<String> keys = chordMap.keySet();
            ArrayList<String> chordNames = new ArrayList<>(keys);
            // Only the list changes. chordView, currentChordName and positions still describe the
            // previous chord until a chord is tapped.
            chordAdapter.setNewInstance(chordNames);
        });
        rvRoots.setAdapter(rootAdapter);
        rvRoots.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initChordAdapter() {
        chordAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.bj_item, null) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String item) {
                holder.setText(R.id.tv2, item);
            }
        };
        chordAdapter.setOnItemClickListener((adapter, view, position) -> {
            String chordName = chordAdapter.getItem(position);
            currentChordName = chordName;
            chordView.setChord(getChord(chordName));
            tvChordName.setText(currentChordName);
        });
        rvChords.setAdapter(chordAdapter);
        rvChords.setLayoutManager(new LinearLayoutManager(this));
    }

    @NonNull
    private Chord getChord(String chordName) {
        positions = chordMap.get(chordName);
        currentChordName = chordName;
        return new Chord(positions[0].frets, positions[0].fingers);
    }

    @OnClick({R.id.iv_back, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.save:
                LinkedHashMap<String, Position[]> heXuan = UserDataCacheManager.getInstance().getHeXuan();
                // the "Key" extra is absent when started without one
                if (originalChordName != null && !originalChordName.equals("叼你")){
                    heXuan.remove(originalChordName);
                }
                // After the original entry is removed, the chord goes in under its own name. A new
                // name is appended at the end of the linked order; an existing name keeps its
                // place and gets the new fingering.
                heXuan.put(currentChordName, positions);
                UserDataCacheManager.getInstance().setHeXuan(heXuan);
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
