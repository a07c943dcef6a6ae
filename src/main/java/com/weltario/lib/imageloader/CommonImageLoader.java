/*
 * Single shared entry to Glide; load starts a Drawable request bound to the application context,
 * so it follows no activity or fragment lifecycle.
 */
package com.weltario.lib.imageloader;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.weltario.jita.MApp;

/**
 * 图片加载，交给 Glide
 */
public class CommonImageLoader {

    private static final CommonImageLoader instance = new CommonImageLoader();

    public static CommonImageLoader getInstance() {
        return instance;
    }

    public RequestBuilder<Drawable> load(String url) {
        return Glide.with(MApp.getInstance()).load(url);
    }
}
