/*
 * Shows the user's saved chords as a five-column grid and draws the selected one in the chord view
 * above it. Each onResume reloads the name-to-fingerings map from UserDataCacheManager, rebuilds
 * chordNames from its keys and hands that list to the adapter, so the grid follows the cache
 * whenever the screen is shown. A trailing "+" tile opens BianJiAct to add a chord. Every other
 * tile has a delete button that removes the chord from both the list and the map, then writes the
 * map back to the cache. posi holds the highlighted grid position and is shared by the click
 * handler and the tile binding.
 */
package com.weltario.jita.act.play;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weltario.jita.R;
import com.weltario.jita.common.UserDataCacheManager;
import com.weltario.jita.utils.FStatusBarUtil;
import com.weltario.jita.utils.Position;
import com.weltario.jita.view.view.Chord;
import com.weltario.jita.view.view.ChordView;
import com.weltario.lib.act.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HeXuanActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.chordView)
    ChordView chordView;
    @BindView(R.id.tv2)
    TextView tvEdit;
    @BindView(R.id.sadw)
    TextView tvChordName;
    @BindView(R.id.hexuan)
    RecyclerView hexuan;
    BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter;
    LinkedHashMap<String, Position[]> baseChords;//和弦本地存储
    List<String> chordNames;
    /**
     * Grid position of the highlighted tile; it starts on the first tile.
     */
    private int posi = 0;

    public static void startActivity(Context context){
        Intent intent=new Intent(context,HeXuanActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.act_hexian;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FStatusBarUtil.setTransparentForImageView(this, null);

        (baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.hexuan_item2del, null) {
            // Binds one tile: its name as the label, the selected background only when its binding
            // position equals posi, and a delete button hidden only on the "+" tile.
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.rtv, item);
                if (posi == helper.getBindingAdapterPosition()) {
                    helper.setImageResource(R.id.ccw, R.mipmap.ic_chords_grid_selected);
                } else {
                    helper.setImageResource(R.id.ccw, R.mipmap.ic_chords_grid);
                }
                if (item.equals("+")) {
                    helper.getView(R.id.del).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.del).setVisibility(View.VISIBLE);
                }
                helper.getView(R.id.del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Map keys are unique, so removing by value drops the single matching
                        // name.
                        chordNames.remove(item);
                        baseChords.remove(item);
                        // The "+" tile returns once the count falls below ten and it is missing;
                        // for example, ten chords with no "+" become nine chords plus "+".
                        if (chordNames.size() < 10 && noPlusTile()) {
                            chordNames.add("+");
                        }
                        baseQuickAdapter.notifyDataSetChanged();
                        // The map is saved after every delete, so the cache no longer holds the
                        // removed chord.
                        UserDataCacheManager.getInstance().setHeXuan(baseChords);
                    }
                });
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            String item = baseQuickAdapter.getItem(position);
            if (item.equals("+")) {
                // This count includes the "+" tile itself, so ten entries (nine chords plus "+")
                // still open the add screen.
                if (chordNames.size() < 11) {
                    Intent intent = new Intent(this, BianJiAct.class);
                    // Passes a fixed Key value, while the edit button passes the displayed chord
                    // name.
                    intent.putExtra("Key", "叼你");
                    startActivity(intent);
                }
            } else
            {
                // A second tap on the highlighted tile moves posi off it so the tile is drawn
                // unselected, yet the chord view still shows that chord.
                if(position==posi){
                    posi=10086;
                }
                else {
                    posi = position;
                }
                chordView.setChord(getChord(chordNames.get(position)));
                tvChordName.setText(item);
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
        hexuan.setAdapter(baseQuickAdapter);
        // Five columns, so ten chords fill two rows.
        hexuan.setLayoutManager(new GridLayoutManager(this, 5));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up any change to the cache made while another screen was open.
        getData();
    }

    @OnClick({R.id.iv_back, R.id.tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv2:
                Intent intent = new Intent(this, BianJiAct.class);
                // Sends the name currently shown; with no stored chord the label keeps its layout
                // text.
                intent.putExtra("Key", tvChordName.getText().toString());
                startActivity(intent);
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

    private Chord getChord(String name) {
        //同名和弦 不同指法
        Position[] positions = baseChords.get(name);
        // Only the first fingering stored under the name is drawn.
        return new Chord(positions[0].frets, positions[0].fingers);
    }

    private void getData() {
        //读取本地的和弦
        baseChords = UserDataCacheManager.getInstance().getHeXuan();
        //将和弦名字保存到列表中  画和弦图时候使用
        chordNames = new ArrayList<>(baseChords.keySet());
        // With no stored chord there is nothing to draw, and the grid shows only "+".
        if (!chordNames.isEmpty()) {
            // Each reload draws and names the first stored chord.
            chordView.setChord(getChord(chordNames.get(0)));
            tvChordName.setText(chordNames.get(0));
        }
        // Keeps at most one "+" tile and only while there are fewer than ten names: nine chords
        // gain "+" for ten tiles, and ten or more names lose it.
        if (chordNames.size() < 10 && noPlusTile()) {
            chordNames.add("+");
        } else if (chordNames.size() >= 10 && !noPlusTile()) {
            chordNames.remove("+");
        }
        // The adapter is given this list itself, which is why the delete handler edits chordNames
        // and then only calls notifyDataSetChanged.
        baseQuickAdapter.setNewInstance(chordNames);
    }

    /**
     * Returns true when no entry equals "+", scanning the whole list without stopping early.
     */
    private boolean noPlusTile() {
        boolean noPlusTile = true;
        for (String name : chordNames) {
            if (name.equals("+")) {
                noPlusTile = false;
            }
        }
        return noPlusTile;
    }
}
