// Stand-in for the XPopup library (not served by any reachable registry): only the builder calls the app makes.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

public class XPopup {

    public static class Builder {

        public Builder(Context context) {
        }

        /**
         * 弹窗由调用方自己的 show() 显示
         */
        public CenterPopupView asCustom(CenterPopupView popupView) {
            return popupView;
        }
    }
}
