/*
 * Centered XPopup dialog reusing the dialog_tips layout with fixed texts saying the free daily
 * playing time is used up, offering to open membership or quit.
 */
package com.weltario.jita.view.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.weltario.jita.R;

/**
 * 今日免费时长用完的会员提示。两个按钮都先通知监听，再关闭弹窗。
 */
public class MemberTipDialogView extends CenterPopupView {

    private SubmitListener submitListener;

    public MemberTipDialogView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_tips;
    }

    /**
     * The texts are set here, after the layout is inflated, replacing whatever dialog_tips
     * defines.
     */
    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.dialog_tips_msg)).setText("今日免费弹奏时长已用完，开通会员可以继续使用");
        ((TextView) findViewById(R.id.dialog_tips_submit)).setText("开通会员");
        ((TextView) findViewById(R.id.dialog_tips_cancel)).setText("退出");
        // Both buttons dismiss before calling the listener, unlike DoubleTipsDialogView whose
        // submit leaves the dialog open; with no listener a click only closes the dialog.
        findViewById(R.id.dialog_tips_submit).setOnClickListener(v -> {
            dismiss();
            if (submitListener != null) {
                submitListener.onClickSubmit();
            }
        });
        findViewById(R.id.dialog_tips_cancel).setOnClickListener(v -> {
            dismiss();
            if (submitListener != null) {
                submitListener.onClickCancel();
            }
        });
    }

    public void setOnClickSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public interface SubmitListener {
        void onClickSubmit();

        void onClickCancel();
    }
}
