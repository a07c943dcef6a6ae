/*
 * Base screen that forces landscape, blocks screen capture with FLAG_SECURE and pins text scaling,
 * then builds the subclass screen. onCreate inflates the subclass layout, sets it as content,
 * binds views with ButterKnife, and then calls initView followed by initData, so both hooks can
 * use the bound views. The loading dialog is created on first use and reused, and it is dismissed
 * in onStop and onDestroy. Subclasses put their Rx disposables in mSubscriptions, and onDestroy
 * disposes them.
 */
package com.weltario.jita.act;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.weltario.jita.MApp;
import com.weltario.lib.utils.LoadingDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * @Description activity 基类
 */
public abstract class BaseLandscapeActivity extends AppCompatActivity {

    protected View mRootView;
    protected LayoutInflater mLayoutInflater;
    protected Context mContext;

    /**
     * Disposables still alive when onDestroy runs are disposed there, and the list is then
     * emptied.
     */
    protected ArrayList<Disposable> mSubscriptions = new ArrayList<>();

    protected abstract int getChildContentLayoutRes();
    protected abstract void initView(Bundle savedInstanceState);
    protected abstract void initData();

    protected LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // Any exception from the orientation request is logged and creation goes on, so the screen
        // may keep another orientation.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

        mContext = this;
        mLayoutInflater = LayoutInflater.from(this);
        // Inflated with a null parent, so the root's layout_ attributes have no parent to apply
        // to.
        mRootView = mLayoutInflater.inflate(getChildContentLayoutRes(), null);
        // Runs before setContentView so the first layout pass already uses the pinned text scale.
        initFontScale();
        setContentView(mRootView);
        ButterKnife.bind(this);
        initView(savedInstanceState);
        initData();
    }

    /**
     * 初始化字体规范
     */
    protected void initFontScale(){
        // Forces sp to equal dp: with density 3.0, scaledDensity becomes 1.0 × 3.0 = 3.0, whatever
        // text size the user chose in system settings.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        DisplayMetrics dm = MApp.getInstance().getMetrics();
        if(dm==null){
            return;
        }
        // Fills the app-wide metrics object in place with this display's values before the
        // override.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        dm.scaledDensity = configuration.fontScale * dm.density;
        getResources().updateConfiguration(configuration, dm);
    }


    public void showLoadDialog(){
        if(null == mLoadingDialog){
            // The dialog is created once per activity and reused; onDestroy sets it back to null.
            mLoadingDialog = new LoadingDialog(this);
        }
        if(null != mLoadingDialog){
            mLoadingDialog.show();
        }
    }

    public void showLoadDialog(String msg){
        if(null == mLoadingDialog){
            mLoadingDialog = new LoadingDialog(this);
        }
        if(null != mLoadingDialog){
            mLoadingDialog.show(msg);
        }
    }

    public void hideLoadDialog(){
        if(null != mLoadingDialog && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(null != mLoadingDialog && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {

        // Dismissed and dropped before super.onDestroy so no dialog outlives the window it was
        // built on.
        if(null != mLoadingDialog){
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;

        if (mSubscriptions != null) {
            for (Disposable subscription : mSubscriptions) {
                if (subscription != null && !subscription.isDisposed()) {
                    subscription.dispose();
                }
            }
            mSubscriptions.clear();
        }
        super.onDestroy();
    }
}
