/*
 * Fills in MainActivity's five view fields by looking up their ids under a source view; the
 * one-argument constructor uses the activity window's decor view. Each lookup fails when the id is
 * missing or the view has a different type. unbind sets the fields back to null and drops the
 * target, so a second call throws.
 */
package com.weltario.jita.act;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltario.jita.R;
import com.weltario.lib.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.act_main_vp, "field 'mViewPager'", NoScrollViewPager.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.act_main_tab_rg, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbMine = Utils.findRequiredViewAsType(source, R.id.act_main_tab_rb_mine, "field 'mRbMine'", RadioButton.class);
    target.mRbHome = Utils.findRequiredViewAsType(source, R.id.act_main_tab_rb_sheep, "field 'mRbHome'", RadioButton.class);
    target.mGood = Utils.findRequiredViewAsType(source, R.id.act_main_tab_rb_good, "field 'mGood'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRadioGroup = null;
    target.mRbMine = null;
    target.mRbHome = null;
    target.mGood = null;
  }
}
