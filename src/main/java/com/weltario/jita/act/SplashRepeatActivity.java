/*
 * A splash screen that keeps the display awake, makes the status bar transparent, and then asks
 * the application singleton whether ads may be shown via isCanAd(true). Both answers end in
 * goToMainActivity, which only calls finish, so the screen always closes itself and starts nothing
 * on its own. While it is up, Back and Home key presses are consumed. On destroy, any disposable
 * in mSubscriptions that is still active is disposed and the list is emptied.
 */
package com.weltario.jita.act;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.weltario.jita.MApp;
import com.weltario.jita.R;
import com.weltario.jita.utils.FStatusBarUtil;
import com.weltario.lib.act.BaseActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SplashRepeatActivity extends BaseActivity {
    private final boolean mForceLoadBottom = true;
    @BindView(R.id.activity_two_splash_container_csj)
    FrameLayout mSplashContainer;
    protected ArrayList<Disposable> mSubscriptions = new ArrayList();
    private static final String TAG = "SplashTwoActivity";

    @Override
    protected void initData() {
        loadAdWithCallback();
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.act_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        FStatusBarUtil.setTransparentForImageView(this, null);
    }

    private void loadAdWithCallback() {
        showpbStep();
        // showpbStep has no body, so the isCanAd(true) result alone picks the branch, and either
        // branch ends in finish.
        if (MApp.getInstance().isCanAd(true)) {
            delayLoadAd();
        } else {
            goToMainActivity();
        }
    }


    private String getToken() {
        return null;
    }

    private void showpbStep() {
    }

    private void goToMainActivity() {
        finish();
    }

    private void delayLoadAd() {
        // mForceLoadBottom is a final true, so the first branch is the one taken; both branches
        // only finish the activity.
        if (mForceLoadBottom) {
            goToMainActivity();

        } else {
            goToMainActivity();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null entries and already disposed ones are skipped, and the list is cleared afterwards,
        // so a second pass finds nothing to dispose.
        if (mSubscriptions != null) {
            for (Disposable subscription : mSubscriptions) {
                if (subscription != null && !subscription.isDisposed()) {
                    subscription.dispose();
                }
            }
            mSubscriptions.clear();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key as handled, so the default Back handling, which would
        // finish the activity, never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
