/*
 * Binds BianJiAct's back image, chord view, two recycler lists and chord-name label. Clicks on the
 * back image and the save view go to onViewClicked through debouncing listeners. The back image is
 * found once and serves as both the field and the click target. The save view has no field in the
 * activity, so it is kept here for unbind. unbind clears the fields and both listeners, and throws
 * IllegalStateException on a second call.
 */
package com.weltario.jita.act.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltario.jita.R;
import com.weltario.jita.view.view.ChordView;

public class BianJiAct_ViewBinding implements Unbinder {
  private BianJiAct target;

  private View ivBackView;

  private View saveView;

  @UiThread
  public BianJiAct_ViewBinding(BianJiAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BianJiAct_ViewBinding(final BianJiAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the type of the view already found instead of searching again, and throws
    // with the field name if it is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if the id is missing or the view has another class.
    target.chordView = Utils.findRequiredViewAsType(source, R.id.chordView, "field 'chordView'", ChordView.class);
    target.rvRoots = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rvRoots'", RecyclerView.class);
    target.rvChords = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rvChords'", RecyclerView.class);
    target.tvChordName = Utils.findRequiredViewAsType(source, R.id.sadw, "field 'tvChordName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BianJiAct target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.chordView = null;
    target.rvRoots = null;
    target.rvChords = null;
    target.tvChordName = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
