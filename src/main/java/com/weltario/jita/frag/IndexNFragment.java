/*
 * Shows a home screen made of shortcut buttons, ad slots and a daily ranking, where ranks one to
 * three go into fixed podium views and the rest go into a list. initData sets up pull-to-refresh
 * and the list adapter, and lazyLoad starts the first ranking fetch and the ad loading once the
 * fragment is both initialised and visible. loadRank fetches the ranking, and also the user's own
 * like list in parallel when logged in. It marks liked entries, fills the three slot fields and
 * the shared records list, and then showTopRanking paints the slots. Like taps go through one of
 * the two doLikeOrCancel overloads, which update those same fields or that list in place after the
 * server answers. Every network subscription is added to the inherited mSubscriptions.
 */
package com.weltario.jita.frag;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.lxj.xpopup.XPopup;
import com.mikolaj.guitartuner.GTActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.weltario.jita.MApp;
import com.weltario.jita.R;
import com.weltario.jita.act.play.BeatActivity;
import com.weltario.jita.act.play.JiTaPlayActivity;
import com.weltario.jita.act.play.PlayRankingActivity;
import com.weltario.jita.act.qingpu.QingPuListActivity;
import com.weltario.jita.adpt.GongDeRankingRvAdapter;
import com.weltario.jita.bean.TodayLikeItem;
import com.weltario.jita.bean.UserInfo;
import com.weltario.jita.bean.gongde.GongDeRankingItem;
import com.weltario.jita.common.UserDataCacheManager;
import com.weltario.jita.config.ADCallBackUtils;
import com.weltario.jita.http.MYEnpcryptionRetrofitWrapper;
import com.weltario.jita.http.MYRetrofitUtil;
import com.weltario.jita.http.resp.ConstantBooleanResp;
import com.weltario.jita.utils.CalcUtils;
import com.weltario.jita.utils.CommonBizUtils;
import com.weltario.jita.utils.CustomerAdUtils;
import com.weltario.jita.view.dialog.DoubleTipsDialogView;
import com.weltario.jita.view.view.CustomerToast;
import com.weltario.lib.fragment.BaseFragment;
import com.weltario.lib.imageloader.CommonImageLoader;
import com.weltario.lib.utils.ToastUtil;
import com.weltario.lib.view.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses members inherited from BaseFragment, namely mContext, mSubscriptions, the
 * isInit/isVisible/isLoad flags and the load dialog helpers, and supplies its layout through
 * getChildViewLayoutRes.
 */
public class IndexNFragment extends BaseFragment{

    /**
     * Banner ad, filled by CustomerAdUtils.loadBanner in lazyLoad only when UserDataCacheManager
     * reports no reward.
     */
    @BindView(R.id.ad_banner)
    Banner adBanner;
    @BindView(R.id.frag_index_minapp)
    LinearLayout llMinapp;
    /**
     * Container for the feed ad; resetView switches it between VISIBLE and GONE each time lazyLoad
     * runs while visible.
     */
    @BindView(R.id.frag_index_n_fl_ad)
    FrameLayout flAd;

    /**
     * Pull-to-refresh wrapper; both result callbacks in loadRank call finishRefresh so the spinner
     * stops on success and on failure.
     */
    @BindView(R.id.frag_index_n_srl_view)
    SmartRefreshLayout mSrlView;

    //第一名
    @BindView(R.id.frag_index_n_iv_headImg_one)
    CircleImageView rankingOneIvHeadimg;
    /**
     * Crown badge for slot one, shown with a tag-specific image for five member tags and set to
     * GONE otherwise.
     */
    @BindView(R.id.frag_index_n_iv_headImg_one_iv_huangGuan)
    ImageView rankingOneIvHuangGuan;
    /**
     * Slot one's like count, written from likeCount and changed locally after a successful like.
     */
    @BindView(R.id.frag_index_n_one_tvLikeNumber)
    TextView rankingOnetvLikeNumber;
    /**
     * Slot one's heart icon, switched between its selected and default image by isLike.
     */
    @BindView(R.id.frag_index_n_one_ivLike)
    ImageView rankingOneivLike;
    /**
     * Slot one's nickname, cut to six characters plus "..." when longer.
     */
    @BindView(R.id.frag_index_n_one_tvName)
    TextView rankingOnetvName;
    /**
     * Slot one's score text, formatted from todayGongde by CalcUtils.getWanTex.
     */
    @BindView(R.id.frag_index_n_one_tvStep)
    TextView rankingOnetvStep;
    /**
     * Whole slot-one container; showTopRanking makes it INVISIBLE rather than GONE when the slot
     * is empty, so the podium keeps its layout space.
     */
    @BindView(R.id.frag_index_n_one_fl)
    FrameLayout rankingOnefl;
    //第二名
    @BindView(R.id.frag_index_n_iv_headImg_two)
    CircleImageView rankingTwoIvHeadimg;
    @BindView(R.id.frag_index_n_iv_headImg_two_iv_huangGuan)
    ImageView rankingTwoIvHuangGuan;
    @BindView(R.id.frag_index_n_two_tvLikeNumber)
    TextView rankingTwotvLikeNumber;
    @BindView(R.id.frag_index_n_two_ivLike)
    ImageView rankingTwoivLike;
    @BindView(R.id.frag_index_n_two_tvName)
    TextView rankingTwotvName;
    @BindView(R.id.frag_index_n_two_tvStep)
    TextView rankingTwotvStep;
    @BindView(R.id.frag_index_n_two_fl)
    FrameLayout rankingTwofl;
    //第三名
    @BindView(R.id.frag_index_n_iv_headImg_three)
    CircleImageView rankingThreeIvHeadimg;
    @BindView(R.id.frag_index_n_iv_headImg_three_iv_huangGuan)
    ImageView rankingThreeIvHuangGuan;
    @BindView(R.id.frag_index_n_three_tvLikeNumber)
    TextView rankingThreetvLikeNumber;
    @BindView(R.id.frag_index_n_three_ivLike)
    ImageView rankingThreeivLike;
    @BindView(R.id.frag_index_n_three_tvName)
    TextView rankingThreetvName;
    @BindView(R.id.frag_index_n_three_tvStep)
    TextView rankingThreetvStep;
    @BindView(R.id.frag_index_n_three_fl)
    FrameLayout rankingThreefl;

    /**
     * Empty-state text, visible only when all three slots are null and the list is empty after a
     * successful load.
     */
    @BindView(R.id.frag_index_n_tvNo)
    TextView tvNo;
    /**
     * List of entries from rank four onward; hidden with GONE when there are none.
     */
    @BindView(R.id.frag_index_n_rv_todayRanking)
    RecyclerView rvTodayRanking;
    /**
     * Adapter created in initData, bound to clockTodayRankingRecords and refreshed with
     * setChangedData after every load and list like.
     */
    private GongDeRankingRvAdapter todayRankingRvAdapter;

    // 我的点赞
    private final List<TodayLikeItem> todayLikeItems = new ArrayList<>();

    // 功德排行
    private GongDeRankingItem clockTodayRankingRecordOne;
    /**
     * The three slot fields hold entries 0, 1 and 2 of the last ranking response, and null means
     * that rank is absent; showTopRanking reads them, loadRank replaces them and the slot overload
     * of doLikeOrCancel edits them.
     */
    private GongDeRankingItem clockTodayRankingRecordTwo;
    private GongDeRankingItem clockTodayRankingRecordThree;
    /**
     * Entries from index 3 onward; this one instance is handed to the adapter, then cleared and
     * refilled on each successful load.
     */
    private final List<GongDeRankingItem> clockTodayRankingRecords = new ArrayList<>();

    /**
     * With pageNum fixed at 1 and pageSize 10, one request returns at most ten entries: three for
     * the podium slots and up to seven list rows.
     */
    private final int pageSize = 10;
    /**
     * Sent to the server as is and also parsed to an int for the adapter in initData, so it must
     * stay a numeric string or parseInt throws.
     */
    private final String rankingType = "1";
    /**
     * Passed unchanged as the location argument of getGongDeRankingByType in both loadRank
     * branches.
     */
    private final String location = "country";
    private final int pageNum = 1;

    @Override
    protected int getChildViewLayoutRes() {
        return R.layout.frag_index_n;
    }

    /**
     * Sets up the refresh layout and the list only, and fetches no data here; the first fetch
     * waits for lazyLoad.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration on RxBus is paired with unregister in onDestroy.
        RxBus.get().register(this);

        // Load-more is turned off because loadRank always requests page pageNum; only refresh
        // reloads.
        mSrlView.setEnableLoadMore(false);
        mSrlView.setEnableRefresh(true);
        // A pull reloads everything through loadRank, which resets the slots and list from the new
        // response.
        mSrlView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadRank();
            }
        });

        // Vertical, non-reversed list for ranks four onward.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rvTodayRanking.setLayoutManager(linearLayoutManager);
        todayRankingRvAdapter = new GongDeRankingRvAdapter(mContext);
        // Integer.parseInt("1") gives 1, which the adapter receives as its type.
        todayRankingRvAdapter.setType(Integer.parseInt(rankingType));
        // Row like clicks first check login here, because the one-argument doLikeOrCancel has no
        // login check of its own.
        todayRankingRvAdapter.setOnItemClickListener(new GongDeRankingRvAdapter.OnItemClickListener<GongDeRankingItem>() {
            @Override
            public void onClickLike(GongDeRankingItem bean, int position) {
                if (!CommonBizUtils.isLogin(mContext)) {
                    return;
                }
                doLikeOrCancel(bean);
            }
        });
        rvTodayRanking.setAdapter(todayRankingRvAdapter);
        // Binds the shared list while it is still empty; later loads fill the same instance and
        // call setChangedData again.
        todayRankingRvAdapter.setChangedData(clockTodayRankingRecords);
    }

    /**
     * ButterKnife sends clicks on every listed id here; each case either opens a screen, sends a
     * podium like, or launches a mini program.
     */
    @OnClick({R.id.frag_index_music, R.id.frag_index_jizhang, R.id.frag_index_shixiang, R.id.frag_index_songzhufu, R.id.frag_index_yundong, R.id.frag_index_n_beet,
            R.id.frag_index_n_three_llLike, R.id.frag_index_n_one_llLike, R.id.frag_index_n_two_llLike, R.id.frag_index_n_qinpu, R.id.frag_index_n_play,
            R.id.frag_index_n_tuning, R.id.frag_index_n_ll_todayRankingMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the full ranking screen.
            case R.id.frag_index_n_ll_todayRankingMore: {
                PlayRankingActivity.startActivity(mContext);
            }
            break;
            // Tuning needs RECORD_AUDIO; when it is not yet granted, an explanation dialog comes
            // first and the system request runs only after the user confirms.
            case R.id.frag_index_n_tuning: {
                // ActivityCompat.checkSelfPermission returns PERMISSION_GRANTED or
                // PERMISSION_DENIED for the host activity.
                int ret = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO);
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    DoubleTipsDialogView doubleTipsDialogView = new DoubleTipsDialogView(getActivity(), "该功能将需要授权麦克风权限，开启麦克风权限，是为了录制音频进行调音，确定授权使用？", false);
                    doubleTipsDialogView.setOnClickSubmitListener(new DoubleTipsDialogView.SubmitListener() {
                        @Override
                        public void onClickSubmit() {
                            // Casts mContext to Activity, so the fragment must be hosted by an
                            // Activity context for this to succeed.
                            RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
                            rxPermissions.setLogging(true); // 设置是否输出日志
                            rxPermissions
                                    .request(Manifest.permission.RECORD_AUDIO)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean granted) throws Exception {
                                            if (granted) {
                                                // The dialog is dismissed only on grant; on denial
                                                // it stays open and a toast appears.
                                                doubleTipsDialogView.toDismiss();
                                                startActivity(new Intent(requireContext(), GTActivity.class));
                                            } else {
                                                CustomerToast.showToast(mContext, "需要权限才能操作哦!", false);
                                            }
                                        }
                                    });
                        }

                        // Cancelling runs no code here.
                        @Override
                        public void onClickCancel() {
                        }
                    });
                    // Shows the explanation dialog through XPopup with the host activity.
                    new XPopup.Builder(getActivity())
                            .asCustom(doubleTipsDialogView)
                            .show();
                } else {
                    // Even when the permission is already granted, the path still goes through
                    // RxPermissions, and the consumer decides whether GTActivity opens.
                    RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
                    rxPermissions.setLogging(true); // 设置是否输出日志
                    rxPermissions
                            .request(Manifest.permission.RECORD_AUDIO)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        startActivity(new Intent(requireContext(), GTActivity.class));
                                    } else {
                                        CustomerToast.showToast(mContext, "需要权限才能操作哦!", false);
                                    }
                                }
                            });
                }
            }
            break;
            // Opens the play screen.
            case R.id.frag_index_n_play: {
                JiTaPlayActivity.startActivity(mContext);
            }
            break;
            // Opens the score list screen.
            case R.id.frag_index_n_qinpu: {
                QingPuListActivity.startActivity(mContext);
            }
            break;
            // Opens the beat screen.
            case R.id.frag_index_n_beet: {
                BeatActivity.startActivity(mContext);
            }
            break;
            // A podium like passes slot number 1, 2 or 3 so the response handler can find the slot
            // again; the null check skips ranks that the last response did not fill.
            case R.id.frag_index_n_one_llLike: {
                if (clockTodayRankingRecordOne != null) {
                    doLikeOrCancel(clockTodayRankingRecordOne, 1);
                }
            }
            break;
            case R.id.frag_index_n_two_llLike: {
                if (clockTodayRankingRecordTwo != null) {
                    doLikeOrCancel(clockTodayRankingRecordTwo, 2);
                }
            }
            break;
            case R.id.frag_index_n_three_llLike: {
                if (clockTodayRankingRecordThree != null) {
                    doLikeOrCancel(clockTodayRankingRecordThree, 3);
                }
            }
            break;
            // The five mini program cases share one flow: check through the app-wide IWXAPI that
            // the WeChat client is installed, show a toast and return if not, otherwise send a
            // launch request.
            case R.id.frag_index_music: {
                if (!MApp.getInstance().getWxapi().isWXAppInstalled()) {
                    ToastUtil.showMidleToast("请先安装微信客户端！");
                    // return leaves onViewClicked at once, which has the same effect as break
                    // because nothing follows the switch.
                    return;
                }
                // A new IWXAPI is created on each click from the app id string, separate from the
                // shared instance used for the install check.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                // 打开小程序
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // 填小程序原始id
                req.userName = "YOUR_MINIPROGRAM_ID_MUSIC";
                // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.path = "";
                // 可选打开 开发版，体验版和正式版
                // 0正式，1测试，2体验
                req.miniprogramType = 0;
                // Sends the launch request; the result is not examined here.
                api.sendReq(req);
            }
            break;
            // Same flow as the music case; only req.userName differs.
            case R.id.frag_index_jizhang: {
                if (!MApp.getInstance().getWxapi().isWXAppInstalled()) {
                    ToastUtil.showMidleToast("请先安装微信客户端！");
                    return;
                }
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                // 打开小程序
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // 填小程序原始id
                req.userName = "YOUR_MINIPROGRAM_ID_JIZHANG";
                // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.path = "";
                // 可选打开 开发版，体验版和正式版
                // 0正式，1测试，2体验
                req.miniprogramType = 0;
                api.sendReq(req);
            }
            break;
            // Same flow as the music case; only req.userName differs.
            case R.id.frag_index_shixiang: {
                if (!MApp.getInstance().getWxapi().isWXAppInstalled()) {
                    ToastUtil.showMidleToast("请先安装微信客户端！");
                    return;
                }
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                // 打开小程序
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // 填小程序原始id
                req.userName = "YOUR_MINIPROGRAM_ID_SHIXIANG";
                // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.path = "";
                // 可选打开 开发版，体验版和正式版
                // 0正式，1测试，2体验
                req.miniprogramType = 0;
                api.sendReq(req);
            }
            break;
            // Same flow as the music case; only req.userName differs.
            case R.id.frag_index_songzhufu: {
                if (!MApp.getInstance().getWxapi().isWXAppInstalled()) {
                    ToastUtil.showMidleToast("请先安装微信客户端！");
                    return;
                }
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                // 打开小程序
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // 填小程序原始id
                req.userName = "YOUR_MINIPROGRAM_ID_SONGZHUFU";
                // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.path = "";
                // 可选打开 开发版，体验版和正式版
                // 0正式，1测试，2体验
                req.miniprogramType = 0;
                api.sendReq(req);
            }
            break;
            // Same flow as the music case; only req.userName differs.
            case R.id.frag_index_yundong: {
                if (!MApp.getInstance().getWxapi().isWXAppInstalled()) {
                    ToastUtil.showMidleToast("请先安装微信客户端！");
                    return;
                }
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                // 打开小程序
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // 填小程序原始id
                req.userName = "YOUR_MINIPROGRAM_ID_YUNDONG";
                // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.path = "";
                // 可选打开 开发版，体验版和正式版
                // 0正式，1测试，2体验
                req.miniprogramType = 0;
                api.sendReq(req);
            }
            break;
        }
    }

    /**
     * Can run many times; work happens only while isInit and isVisible are both true.
     */
    @Override
    protected void lazyLoad() {
        if (isInit && isVisible) {
            // isLoad makes the ranking fetch and ad loading run once per fragment instance; later
            // refreshes come from pull-to-refresh.
            if (!isLoad){
                loadRank();

                // The reward flag suppresses both the banner and the interstitial.
                if (!UserDataCacheManager.getInstance().isReward()) {
                    CustomerAdUtils.loadBanner(adBanner, mContext, mSubscriptions);
                }

                // The interstitial loads only when isCanAd(true) is false, the opposite of the
                // condition in resetView, so the feed ad and the interstitial are not both
                // triggered by the same isCanAd(true) result.
                if (!MApp.getInstance().isCanAd(true) && !UserDataCacheManager.getInstance().isReward()) {
                    CustomerAdUtils.loadChaPing(mContext, mSubscriptions);
                }

            }
            // Set whether or not the first fetch succeeds, so a failed first load is retried only
            // by pulling to refresh.
            isLoad = true;

            // Runs on every visible lazyLoad, outside the isLoad guard, so the feed ad slot is
            // re-evaluated each time.
            resetView();
        }
    }

    /**
     * Public so other code can re-check ad eligibility; when isCanAd(true) is true it shows flAd
     * and asks ADCallBackUtils to fill it, otherwise it hides flAd with GONE.
     */
    public void resetView() {
        if (MApp.getInstance().isCanAd(true)) {
            flAd.setVisibility(View.VISIBLE);
            ADCallBackUtils.showInfoCSJAD(mContext, flAd, true, true);
        } else {
            flAd.setVisibility(View.GONE);
        }
    }

    /**
     * Likes a podium entry; type is the slot number 1 to 3 passed from onViewClicked.
     */
    private void doLikeOrCancel(GongDeRankingItem bean, int type) {
        // Checks login again, since this path is reached straight from the podium click with no
        // earlier check.
        if (!CommonBizUtils.isLogin(mContext)) {
            return;
        }

        // An entry already marked liked sends no request, so this path only turns a like on.
        if (bean.isLike == 1) {
            return;
        }

        // The load dialog is hidden in both the success and the error callback.
        showLoadDialog();
        mSubscriptions.add(
                MYEnpcryptionRetrofitWrapper.getInstance()
                        .doTodayStepRankLikeOrCancel(String.valueOf(bean.userId))
                        .subscribe(new Consumer<ConstantBooleanResp>() {
                            @Override
                            public void accept(ConstantBooleanResp resp) throws Exception {
                                hideLoadDialog();
                                // When users like their own entry, the cached todayLikeCount goes
                                // up by one and is saved back through UserDataCacheManager.
                                UserInfo userInfo = UserDataCacheManager.getInstance().getUserInfo();
                                if (userInfo != null) {
                                    if (userInfo.id == bean.userId) {
                                        userInfo.todayLikeCount = userInfo.todayLikeCount + 1;
                                        UserDataCacheManager.getInstance().saveUserInfo(userInfo);
                                    }
                                }

                                // Looks up the slot field again by type instead of using bean,
                                // because a refresh may have replaced the slot while the request
                                // was in flight.
                                GongDeRankingItem item = null;
                                if (type == 1) {
                                    item = clockTodayRankingRecordOne;
                                } else if (type == 2) {
                                    item = clockTodayRankingRecordTwo;
                                } else if (type == 3) {
                                    item = clockTodayRankingRecordThree;
                                }
                                // Flip the slot only if it still holds the user the request was
                                // sent for. A refresh that lands before this response may have put
                                // someone else in the slot, or emptied it, and that slot is then
                                // left exactly as the server sent it.
                                if (item != null && bean.userId == item.userId) {
                                    // For example, slot 2 holding likeCount 7 with isLike 0
                                    // becomes isLike 1 with likeCount 8, and repainting shows the
                                    // selected heart and "8".
                                    if (item.isLike == 1) {
                                        item.isLike = 0;
                                        item.likeCount = item.likeCount - 1;
                                    } else {
                                        item.isLike = 1;
                                        item.likeCount = item.likeCount + 1;
                                    }
                                }
                                // Writes the looked-up object back into its slot: the same
                                // reference, or null if the slot was already empty.
                                if (type == 1) {
                                    clockTodayRankingRecordOne = item;
                                } else if (type == 2) {
                                    clockTodayRankingRecordTwo = item;
                                } else if (type == 3) {
                                    clockTodayRankingRecordThree = item;
                                }
                                // Repaints all three slots so the changed count and icon appear.
                                showTopRanking();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                hideLoadDialog();
                                // An APIException supplies its own message field for the toast;
                                // any other error shows getMessage().
                                if (throwable instanceof MYRetrofitUtil.APIException) {
                                    CustomerToast.showToast(mContext, ((MYRetrofitUtil.APIException) (throwable)).message, false);
                                } else {
                                    CustomerToast.showToast(mContext, throwable.getMessage(), false);
                                }
                            }
                        })
        );
    }

    /**
     * Likes a list row for ranks four onward; the caller in initData has already checked login.
     */
    private void doLikeOrCancel(GongDeRankingItem bean) {
        // As in the slot overload, a row already marked liked sends no request.
        if(bean.isLike==1){
            return;
        }

        showLoadDialog();
        mSubscriptions.add(
                MYEnpcryptionRetrofitWrapper.getInstance()
                        .doTodayStepRankLikeOrCancel(String.valueOf(bean.userId))
                        .subscribe(new Consumer<ConstantBooleanResp>() {
                            @Override
                            public void accept(ConstantBooleanResp resp) throws Exception {
                                hideLoadDialog();
                                // Same self-like bookkeeping as the slot overload: the cached
                                // todayLikeCount goes up by one only when the liked userId is the
                                // current user.
                                UserInfo userInfo = UserDataCacheManager.getInstance().getUserInfo();
                                if (userInfo != null) {
                                    if (userInfo.id == bean.userId) {
                                        userInfo.todayLikeCount = userInfo.todayLikeCount + 1;
                                        UserDataCacheManager.getInstance().saveUserInfo(userInfo);
                                    }
                                }

                                // Matches by userId across the current list rather than by
                                // position, since a refresh may have reordered or replaced rows;
                                // if no row matches, nothing changes.
                                for (int i=0;i<clockTodayRankingRecords.size();i++){
                                    GongDeRankingItem item = clockTodayRankingRecords.get(i);
                                    if(bean.userId==item.userId){
                                        if(item.isLike==1){
                                            item.isLike = 0;
                                            item.likeCount = item.likeCount-1;
                                        }else{
                                            item.isLike = 1;
                                            item.likeCount = item.likeCount+1;
                                        }
                                        // Stores the same object back at index i; the fields were
                                        // already changed in place.
                                        clockTodayRankingRecords.set(i, item);
                                    }
                                }
                                // Refreshes the adapter from the shared list even when no row
                                // matched.
                                todayRankingRvAdapter.setChangedData(clockTodayRankingRecords);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                hideLoadDialog();
                                if (throwable instanceof MYRetrofitUtil.APIException) {
                                    CustomerToast.showToast(mContext, ((MYRetrofitUtil.APIException) (throwable)).message, false);
                                } else {
                                    CustomerToast.showToast(mContext, throwable.getMessage(), false);
                                }
                            }
                        })
        );
    }


    /**
     * 请求排行数据
     */
    private void loadRank() {
        // Logged in, the ranking and the user's like list are fetched together; logged out, only
        // the ranking is fetched and likes are marked from whatever todayLikeItems already holds.
        if (UserDataCacheManager.getInstance().isLogin()) {
            // zip emits once both requests succeed; if either fails, the error consumer runs and
            // neither todayLikeItems nor the ranking is touched.
            mSubscriptions.add(
                    Observable.zip(MYEnpcryptionRetrofitWrapper.getInstance().getMineTodayLikeList(), MYEnpcryptionRetrofitWrapper.getInstance().getGongDeRankingByType(String.valueOf(pageNum), String.valueOf(pageSize), location, rankingType), new BiFunction<ArrayList<TodayLikeItem>, ArrayList<GongDeRankingItem>, ArrayList<GongDeRankingItem>>() {
                        @Override
                        public ArrayList<GongDeRankingItem> apply(ArrayList<TodayLikeItem> todayLikeItem, ArrayList<GongDeRankingItem> gongDeRankingItem) throws Exception {
                            // Replaces the stored like list with the fresh one before the ranking
                            // reaches the consumer, so the marking below uses current likes.
                            todayLikeItems.clear();
                            todayLikeItems.addAll(todayLikeItem);
                            return gongDeRankingItem;
                        }
                    }).subscribe(new Consumer<ArrayList<GongDeRankingItem>>() {
                        @Override
                        public void accept(ArrayList<GongDeRankingItem> records) throws Exception {
                            // Stops the refresh animation; finishLoadMore is harmless because
                            // load-more is disabled.
                            mSrlView.finishRefresh();
                            mSrlView.finishLoadMore();
                            // Clears the slots and repaints them empty first, so the slots are
                            // hidden before the new data is put in.
                            clockTodayRankingRecordOne = null;
                            clockTodayRankingRecordTwo = null;
                            clockTodayRankingRecordThree = null;
                            showTopRanking();

                            // Refills the shared list in place because the adapter holds this
                            // instance.
                            clockTodayRankingRecords.clear();
                            List<GongDeRankingItem> list = new ArrayList<>();
                            // Splits the response by position: for example, with 5 records,
                            // indices 0, 1 and 2 fill the slots and indices 3 and 4 go to the
                            // list; with 2 records, slot three stays null and the list stays
                            // empty.
                            for (int i = 0; i < records.size(); i++) {
                                GongDeRankingItem bean = records.get(i);
                                if (i == 0) {
                                    clockTodayRankingRecordOne = bean;
                                    // Marks an entry liked when any TodayLikeItem targetId equals
                                    // its userId; an entry with no match keeps the isLike value
                                    // the server sent.
                                    for (TodayLikeItem item : todayLikeItems) {
                                        if (item.targetId == bean.userId) {
                                            clockTodayRankingRecordOne.isLike = 1;
                                            break;
                                        }
                                    }
                                } else if (i == 1) {
                                    clockTodayRankingRecordTwo = bean;
                                    for (TodayLikeItem item : todayLikeItems) {
                                        if (item.targetId == bean.userId) {
                                            clockTodayRankingRecordTwo.isLike = 1;
                                            break;
                                        }
                                    }
                                } else if (i == 2) {
                                    clockTodayRankingRecordThree = bean;
                                    for (TodayLikeItem item : todayLikeItems) {
                                        if (item.targetId == bean.userId) {
                                            clockTodayRankingRecordThree.isLike = 1;
                                            break;
                                        }
                                    }
                                } else {
                                    list.add(bean);
                                }
                            }
                            // Applies the same like marking to ranks four onward before adding
                            // them to the shared list.
                            for (int i = 0; i < list.size(); i++) {
                                GongDeRankingItem bean = list.get(i);
                                for (TodayLikeItem item : todayLikeItems) {
                                    if (item.targetId == bean.userId) {
                                        bean.isLike = 1;
                                        break;
                                    }
                                }
                                clockTodayRankingRecords.add(bean);
                            }
                            // Second repaint, now with the new slot values.
                            showTopRanking();
                            todayRankingRvAdapter.setChangedData(clockTodayRankingRecords);

                            // The empty text shows only for zero records; with 2 records it is
                            // hidden even though the list itself is GONE.
                            tvNo.setVisibility(clockTodayRankingRecords.size() > 0 || clockTodayRankingRecordThree != null || clockTodayRankingRecordTwo != null || clockTodayRankingRecordOne != null ? View.GONE : View.VISIBLE);
                            rvTodayRanking.setVisibility(clockTodayRankingRecords.size() > 0 ? View.VISIBLE : View.GONE);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            // Only this branch hides the load dialog on failure; the slots and
                            // list keep their previous contents.
                            hideLoadDialog();
                            mSrlView.finishRefresh();
                            mSrlView.finishLoadMore();
                        }
                    })
            );
        } else {
            // Same splitting and marking as the logged-in branch, but without refreshing
            // todayLikeItems, so it stays empty unless an earlier logged-in load filled it.
            mSubscriptions.add(
                    MYEnpcryptionRetrofitWrapper.getInstance().getGongDeRankingByType(String.valueOf(pageNum), String.valueOf(pageSize), location, rankingType).subscribe(new Consumer<ArrayList<GongDeRankingItem>>() {
                        @Override
                        public void accept(ArrayList<GongDeRankingItem> records) throws Exception {
                            mSrlView.finishRefresh();
                            mSrlView.finishLoadMore();

                            // Clears and repaints the slots before repopulating them, as in the
                            // logged-in branch.
                            clockTodayRankingRecordOne = null;
                            clockTodayRankingRecordTwo = null;
                            clockTodayRankingRecordThree = null;
                            showTopRanking();

                            clockTodayRankingRecords.clear();
                            List<GongDeRankingItem> list = new ArrayList<>();
                            for (int i = 0; i < records.size(); i++) {
                                GongDeRankingItem bean = records.get(i);
                                if (i == 0) {
                                    clockTodayRankingRecordOne = bean;
                                    for (TodayLikeItem item : todayLikeItems) {
                                        if (item.targetId == bean.userId) {
                                            clockTodayRankingRecordOne.isLike = 1;
                                            break;
                                        }
                                    }
                                } else if (i == 1) {
                                    clockTodayRankingRecordTwo = bean;
                                    for (TodayLikeItem item : todayLikeItems) {
                                        if (item.targetId == bean.userId) {
                                            clockTodayRankingRecordTwo.isLike = 1;
                                            break;
                                        }
                                    }
                                } else if (i == 2) {
                                    clockTodayRankingRecordThree = bean;
                                    for (TodayLikeItem item : todayLikeItems) {
                                        if (item.targetId == bean.userId) {
                                            clockTodayRankingRecordThree.isLike = 1;
                                            break;
                                        }
                                    }
                                } else {
                                    list.add(bean);
                                }
                            }
                            // Marks ranks four onward against the stored like list and adds them
                            // to the shared list.
                            for (int i = 0; i < list.size(); i++) {
                                GongDeRankingItem bean = list.get(i);
                                for (TodayLikeItem item : todayLikeItems) {
                                    if (item.targetId == bean.userId) {
                                        bean.isLike = 1;
                                        break;
                                    }
                                }
                                clockTodayRankingRecords.add(bean);
                            }
                            showTopRanking();
                            todayRankingRvAdapter.setChangedData(clockTodayRankingRecords);

                            // Empty text only when no records came back at all.
                            tvNo.setVisibility(clockTodayRankingRecords.size() > 0 ||
                                    clockTodayRankingRecordThree != null ||
                                    clockTodayRankingRecordTwo != null ||
                                    clockTodayRankingRecordOne != null ? View.GONE : View.VISIBLE);
                            rvTodayRanking.setVisibility(clockTodayRankingRecords.size() > 0 ? View.VISIBLE : View.GONE);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On failure, only the refresh animation is stopped, and the previous
                            // ranking stays on screen.
                            throwable.printStackTrace();
                            mSrlView.finishRefresh();
                            mSrlView.finishLoadMore();
                        }
                    })
            );
        }
    }

    /**
     * 显示排行前三
     */
    private void showTopRanking() {
        // Paints the three slots from their fields, hiding a null slot with INVISIBLE; call it
        // after any change to a slot field, or the views keep showing the old values.
        if (clockTodayRankingRecordOne == null) {
            rankingOnefl.setVisibility(View.INVISIBLE);
        } else {
            rankingOnefl.setVisibility(View.VISIBLE);
            // An empty or null headImg shows the default head directly; otherwise the loader uses
            // the same default as placeholder and error image.
            if (!TextUtils.isEmpty(clockTodayRankingRecordOne.headImg)) {
                CommonImageLoader.getInstance()
                        .load(clockTodayRankingRecordOne.headImg)
                        .error(R.mipmap.icon_defaut_head)
                        .placeholder(R.mipmap.icon_defaut_head)
                        .into(rankingOneIvHeadimg);
            } else {
                rankingOneIvHeadimg.setImageResource(R.mipmap.icon_defaut_head);
            }

            // Exact matches of five member tags pick a crown image; any other tag, including null,
            // hides the crown with GONE because equals on a constant returns false for null.
            if ("打赏会员".equals(clockTodayRankingRecordOne.memberTag)) {
                rankingOneIvHuangGuan.setVisibility(View.VISIBLE);
                rankingOneIvHuangGuan.setImageResource(R.mipmap.icon_member_huangguang_dashang);
            } else if ("体验会员".equals(clockTodayRankingRecordOne.memberTag)) {
                rankingOneIvHuangGuan.setVisibility(View.VISIBLE);
                rankingOneIvHuangGuan.setImageResource(R.mipmap.icon_member_huangguan_tiyan);
            }else if ("月费会员".equals(clockTodayRankingRecordOne.memberTag)) {
                rankingOneIvHuangGuan.setVisibility(View.VISIBLE);
                rankingOneIvHuangGuan.setImageResource(R.mipmap.icon_member_huangguan_yue);
            } else if ("年费会员".equals(clockTodayRankingRecordOne.memberTag)) {
                rankingOneIvHuangGuan.setVisibility(View.VISIBLE);
                rankingOneIvHuangGuan.setImageResource(R.mipmap.icon_member_huangguan_nian);
            } else if ("永久会员".equals(clockTodayRankingRecordOne.memberTag)) {
                rankingOneIvHuangGuan.setVisibility(View.VISIBLE);
                rankingOneIvHuangGuan.setImageResource(R.mipmap.icon_member_huangguang_yongjiu);
            } else {
                rankingOneIvHuangGuan.setVisibility(View.GONE);
            }


            String nickName = clockTodayRankingRecordOne.nickName;
            if (!TextUtils.isEmpty(nickName)) {
                // For example, the 8-character name "ABCDEFGH" shows as "ABCDEF..."; a name of six
                // characters or fewer, or an empty or null name, is shown unchanged.
                if (nickName.length() > 6) {
                    nickName = new StringBuffer().append(nickName.substring(0, 6)).append("...").toString();
                }
            }
            rankingOnetvName.setText(nickName);
            // likeCount is shown as a plain integer, with local edits from doLikeOrCancel
            // included.
            rankingOnetvLikeNumber.setText(String.valueOf(clockTodayRankingRecordOne.likeCount));
            if (clockTodayRankingRecordOne.isLike == 1) {
                rankingOneivLike.setImageResource(R.mipmap.icon_like_select_one);
            } else {
                rankingOneivLike.setImageResource(R.mipmap.icon_like_default_one);
            }
            rankingOnetvStep.setText(CalcUtils.getWanTex(clockTodayRankingRecordOne.todayGongde));
        }

        // Slot two follows the same steps as slot one, using its own views and its own like icons.
        if (clockTodayRankingRecordTwo == null) {
            rankingTwofl.setVisibility(View.INVISIBLE);
        } else {
            rankingTwofl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(clockTodayRankingRecordTwo.headImg)) {
                CommonImageLoader.getInstance()
                        .load(clockTodayRankingRecordTwo.headImg)
                        .error(R.mipmap.icon_defaut_head)
                        .placeholder(R.mipmap.icon_defaut_head)
                        .into(rankingTwoIvHeadimg);
            } else {
                rankingTwoIvHeadimg.setImageResource(R.mipmap.icon_defaut_head);
            }

            if ("打赏会员".equals(clockTodayRankingRecordTwo.memberTag)) {
                rankingTwoIvHuangGuan.setVisibility(View.VISIBLE);
                rankingTwoIvHuangGuan.setImageResource(R.mipmap.icon_member_huangguang_dashang);
            } else if ("体验会员".equals(clockTodayRankingRecordTwo.memberTag)) {
                rankingTwoIvHuangGuan.setVisibility(View.VISIBLE);
                rankingTwoIvHuangGuan.setImageResource(R.mipmap.icon_member_huangguan_tiyan);
            }else if ("月费会员".equals(clockTodayRankingRecordTwo.memberTag)) {
                rankingTwoIvHuangGuan.setVisibility(View.VISIBLE);
                rankingTwoIvHuangGuan.setImageResource(R.mipmap.icon_member_huangguan_yue);
            } else if ("年费会员".equals(clockTodayRankingRecordTwo.memberTag)) {
                rankingTwoIvHuangGuan.setVisibility(View.VISIBLE);
                rankingTwoIvHuangGuan.setImageResource(R.mipmap.icon_member_huangguan_nian);
            } else if ("永久会员".equals(clockTodayRankingRecordTwo.memberTag)) {
                rankingTwoIvHuangGuan.setVisibility(View.VISIBLE);
                rankingTwoIvHuangGuan.setImageResource(R.mipmap.icon_member_huangguang_yongjiu);
            } else {
                rankingTwoIvHuangGuan.setVisibility(View.GONE);
            }


            String nickName = clockTodayRankingRecordTwo.nickName;
            if (!TextUtils.isEmpty(nickName)) {
                if (nickName.length() > 6) {
                    nickName = new StringBuffer().append(nickName.substring(0, 6)).append("...").toString();
                }
            }
            rankingTwotvName.setText(nickName);
            rankingTwotvLikeNumber.setText(String.valueOf(clockTodayRankingRecordTwo.likeCount));
            if (clockTodayRankingRecordTwo.isLike == 1) {
                rankingTwoivLike.setImageResource(R.mipmap.icon_like_select_two);
            } else {
                rankingTwoivLike.setImageResource(R.mipmap.icon_like_default_two);
            }
            rankingTwotvStep.setText(CalcUtils.getWanTex(clockTodayRankingRecordTwo.todayGongde));
        }

        // Slot three follows the same steps, with its score text set before the crown rather than
        // after the like icon.
        if (clockTodayRankingRecordThree == null) {
            rankingThreefl.setVisibility(View.INVISIBLE);
        } else {
            rankingThreefl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(clockTodayRankingRecordThree.headImg)) {
                CommonImageLoader.getInstance()
                        .load(clockTodayRankingRecordThree.headImg)
                        .error(R.mipmap.icon_defaut_head)
                        .placeholder(R.mipmap.icon_defaut_head)
                        .into(rankingThreeIvHeadimg);
            } else {
                rankingThreeIvHeadimg.setImageResource(R.mipmap.icon_defaut_head);
            }
            rankingThreetvStep.setText(CalcUtils.getWanTex(clockTodayRankingRecordThree.todayGongde));

            if ("打赏会员".equals(clockTodayRankingRecordThree.memberTag)) {
                rankingThreeIvHuangGuan.setVisibility(View.VISIBLE);
                rankingThreeIvHuangGuan.setImageResource(R.mipmap.icon_member_huangguang_dashang);
            } else if ("体验会员".equals(clockTodayRankingRecordThree.memberTag)) {
                rankingThreeIvHuangGuan.setVisibility(View.VISIBLE);
                rankingThreeIvHuangGuan.setImageResource(R.mipmap.icon_member_huangguan_tiyan);
            }else if ("月费会员".equals(clockTodayRankingRecordThree.memberTag)) {
                rankingThreeIvHuangGuan.setVisibility(View.VISIBLE);
                rankingThreeIvHuangGuan.setImageResource(R.mipmap.icon_member_huangguan_yue);
            } else if ("年费会员".equals(clockTodayRankingRecordThree.memberTag)) {
                rankingThreeIvHuangGuan.setVisibility(View.VISIBLE);
                rankingThreeIvHuangGuan.setImageResource(R.mipmap.icon_member_huangguan_nian);
            } else if ("永久会员".equals(clockTodayRankingRecordThree.memberTag)) {
                rankingThreeIvHuangGuan.setVisibility(View.VISIBLE);
                rankingThreeIvHuangGuan.setImageResource(R.mipmap.icon_member_huangguang_yongjiu);
            } else {
                rankingThreeIvHuangGuan.setVisibility(View.GONE);
            }


            String nickName = clockTodayRankingRecordThree.nickName;
            if (!TextUtils.isEmpty(nickName)) {
                if (nickName.length() > 6) {
                    nickName = new StringBuffer().append(nickName.substring(0, 6)).append("...").toString();
                }
            }
            rankingThreetvName.setText(nickName);
            rankingThreetvLikeNumber.setText(String.valueOf(clockTodayRankingRecordThree.likeCount));
            // Each slot has its own pair of like icons, so the three hearts differ.
            if (clockTodayRankingRecordThree.isLike == 1) {
                rankingThreeivLike.setImageResource(R.mipmap.icon_like_select_three);
            } else {
                rankingThreeivLike.setImageResource(R.mipmap.icon_like_default_three);
            }
        }
    }

    /**
     * Unregisters from RxBus to match the registration made in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Only forwards to the superclass; pausing has no extra handling here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only forwards to the superclass, so returning to the screen does not reload the ranking;
     * lazyLoad and pull-to-refresh do that.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
