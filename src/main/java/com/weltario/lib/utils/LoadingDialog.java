/*
 * A non-cancellable dialog with a spinner and a message, built in code without a layout file.
 */
package com.weltario.lib.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中的对话框
 */
public class LoadingDialog extends Dialog {

    private final TextView mMsg;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        mMsg = new TextView(context);
        layout.addView(mMsg);
        setContentView(layout);
        // Back presses and outside taps do not close it; only dismiss does.
        setCancelable(false);
    }

    /**
     * The message stays set for later plain show() calls.
     */
    public void show(String msg) {
        mMsg.setText(msg);
        show();
    }
}
