/*
 * Base for fragments that inflate the layout from getChildViewLayoutRes, bind ButterKnife views,
 * call initData and then call lazyLoad on every resume. Subclasses check isInit and isVisible in
 * lazyLoad. Subscriptions added to mSubscriptions are disposed and the loading dialog hidden in
 * onDestroy.
 */
package com.weltario.lib.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.weltario.lib.utils.LoadingDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * fragment 基类：懒加载，每次显示时调用 lazyLoad
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    /**
     * Subclasses add their Rx subscriptions here so onDestroy can dispose those still running.
     */
    protected ArrayList<Disposable> mSubscriptions = new ArrayList<>();

    /**
     * 视图已初始化
     */
    protected boolean isInit;
    /**
     * 正在显示
     */
    protected boolean isVisible;
    /**
     * 已加载过数据
     */
    protected boolean isLoad;

    private LoadingDialog mLoadingDialog;

    protected abstract int getChildViewLayoutRes();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void lazyLoad();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getChildViewLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        // initData runs after ButterKnife binding, so bound views are usable, but before the view
        // is returned, so getView() is still null inside it.
        initData(savedInstanceState);
        isInit = true;
        return view;
    }

    /**
     * ViewPager 只让当前页进入 resumed，所以 onResume 就是显示
     */
    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        // lazyLoad runs on every resume, not once, so subclass loads repeat each time the page
        // comes back.
        lazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    public void showLoadDialog() {
        // Created on first use with the context from onAttach and reused afterwards.
        if (null == mLoadingDialog) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        mLoadingDialog.show();
    }

    public void hideLoadDialog() {
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        hideLoadDialog();
        for (Disposable subscription : mSubscriptions) {
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
        }
        mSubscriptions.clear();
        super.onDestroy();
    }
}
