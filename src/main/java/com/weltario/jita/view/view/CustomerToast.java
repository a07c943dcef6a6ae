/*
 * Shows a centered toast built from toast_layout and hides it after a delay. Both overloads share
 * one static Toast, a Handler and the isShowing flag. A call made while a toast is showing is
 * ignored. When the delay ends, hideRunnable clears the flag and cancels the toast. The context
 * must be an Activity, because it is cast to get a LayoutInflater.
 */
package com.weltario.jita.view.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.weltario.jita.R;

public class CustomerToast {
    /**
     * One Toast is reused by every call; it holds the application Context, not the first caller's.
     */
    private static Toast toast;
    /**
     * Handler() binds to the Looper of the thread that first loads this class, so hideRunnable
     * runs on that thread, and a first use from a thread without a Looper fails.
     */
    private static Handler mhandler = new Handler();
    private static Runnable hideRunnable = new Runnable() {
        public void run() {
            isShowing = false;
            toast.cancel();
        }
    };
    /**
     * Set true by each shown toast and cleared only by hideRunnable.
     */
    private static Boolean isShowing = false;

    public static void showToast(Context context, String msg, boolean isSuccess) {
        if (!isShowing) {
            if (toast == null) {
                toast = new Toast(context.getApplicationContext());
            }
            toast.setGravity(Gravity.CENTER, 0, 0);

            LayoutInflater inflate = ((Activity) context).getLayoutInflater();
            View v = inflate.inflate(R.layout.toast_layout, null);
            ImageView iv_icon = v.findViewById(R.id.toast_iv_icon);
            iv_icon.setImageResource(isSuccess ? R.mipmap.icon_ok : R.mipmap.icon_fail);
            TextView tv_msg = v.findViewById(R.id.toast_msg);
            tv_msg.setText(msg);
            toast.setView(v);//绑定toast_layout的布局
            toast.show();
            isShowing = true;
            mhandler.postDelayed(hideRunnable, 2000); // 延时隐藏
        }
    }

    public static void showToast(Context context, String msg, int time) {
        if (!isShowing) {
            if (toast == null) {
                toast = new Toast(context.getApplicationContext());
            }
            toast.setGravity(Gravity.CENTER, 0, 0);

            LayoutInflater inflate = ((Activity) context).getLayoutInflater();
            View v = inflate.inflate(R.layout.toast_layout, null);
            TextView tv_msg = v.findViewById(R.id.toast_msg);
            tv_msg.setText(msg);
            toast.setView(v);//绑定toast_layout的布局
            toast.show();
            isShowing = true;
            // The time value is in milliseconds, as postDelayed expects.
            mhandler.postDelayed(hideRunnable, time); // 延时隐藏
        }
    }
}
