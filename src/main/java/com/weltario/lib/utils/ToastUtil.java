/*
 * Shows a short toast centred on screen using the application context, so no activity is needed.
 */
package com.weltario.lib.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.weltario.jita.MApp;

public class ToastUtil {

    /**
     * 屏幕中间的提示
     */
    public static void showMidleToast(String msg) {
        Toast toast = Toast.makeText(MApp.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
