/*
 * Binds the play activity's buttons and chord grid by id and sends clicks from five buttons to its
 * onViewClicked through debouncing listeners. unbind then clears the fields and detaches the
 * listeners, and it may run only once per binding.
 */
package com.weltario.jita.act.play;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltario.jita.R;

public class JiTaPlayActivity_ViewBinding implements Unbinder {
  private JiTaPlayActivity target;

  private View btnBackView;

  private View btnRecordView;

  private View btnTypeView;

  private View btnHeXuanView;

  private View btnHistoryView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set or the required
   * lookups fail.
   */
  public JiTaPlayActivity_ViewBinding(JiTaPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiTaPlayActivity_ViewBinding(final JiTaPlayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", Button.class);
    btnRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type, "field 'btnType' and method 'onViewClicked'");
    target.btnType = Utils.castView(view, R.id.btn_type, "field 'btnType'", Button.class);
    btnTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hexuan, "field 'btnHeXuan' and method 'onViewClicked'");
    target.btnHeXuan = Utils.castView(view, R.id.btn_hexuan, "field 'btnHeXuan'", Button.class);
    btnHeXuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The chord grid is bound as a field only and gets no click listener here.
    target.hexuan = Utils.findRequiredViewAsType(source, R.id.hexuan, "field 'hexuan'", RecyclerView.class);
    // btn_history has no field on the activity; the view is kept only so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_history, "method 'onViewClicked'");
    btnHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JiTaPlayActivity target = this.target;
    // Because target is cleared below, a second call fails here instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnRecord = null;
    target.btnType = null;
    target.btnHeXuan = null;
    target.hexuan = null;

    // Removing the listeners drops their reference to the activity, so clicks after unbind do
    // nothing.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
    btnTypeView.setOnClickListener(null);
    btnTypeView = null;
    btnHeXuanView.setOnClickListener(null);
    btnHeXuanView = null;
    btnHistoryView.setOnClickListener(null);
    btnHistoryView = null;
  }
}
