/*
 * Main tabbed screen with three fragments in a pager: index 0 is home, 1 is goods and 2 is mine,
 * driven by the radio group, the "index" intent extra and the TO_NEW_TAB bus event. A one-second
 * ticker adds to today's play time in the user cache. onResume reads that time to report activity,
 * to refetch membership or ask a logged-out user to join once it passes 600 s, or to show a
 * delayed ad. The gongde counts are fetched at start and pushed back when the local count drifts
 * far enough. A screen-on receiver opens the repeat splash screen at most once a minute. The back
 * key sends the task home instead of finishing.
 */
package com.weltario.jita.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lxj.xpopup.XPopup;
import com.weltario.jita.MApp;
import com.weltario.jita.R;
import com.weltario.jita.act.user.MemberActivity;
import com.weltario.jita.bean.UserMemberInfo;
import com.weltario.jita.bean.gongde.UserGongDeInfo;
import com.weltario.jita.common.UserDataCacheManager;
import com.weltario.jita.config.ADCallBack;
import com.weltario.jita.config.ADCallBackUtils;
import com.weltario.jita.frag.GoodListFragment;
import com.weltario.jita.frag.IndexNFragment;
import com.weltario.jita.frag.MineFragment;
import com.weltario.jita.http.MYEnpcryptionRetrofitWrapper;
import com.weltario.jita.http.MYRetrofitUtil;
import com.weltario.jita.http.req.UpdateUserGongDeRequest;
import com.weltario.jita.utils.AdCommonBizUtils;
import com.weltario.jita.utils.CommonBizUtils;
import com.weltario.jita.utils.CustomerAdUtils;
import com.weltario.jita.utils.FStatusBarUtil;
import com.weltario.jita.view.dialog.MemberTipDialogView;
import com.weltario.jita.view.view.CustomerToast;
import com.weltario.lib.act.BaseMActivity;
import com.weltario.lib.view.NoScrollViewPager;
import com.weltario.lib.view.viwpager.MainViewPagerAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 主界面
 */
public class MainActivity extends BaseMActivity {

    @BindView(R.id.act_main_vp)
    NoScrollViewPager mViewPager;

    @BindView(R.id.act_main_tab_rg)
    RadioGroup mRadioGroup;

    @BindView(R.id.act_main_tab_rb_mine)
    RadioButton mRbMine;

    @BindView(R.id.act_main_tab_rb_sheep)
    RadioButton mRbHome;

    @BindView(R.id.act_main_tab_rb_good)
    RadioButton mGood;

    private List<Fragment> mFragmentList;
    private MainViewPagerAdapter mMainViewPagerAdapter;

    /**
     * Log tag used by the lifecycle log lines.
     */
    private static final String TAG = "MainActivity1";

    /**
     * Index of the current page; both the radio listener and showTab write it.
     */
    private int position = 0;


    private IndexNFragment indexNFragment;

    /**
     * Time of the last accepted back press, in epoch milliseconds.
     */
    private Long lastClick = 0L;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void initData() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        // ACTION_SCREEN_ON is only delivered to receivers registered at runtime, so it is
        // registered here and unregistered in onDestroy.
        registerReceiver(receiver, intentFilter);

        AdCommonBizUtils.uploadActiveNextDay(mSubscriptions);

        // The goods tab is hidden when the ad gate is closed, so it can only be reached through
        // showTab.
        mGood.setVisibility(MApp.getInstance().isCanAd(false) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without the extra gives -1, and showTab moves the pager back to page 0.
        showTab(intent.getIntExtra("index", -1));
    }

    /**
     * Epoch milliseconds of the last screen-on that passed the one-minute throttle.
     */
    private long lastSplashTime = 0;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(!MApp.getInstance().isCanAd(true)){
                return ;
            }

            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                // 屏幕亮了
                if(System.currentTimeMillis() - lastSplashTime > 60*1000){
                    lastSplashTime = System.currentTimeMillis();
                    // No splash is started on top of either splash screen, or when no current
                    // activity is known.
                    if(null != MApp.getInstance().getCurActivity() && !(MApp.getInstance().getCurActivity() instanceof SplashActivity) && !(MApp.getInstance().getCurActivity() instanceof SplashRepeatActivity)){
                        mContext.startActivity(new Intent(mContext, SplashRepeatActivity.class));
                        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
                    }
                }
            }
        }
    };

    @Override
    protected void initView() {
        FStatusBarUtil.setTransparentForImageView(this, null);
        RxBus.get().register(this);
        // List order must match the indices used by the radio listener and showTab.
        mFragmentList = new ArrayList<>();
        indexNFragment = new IndexNFragment();
        mFragmentList.add(indexNFragment);
        mFragmentList.add(new GoodListFragment());
        mFragmentList.add(new MineFragment());

        mMainViewPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mMainViewPagerAdapter);
        // One page is kept alive on each side of the visible page.
        mViewPager.setOffscreenPageLimit(1);

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The page index follows the radio ids. An unknown id leaves position unchanged
                // and the pager is set to that same page again.
                switch (checkedId) {
                    case R.id.act_main_tab_rb_good:
                        position = 1;
                        break;
                    case R.id.act_main_tab_rb_mine:
                        position = 2;
                        break;
                    case R.id.act_main_tab_rb_sheep:
                        position = 0;
                        break;
                }
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(position, false);
                }
                // Every switch to a non-home tab tries an interstitial ad if the gate allows it,
                // including the switch caused by showTab.
                if(position!=0) {
                    if (MApp.getInstance().isCanAd(true)) {
                        CustomerAdUtils.loadChaPing(mContext, mSubscriptions);
                    }
                }
            }
        });

        // Called after the listener is set, so checking a button here also runs the listener, and
        // a start on tab 1 or 2 may load an ad.
        showTab(getIntent().getIntExtra("index",-1));

        // Membership and gongde are fetched only when logged in. Otherwise the ad gate is still
        // queried with true, as the first member fetch also does.
        if(UserDataCacheManager.getInstance().isLogin()){
            getMemberInfo(true);
            getUserGongDeInfo();
        }else{
            MApp.getInstance().isCanAd(true);
        }


        // 每秒累加今日使用时长
        mSubscriptions.add(Observable.interval(0,1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long number) {
                        // One tick per second, so today's play time counts seconds; the 10*60
                        // checks mean 600 s. Initial delay 0 adds 1 at subscribe. Ticks while no
                        // screen of the app is started (sent home by back) are not counted.
                        if (!MApp.getInstance().isForeground()) {
                            return;
                        }
                        UserDataCacheManager.getInstance().setTodayPlayTime(UserDataCacheManager.getInstance().getTodayPlayTime() + 1);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * Server values can only raise the cached counts. For example, a server total of 500 with 480
     * cached stores 500, while 520 cached is kept.
     */
    private void getUserGongDeInfo() {
        mSubscriptions.add(MYEnpcryptionRetrofitWrapper.getInstance()
                .getUserGongDeInfo()
                .subscribe(new Consumer<UserGongDeInfo>() {
                    @Override
                    public void accept(UserGongDeInfo userGongDeInfo) throws Exception {
                        hideLoadDialog();
                        if(userGongDeInfo.totalGongde > UserDataCacheManager.getInstance().getTotalGongDe()){
                            UserDataCacheManager.getInstance().setTotalGongde(Integer.parseInt(String.valueOf(userGongDeInfo.totalGongde)));
                        }
                        if(userGongDeInfo.todayGongde > UserDataCacheManager.getInstance().getTodayGongDe()){
                            UserDataCacheManager.getInstance().setTodayGongde(Integer.parseInt(String.valueOf(userGongDeInfo.todayGongde)));
                        }
                        // Storing this object makes onResume run updateUserGongDeInfo from then
                        // on.
                        MApp.getInstance().setUserGongDeInfou(userGongDeInfo);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadDialog();
                        if (throwable instanceof MYRetrofitUtil.APIException) {
                            CustomerToast.showToast(mContext, ((MYRetrofitUtil.APIException) throwable).message, false);
                        } else {
                            CustomerToast.showToast(mContext, throwable.getMessage(), false);
                        }
                    }
                }));
    }

    /**
     * isInit is true only for the fetch from initView, which is the only time it also queries the
     * ad gate.
     */
    private void getMemberInfo(boolean isInit) {
        mSubscriptions.add(MYEnpcryptionRetrofitWrapper.getInstance()
                .getMemberInfo()
                .subscribe(new Consumer<UserMemberInfo>() {
                @Override
                public void accept(UserMemberInfo userMemberInfo) throws Exception {
                    MApp.getInstance().setUserMemberInfo(userMemberInfo);
                    // A non-empty memberTag marks the user as a member. An empty or null one
                    // clears the reward flag and may show the join prompt.
                    if(!TextUtils.isEmpty(userMemberInfo.memberTag)){
                        UserDataCacheManager.getInstance().setReward(true);
                    }else{
                        if(isInit) {
                            MApp.getInstance().isCanAd(true);
                        }
                        UserDataCacheManager.getInstance().setReward(false);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = new Date();
                        // Prompt after more than 600 s of play. isShowMemberTips allows only one
                        // prompt at a time, and an early return here also skips resetView.
                        if(UserDataCacheManager.getInstance().getTodayPlayTime() > 10*60){
                            if(isShowMemberTips){
                                return ;
                            }
                            isShowMemberTips = true;
                            MemberTipDialogView memberTipDialogView = new MemberTipDialogView(mContext);
                            memberTipDialogView.setOnClickSubmitListener(new MemberTipDialogView.SubmitListener() {
                                @Override
                                public void onClickSubmit() {
                                    isShowMemberTips = false;
                                    MemberActivity.startAct(mContext);
                                }

                                @Override
                                public void onClickCancel() {
                                    isShowMemberTips = false;
                                    // Declining the prompt ends the whole process.
                                    System.exit(0);
                                }
                            });
                            new XPopup.Builder(mContext).asCustom(memberTipDialogView).show();
                        }
                    }
                    // Runs after both outcomes so the home fragment reflects the new member state.
                    if(null != indexNFragment){
                        indexNFragment.resetView();
                    }
                }
            },new Consumer<Throwable>() {
                // Failures to fetch member info are ignored without any message.
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            }));
    }


    @Subscribe(tags = {@Tag("TO_NEW_TAB")},
            thread = EventThread.MAIN_THREAD)
    public void toNewTab(String index) {
        showTab(Integer.parseInt(index));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        unregisterReceiver(receiver);
    }

    private void showTab(int index) {
        // Only 0, 1 and 2 check a radio button; other indices move the pager alone. Checking a
        // button fires the radio listener, which sets the page again without animation.
        if (index != -1) {
            position = index;
            mViewPager.setCurrentItem(index);
            switch (index) {
                case 0:
                    mRbHome.setChecked(true);
                    break;
                case 1:
                    mGood.setChecked(true);
                    break;
                case 2:
                    mRbMine.setChecked(true);
                    break;
            }
        } else {
            position = 0;
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");

        // These reports run only when the customer version code is "1" and some play time has been
        // counted today. The register and pay reports also need a logged-in user.
        if("1".equals(MApp.getInstance().getCustomerVersionCode())) {
            if(UserDataCacheManager.getInstance().getTodayPlayTime() > 0){
                AdCommonBizUtils.uploadActive(mSubscriptions);
            }
            if(UserDataCacheManager.getInstance().isLogin()){
                if(UserDataCacheManager.getInstance().getTodayPlayTime() > 0) {
                    AdCommonBizUtils.uploadRegister(mSubscriptions);
                }
            }
            if(UserDataCacheManager.getInstance().isLogin()){
                if(UserDataCacheManager.getInstance().getTodayPlayTime() > 0) {
                    AdCommonBizUtils.uploadPay(mSubscriptions);
                }
            }
        }


        Log.d(TAG, "onResume");
        // After 600 s, a logged-in non-member has membership refetched, which may prompt. A
        // logged-out user is prompted here directly.
        if(UserDataCacheManager.getInstance().getTodayPlayTime() > 10*60){
            if(UserDataCacheManager.getInstance().isLogin()){
                if(!UserDataCacheManager.getInstance().isReward()) {
                    getMemberInfo(false);
                }
            }else{
                // This return also skips the gongde sync at the end of onResume.
                if(isShowMemberTips){
                    return ;
                }
                isShowMemberTips = true;
                MemberTipDialogView memberTipDialogView = new MemberTipDialogView(mContext);
                memberTipDialogView.setOnClickSubmitListener(new MemberTipDialogView.SubmitListener() {
                    @Override
                    public void onClickSubmit() {
                        isShowMemberTips = false;
                        // When the user is not logged in, submitting only clears the flag and does
                        // not open the member screen.
                        if(!CommonBizUtils.isLogin(mContext)){
                            return ;
                        }
                        MemberActivity.startAct(mContext);
                    }

                    @Override
                    public void onClickCancel() {
                        isShowMemberTips = false;
                        System.exit(0);
                    }
                });
                new XPopup.Builder(mContext).asCustom(memberTipDialogView).show();
            }
        }else if(MApp.getInstance().isCanHAd(true)) {
            // Under 600 s, the ad loads 1.5 s after resume, on the main thread. A false gate only
            // skips the ad; the gongde sync below still runs.
            mSubscriptions.add(Observable.timer(1500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Long>() {
                        @Override
                        public void onNext(Long number) {
                            ADCallBackUtils.loadCSJInteractionCSJAd(mContext, "103141911", 11812000061L, new ADCallBack() {
                                @Override
                                public void onClick() {
                                }

                                @Override
                                public void onClose() {
                                }
                            }, true);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }));
        }

        // The info is set only after a successful fetch or update, so before that no sync is
        // tried.
        if(MApp.getInstance().getUserGongDeInfou() !=null
        ){
            updateUserGongDeInfo();
        }
    }

    /**
     * Pushes local counts only when today's count differs from the last server copy by 30 or more
     * in either direction. For example, server 100 and local 125 is skipped, while local 130 is
     * sent.
     */
    private void updateUserGongDeInfo() {
        if(Math.abs(MApp.getInstance().getUserGongDeInfou().todayGongde - UserDataCacheManager.getInstance().getTodayGongDe()) < 30 ){
            return ;
        }

        UpdateUserGongDeRequest updateUserGongDeRequest = new UpdateUserGongDeRequest();
        updateUserGongDeRequest.todayGongde = UserDataCacheManager.getInstance().getTodayGongDe();
        updateUserGongDeRequest.totalGongde = UserDataCacheManager.getInstance().getTotalGongDe();

        mSubscriptions.add(MYEnpcryptionRetrofitWrapper.getInstance()
                .updateUserGongDeInfo(updateUserGongDeRequest)
                .subscribe(new Consumer<UserGongDeInfo>() {
                    @Override
                    public void accept(UserGongDeInfo userGongDeInfo) throws Exception {
                        // The reply becomes the new baseline, so the next push needs another drift
                        // of at least 30.
                        MApp.getInstance().setUserGongDeInfou(userGongDeInfo);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof MYRetrofitUtil.APIException) {
                            CustomerToast.showToast(mContext, ((MYRetrofitUtil.APIException) throwable).message, false);
                        } else {
                            CustomerToast.showToast(mContext, throwable.getMessage(), false);
                        }
                    }
                }));
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");
    }

    /**
     * Set while a join prompt is open and cleared by either of its buttons.
     */
    private boolean isShowMemberTips = false;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the last accepted one is ignored.
        if (System.currentTimeMillis() - lastClick < 2000) {
            return;
        }
        lastClick = System.currentTimeMillis();
        doHomeKey(mContext);
    }

    /**
     * Launching the home screen puts this task in the background and leaves the activity alive.
     */
    private void doHomeKey(Context context) {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.act_main;
    }


    @OnClick({})
    public void onViewClicked(View view) {
    }
}
