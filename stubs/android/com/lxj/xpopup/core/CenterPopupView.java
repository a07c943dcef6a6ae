// Stand-in for the XPopup library's centred popup (not served by any reachable registry): shows the popup's own
// layout centred over the activity, on a dimmed background, until it is dismissed.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class CenterPopupView extends FrameLayout {

    public CenterPopupView(Context context) {
        super(context);
        setBackgroundColor(0x99000000);
        setClickable(true);
    }

    /**
     * 弹窗内容的布局
     */
    protected abstract int getImplLayoutId();

    /**
     * 内容加载后调用
     */
    protected void onCreate() {
    }

    public CenterPopupView show() {
        if (getParent() == null) {
            View content = inflate(getContext(), getImplLayoutId(), null);
            addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            onCreate();
            ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
