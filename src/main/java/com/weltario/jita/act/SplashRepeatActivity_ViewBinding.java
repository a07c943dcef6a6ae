/*
 * Binds the splash FrameLayout from the layout to SplashRepeatActivity.mSplashContainer, searching
 * the window decor view when no source view is given. unbind nulls the field, and a second unbind
 * throws IllegalStateException.
 */
package com.weltario.jita.act;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltario.jita.R;

public class SplashRepeatActivity_ViewBinding implements Unbinder {
  private SplashRepeatActivity target;

  @UiThread
  public SplashRepeatActivity_ViewBinding(SplashRepeatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashRepeatActivity_ViewBinding(SplashRepeatActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a FrameLayout, with the field name in the
    // message.
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.activity_two_splash_container_csj, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashRepeatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashContainer = null;
  }
}
