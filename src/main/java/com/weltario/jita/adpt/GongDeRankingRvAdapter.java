/*
 * Renders merit ranking rows from an internal list that setChangedData replaces as a whole.
 * onBindViewHolder loads the avatar, maps memberTag to a crown drawable, formats today's merit
 * with CalcUtils.getWanTex and shows the like state. Tapping the like area passes the row item and
 * its current adapter position to the listener, if one is set. Because the adapter keeps its own
 * list, later changes to the caller's list do not reach it.
 */
package com.weltario.jita.adpt;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltario.jita.R;
import com.weltario.jita.bean.gongde.GongDeRankingItem;
import com.weltario.jita.utils.CalcUtils;
import com.weltario.lib.imageloader.CommonImageLoader;
import com.weltario.lib.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功德排行列表：名次、头像、昵称、会员皇冠、功德和点赞
 */
public class GongDeRankingRvAdapter extends RecyclerView.Adapter<GongDeRankingRvAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Owned by the adapter. setChangedData clears it and refills it rather than keeping the
     * caller's list.
     */
    private final List<GongDeRankingItem> mData = new ArrayList<>();
    private OnItemClickListener<GongDeRankingItem> mListener;
    /**
     * 排行类型，1 为今日排行
     */
    private int type;

    public GongDeRankingRvAdapter(Context context) {
        mContext = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Copies every element and redraws all rows. Passing null makes addAll throw.
     */
    public void setChangedData(List<GongDeRankingItem> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<GongDeRankingItem> listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gongde_ranking, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GongDeRankingItem item = mData.get(position);
        holder.tvRank.setText(String.valueOf(item.rank));
        // A null or empty headImg skips the loader and sets the default head directly, so a
        // recycled row never keeps the previous user's picture.
        if (!TextUtils.isEmpty(item.headImg)) {
            CommonImageLoader.getInstance()
                    .load(item.headImg)
                    .error(R.mipmap.icon_defaut_head)
                    .placeholder(R.mipmap.icon_defaut_head)
                    .into(holder.ivHead);
        } else {
            holder.ivHead.setImageResource(R.mipmap.icon_defaut_head);
        }
        holder.tvName.setText(item.nickName);
        int huangGuan = getHuangGuan(item.memberTag);
        // 0 means no crown: the view is hidden, and setImageResource(0) clears any drawable left
        // over from a recycled row.
        holder.ivHuangGuan.setVisibility(huangGuan == 0 ? View.GONE : View.VISIBLE);
        holder.ivHuangGuan.setImageResource(huangGuan);
        holder.tvGongDe.setText(CalcUtils.getWanTex(item.todayGongde));
        holder.tvLike.setText(String.valueOf(item.likeCount));
        holder.ivLike.setImageResource(item.isLike == 1 ? R.mipmap.icon_like_select_one : R.mipmap.icon_like_default_one);
        // The listener is read at click time, so a listener set after binding is still used.
        holder.llLike.setOnClickListener(v -> {
            if (mListener != null) {
                // getBindingAdapterPosition gives the row's current position, which can differ
                // from the bound position after list changes. It returns NO_POSITION (-1) if the
                // row has been removed.
                mListener.onClickLike(item, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 会员标签对应的皇冠，不是会员为 0
     */
    private int getHuangGuan(String memberTag) {
        // Exact match on five tags. Calling equals on the literal makes a null tag safe, and any
        // other value returns 0. Example: 月费会员 returns icon_member_huangguan_yue.
        if ("打赏会员".equals(memberTag)) {
            return R.mipmap.icon_member_huangguang_dashang;
        } else if ("体验会员".equals(memberTag)) {
            return R.mipmap.icon_member_huangguan_tiyan;
        } else if ("月费会员".equals(memberTag)) {
            return R.mipmap.icon_member_huangguan_yue;
        } else if ("年费会员".equals(memberTag)) {
            return R.mipmap.icon_member_huangguan_nian;
        } else if ("永久会员".equals(memberTag)) {
            return R.mipmap.icon_member_huangguang_yongjiu;
        }
        return 0;
    }

    /**
     * Field initializers run after super has stored itemView, so each lookup runs once per holder
     * rather than once per bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvRank = itemView.findViewById(R.id.item_ranking_tv_rank);
        final CircleImageView ivHead = itemView.findViewById(R.id.item_ranking_iv_head);
        final TextView tvName = itemView.findViewById(R.id.item_ranking_tv_name);
        final ImageView ivHuangGuan = itemView.findViewById(R.id.item_ranking_iv_huangGuan);
        final TextView tvGongDe = itemView.findViewById(R.id.item_ranking_tv_gongde);
        final View llLike = itemView.findViewById(R.id.item_ranking_ll_like);
        final TextView tvLike = itemView.findViewById(R.id.item_ranking_tv_like);
        final ImageView ivLike = itemView.findViewById(R.id.item_ranking_iv_like);

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Only like taps are reported. T is the row item type.
     */
    public interface OnItemClickListener<T> {
        void onClickLike(T bean, int position);
    }
}
