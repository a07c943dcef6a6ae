/*
 * Connects IndexNFragment's 27 view fields and 13 click targets to the fragment's root view, and
 * unbind undoes this. The constructor writes straight into the fragment's fields, so those fields
 * cannot be private. Each clickable view is also kept in its own field here so that unbind can
 * remove its listener later. unbind clears each field it set and detaches each listener.
 */
package com.weltario.jita.frag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltario.jita.R;
import com.weltario.lib.view.CircleImageView;
import com.youth.banner.Banner;

/**
 * Binds the home tab's views from the fragment's root view and routes the 13 clickable views to
 * onViewClicked. Every lookup is required and throws if its id is missing from the layout.
 */
public class IndexNFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check at the start of unbind relies on this.
   */
  private IndexNFragment target;

  /**
   * Each of the 13 View fields below keeps one clickable view, so unbind can remove its listener.
   */
  private View fragIndexMusicView;

  private View fragIndexJizhangView;

  private View fragIndexShixiangView;

  private View fragIndexSongzhufuView;

  private View fragIndexYundongView;

  private View fragIndexNBeetView;

  private View fragIndexNThreeLlLikeView;

  private View fragIndexNOneLlLikeView;

  private View fragIndexNTwoLlLikeView;

  private View fragIndexNQinpuView;

  private View fragIndexNPlayView;

  private View fragIndexNTuningView;

  private View fragIndexNLlTodayRankingMoreView;

  /**
   * source is the fragment's inflated root. Every id below is looked up inside it.
   */
  public IndexNFragment_ViewBinding(final IndexNFragment target, View source) {
    this.target = target;

    // Holds each clickable view after lookup, before it is stored in its own field.
    View view;
    // Lookups with a type check: a view of another class also fails. The quoted field name appears
    // in the error message.
    target.adBanner = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'adBanner'", Banner.class);
    target.llMinapp = Utils.findRequiredViewAsType(source, R.id.frag_index_minapp, "field 'llMinapp'", LinearLayout.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.frag_index_n_fl_ad, "field 'flAd'", FrameLayout.class);
    target.mSrlView = Utils.findRequiredViewAsType(source, R.id.frag_index_n_srl_view, "field 'mSrlView'", SmartRefreshLayout.class);
    // First slot of the top three: head image, crown, like count, like icon, name, tvStep text and
    // frame. That makes seven fields, in the same order as slots two and three.
    target.rankingOneIvHeadimg = Utils.findRequiredViewAsType(source, R.id.frag_index_n_iv_headImg_one, "field 'rankingOneIvHeadimg'", CircleImageView.class);
    target.rankingOneIvHuangGuan = Utils.findRequiredViewAsType(source, R.id.frag_index_n_iv_headImg_one_iv_huangGuan, "field 'rankingOneIvHuangGuan'", ImageView.class);
    target.rankingOnetvLikeNumber = Utils.findRequiredViewAsType(source, R.id.frag_index_n_one_tvLikeNumber, "field 'rankingOnetvLikeNumber'", TextView.class);
    target.rankingOneivLike = Utils.findRequiredViewAsType(source, R.id.frag_index_n_one_ivLike, "field 'rankingOneivLike'", ImageView.class);
    target.rankingOnetvName = Utils.findRequiredViewAsType(source, R.id.frag_index_n_one_tvName, "field 'rankingOnetvName'", TextView.class);
    target.rankingOnetvStep = Utils.findRequiredViewAsType(source, R.id.frag_index_n_one_tvStep, "field 'rankingOnetvStep'", TextView.class);
    target.rankingOnefl = Utils.findRequiredViewAsType(source, R.id.frag_index_n_one_fl, "field 'rankingOnefl'", FrameLayout.class);
    // Slot two repeats slot one's seven lookups using the _two ids.
    target.rankingTwoIvHeadimg = Utils.findRequiredViewAsType(source, R.id.frag_index_n_iv_headImg_two, "field 'rankingTwoIvHeadimg'", CircleImageView.class);
    target.rankingTwoIvHuangGuan = Utils.findRequiredViewAsType(source, R.id.frag_index_n_iv_headImg_two_iv_huangGuan, "field 'rankingTwoIvHuangGuan'", ImageView.class);
    target.rankingTwotvLikeNumber = Utils.findRequiredViewAsType(source, R.id.frag_index_n_two_tvLikeNumber, "field 'rankingTwotvLikeNumber'", TextView.class);
    target.rankingTwoivLike = Utils.findRequiredViewAsType(source, R.id.frag_index_n_two_ivLike, "field 'rankingTwoivLike'", ImageView.class);
    target.rankingTwotvName = Utils.findRequiredViewAsType(source, R.id.frag_index_n_two_tvName, "field 'rankingTwotvName'", TextView.class);
    target.rankingTwotvStep = Utils.findRequiredViewAsType(source, R.id.frag_index_n_two_tvStep, "field 'rankingTwotvStep'", TextView.class);
    target.rankingTwofl = Utils.findRequiredViewAsType(source, R.id.frag_index_n_two_fl, "field 'rankingTwofl'", FrameLayout.class);
    // Slot three repeats the same seven lookups using the _three ids.
    target.rankingThreeIvHeadimg = Utils.findRequiredViewAsType(source, R.id.frag_index_n_iv_headImg_three, "field 'rankingThreeIvHeadimg'", CircleImageView.class);
    target.rankingThreeIvHuangGuan = Utils.findRequiredViewAsType(source, R.id.frag_index_n_iv_headImg_three_iv_huangGuan, "field 'rankingThreeIvHuangGuan'", ImageView.class);
    target.rankingThreetvLikeNumber = Utils.findRequiredViewAsType(source, R.id.frag_index_n_three_tvLikeNumber, "field 'rankingThreetvLikeNumber'", TextView.class);
    target.rankingThreeivLike = Utils.findRequiredViewAsType(source, R.id.frag_index_n_three_ivLike, "field 'rankingThreeivLike'", ImageView.class);
    target.rankingThreetvName = Utils.findRequiredViewAsType(source, R.id.frag_index_n_three_tvName, "field 'rankingThreetvName'", TextView.class);
    target.rankingThreetvStep = Utils.findRequiredViewAsType(source, R.id.frag_index_n_three_tvStep, "field 'rankingThreetvStep'", TextView.class);
    target.rankingThreefl = Utils.findRequiredViewAsType(source, R.id.frag_index_n_three_fl, "field 'rankingThreefl'", FrameLayout.class);
    // tvNo and rvTodayRanking are the last two field bindings; the click bindings follow.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.frag_index_n_tvNo, "field 'tvNo'", TextView.class);
    target.rvTodayRanking = Utils.findRequiredViewAsType(source, R.id.frag_index_n_rv_todayRanking, "field 'rvTodayRanking'", RecyclerView.class);
    // Click bindings: each view is found without a type check, stored for unbind, and given a
    // listener that passes the tapped view to onViewClicked. This lets one handler serve all 13
    // targets.
    view = Utils.findRequiredView(source, R.id.frag_index_music, "method 'onViewClicked'");
    fragIndexMusicView = view;
    // Butterknife's debouncing ignores further clicks on any debounced view until the main thread
    // runs the re-enable it posts after this click, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_index_jizhang, "method 'onViewClicked'");
    fragIndexJizhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_index_shixiang, "method 'onViewClicked'");
    fragIndexShixiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_index_songzhufu, "method 'onViewClicked'");
    fragIndexSongzhufuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_index_yundong, "method 'onViewClicked'");
    fragIndexYundongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_index_n_beet, "method 'onViewClicked'");
    fragIndexNBeetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three like areas are bound in the order three, one, two. The order has no effect, since
    // each has its own field and listener.
    view = Utils.findRequiredView(source, R.id.frag_index_n_three_llLike, "method 'onViewClicked'");
    fragIndexNThreeLlLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_index_n_one_llLike, "method 'onViewClicked'");
    fragIndexNOneLlLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_index_n_two_llLike, "method 'onViewClicked'");
    fragIndexNTwoLlLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_index_n_qinpu, "method 'onViewClicked'");
    fragIndexNQinpuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_index_n_play, "method 'onViewClicked'");
    fragIndexNPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_index_n_tuning, "method 'onViewClicked'");
    fragIndexNTuningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click target. If any required id above is missing, the constructor stops at that point,
    // leaving the fields assigned before it already set.
    view = Utils.findRequiredView(source, R.id.frag_index_n_ll_todayRankingMore, "method 'onViewClicked'");
    fragIndexNLlTodayRankingMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // fragment.
    IndexNFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so this binding counts as spent even if a later line fails.
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree, so a fragment that
    // outlives its view does not keep those views alive.
    target.adBanner = null;
    target.llMinapp = null;
    target.flAd = null;
    target.mSrlView = null;
    target.rankingOneIvHeadimg = null;
    target.rankingOneIvHuangGuan = null;
    target.rankingOnetvLikeNumber = null;
    target.rankingOneivLike = null;
    target.rankingOnetvName = null;
    target.rankingOnetvStep = null;
    target.rankingOnefl = null;
    target.rankingTwoIvHeadimg = null;
    target.rankingTwoIvHuangGuan = null;
    target.rankingTwotvLikeNumber = null;
    target.rankingTwoivLike = null;
    target.rankingTwotvName = null;
    target.rankingTwotvStep = null;
    target.rankingTwofl = null;
    target.rankingThreeIvHeadimg = null;
    target.rankingThreeIvHuangGuan = null;
    target.rankingThreetvLikeNumber = null;
    target.rankingThreeivLike = null;
    target.rankingThreetvName = null;
    target.rankingThreetvStep = null;
    target.rankingThreefl = null;
    target.tvNo = null;
    target.rvTodayRanking = null;

    // Each listener captures the fragment, so detaching them stops a view that is held elsewhere
    // from calling onViewClicked after unbind.
    fragIndexMusicView.setOnClickListener(null);
    fragIndexMusicView = null;
    fragIndexJizhangView.setOnClickListener(null);
    fragIndexJizhangView = null;
    fragIndexShixiangView.setOnClickListener(null);
    fragIndexShixiangView = null;
    fragIndexSongzhufuView.setOnClickListener(null);
    fragIndexSongzhufuView = null;
    fragIndexYundongView.setOnClickListener(null);
    fragIndexYundongView = null;
    fragIndexNBeetView.setOnClickListener(null);
    fragIndexNBeetView = null;
    fragIndexNThreeLlLikeView.setOnClickListener(null);
    fragIndexNThreeLlLikeView = null;
    fragIndexNOneLlLikeView.setOnClickListener(null);
    fragIndexNOneLlLikeView = null;
    fragIndexNTwoLlLikeView.setOnClickListener(null);
    fragIndexNTwoLlLikeView = null;
    fragIndexNQinpuView.setOnClickListener(null);
    fragIndexNQinpuView = null;
    fragIndexNPlayView.setOnClickListener(null);
    fragIndexNPlayView = null;
    fragIndexNTuningView.setOnClickListener(null);
    fragIndexNTuningView = null;
    fragIndexNLlTodayRankingMoreView.setOnClickListener(null);
    fragIndexNLlTodayRankingMoreView = null;
  }
}
