/*
 * Centered XPopup dialog built on the dialog_tips layout, showing a message with a submit button
 * and, unless isSingle, a cancel button. Clicks reach the caller through the optional
 * SubmitListener.
 */
package com.weltario.jita.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.weltario.jita.R;

/**
 * 两个按钮的提示弹窗。确定只通知监听，由调用方决定何时关闭；取消通知后关闭。
 */
public class DoubleTipsDialogView extends CenterPopupView {

    private final String msg;
    private final boolean isSingle;
    private SubmitListener submitListener;

    /**
     * @param isSingle 为 true 时只有确定按钮
     */
    public DoubleTipsDialogView(@NonNull Context context, String msg, boolean isSingle) {
        super(context);
        this.msg = msg;
        this.isSingle = isSingle;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.dialog_tips_msg)).setText(msg);
        View cancel = findViewById(R.id.dialog_tips_cancel);
        // With isSingle the cancel button is gone, so onClickCancel cannot fire.
        cancel.setVisibility(isSingle ? GONE : VISIBLE);
        // Submit does not dismiss; the dialog stays open until the caller closes it with
        // toDismiss.
        findViewById(R.id.dialog_tips_submit).setOnClickListener(v -> {
            if (submitListener != null) {
                submitListener.onClickSubmit();
            }
        });
        cancel.setOnClickListener(v -> {
            if (submitListener != null) {
                submitListener.onClickCancel();
            }
            // Dismisses after the listener call, and also when no listener is set.
            dismiss();
        });
    }

    public void setOnClickSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public void toDismiss() {
        dismiss();
    }

    public interface SubmitListener {
        void onClickSubmit();

        void onClickCancel();
    }
}
