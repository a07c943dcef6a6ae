/*
 * Connects HeXuanActivity's annotated fields and its onViewClicked handler to views in the layout.
 * The constructor looks up each view by id under the given root, and Utils fails if a required
 * view is missing or has the wrong type. Clicks on the back and edit views reach onViewClicked
 * through debouncing listeners. unbind reverses this by clearing the fields and the listeners, and
 * it may run only once.
 */
package com.weltario.jita.act.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltario.jita.R;
import com.weltario.jita.view.view.ChordView;

public class HeXuanActivity_ViewBinding implements Unbinder {
  private HeXuanActivity target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View ivBackClickView;

  private View tvEditClickView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be inflated
   * for the lookups to succeed.
   */
  public HeXuanActivity_ViewBinding(HeXuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeXuanActivity_ViewBinding(final HeXuanActivity target, View source) {
    this.target = target;

    View view;
    // The back view is found once and serves both as the ivBack field and as a click target.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chordView = Utils.findRequiredViewAsType(source, R.id.chordView, "field 'chordView'", ChordView.class);
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv2, "field 'tvEdit'", TextView.class);
    tvEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvChordName = Utils.findRequiredViewAsType(source, R.id.sadw, "field 'tvChordName'", TextView.class);
    target.hexuan = Utils.findRequiredViewAsType(source, R.id.hexuan, "field 'hexuan'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HeXuanActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.chordView = null;
    target.tvEdit = null;
    target.tvChordName = null;
    target.hexuan = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvEditClickView.setOnClickListener(null);
    tvEditClickView = null;
  }
}
