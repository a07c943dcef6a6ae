/*
 * Connects BeatActivity's layout to its six view fields and wires the back image to onViewClicked
 * through a DebouncingOnClickListener, which filters rapid repeat clicks. The one-argument
 * constructor searches the window decor view, so the activity's content must already be set. The
 * back view is held here only so unbind can detach its listener. unbind nulls every field and the
 * listener; calling it again throws IllegalStateException.
 */
package com.weltario.jita.act.play;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltario.jita.R;
import com.weltario.jita.view.view.DropEditText;

public class BeatActivity_ViewBinding implements Unbinder {
  private BeatActivity target;

  private View actBeatIvBackView;

  @UiThread
  public BeatActivity_ViewBinding(BeatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeatActivity_ViewBinding(final BeatActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another class, naming the field in
    // the message, so a layout change is caught at bind time.
    target.beatSpeed = Utils.findRequiredViewAsType(source, R.id.beat_speed, "field 'beatSpeed'", EditText.class);
    target.beatJiezou = Utils.findRequiredViewAsType(source, R.id.beat_jiezou, "field 'beatJiezou'", DropEditText.class);
    target.beatPlay = Utils.findRequiredViewAsType(source, R.id.beat_play, "field 'beatPlay'", ImageView.class);
    target.beatLine = Utils.findRequiredViewAsType(source, R.id.beat_line, "field 'beatLine'", ImageView.class);
    target.beatZhen = Utils.findRequiredViewAsType(source, R.id.beat_zhen, "field 'beatZhen'", ImageView.class);
    target.beatBackground = Utils.findRequiredViewAsType(source, R.id.beat_background, "field 'beatBackground'", ImageView.class);
    // The activity has no field for the back image; it is only looked up to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.act_beat_iv_back, "method 'onViewClicked'");
    actBeatIvBackView = view;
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
    BeatActivity target = this.target;
    // target is nulled first, so a second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beatSpeed = null;
    target.beatJiezou = null;
    target.beatPlay = null;
    target.beatLine = null;
    target.beatZhen = null;
    target.beatBackground = null;

    actBeatIvBackView.setOnClickListener(null);
    actBeatIvBackView = null;
  }
}
