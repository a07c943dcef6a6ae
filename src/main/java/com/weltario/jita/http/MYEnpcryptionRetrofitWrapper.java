/*
 * Wraps the backend's HTTP endpoints for guest sign-in, merit info, membership and the merit
 * ranking with its likes. Each public method calls the matching method of the nested Api interface
 * and passes the Observable to MYRetrofitUtil.answer. That call unwraps BaseResp, turns a non-zero
 * code into APIException, runs the request on the io scheduler and delivers on the main thread.
 * Nothing is sent until a caller subscribes.
 */
package com.weltario.jita.http;

import com.weltario.jita.bean.TodayLikeItem;
import com.weltario.jita.bean.UserInfo;
import com.weltario.jita.bean.UserMemberInfo;
import com.weltario.jita.bean.gongde.GongDeRankingItem;
import com.weltario.jita.bean.gongde.UserGongDeInfo;
import com.weltario.jita.http.MYRetrofitUtil.BaseResp;
import com.weltario.jita.http.req.UpdateUserGongDeRequest;
import com.weltario.jita.http.resp.ConstantBooleanResp;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 后台接口，每个应答都回到主线程
 */
public class MYEnpcryptionRetrofitWrapper {

    private static MYEnpcryptionRetrofitWrapper instance;

    /**
     * Created during field initialisation from the shared Retrofit, so the first getInstance also
     * builds MYRetrofitUtil's client and reads base_url.
     */
    private final Api api = MYRetrofitUtil.getRetrofit().create(Api.class);

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls cannot build two.
     */
    public static synchronized MYEnpcryptionRetrofitWrapper getInstance() {
        if (instance == null) {
            instance = new MYEnpcryptionRetrofitWrapper();
        }
        return instance;
    }

    /**
     * 游客登录（登录替身）：后台新建一个用户，应答它的 id、昵称、头像和 token
     */
    public Observable<UserInfo> guestLogin() {
        return MYRetrofitUtil.answer(api.guestLogin());
    }

    public Observable<UserGongDeInfo> getUserGongDeInfo() {
        return MYRetrofitUtil.answer(api.getUserGongDeInfo());
    }

    public Observable<UserGongDeInfo> updateUserGongDeInfo(UpdateUserGongDeRequest request) {
        return MYRetrofitUtil.answer(api.updateUserGongDeInfo(request));
    }

    public Observable<UserMemberInfo> getMemberInfo() {
        return MYRetrofitUtil.answer(api.getMemberInfo());
    }

    /**
     * 点赞或取消点赞
     */
    public Observable<ConstantBooleanResp> doTodayStepRankLikeOrCancel(String targetId) {
        // One POST with targetId as a query parameter serves both liking and unliking.
        return MYRetrofitUtil.answer(api.doTodayStepRankLikeOrCancel(targetId));
    }

    /**
     * 我今天的点赞
     */
    public Observable<ArrayList<TodayLikeItem>> getMineTodayLikeList() {
        return MYRetrofitUtil.answer(api.getMineTodayLikeList());
    }

    /**
     * All four arguments are sent unchanged as the string query parameters pageNum, pageSize,
     * location and type.
     */
    public Observable<ArrayList<GongDeRankingItem>> getGongDeRankingByType(String pageNum, String pageSize, String location, String type) {
        return MYRetrofitUtil.answer(api.getGongDeRankingByType(pageNum, pageSize, location, type));
    }

    /**
     * Paths are relative to base_url; each response is wrapped in BaseResp so answer can check
     * code before handing on data.
     */
    interface Api {
        @POST("api/user/guest")
        Observable<BaseResp<UserInfo>> guestLogin();

        @GET("api/gongde/info")
        Observable<BaseResp<UserGongDeInfo>> getUserGongDeInfo();

        @POST("api/gongde/update")
        Observable<BaseResp<UserGongDeInfo>> updateUserGongDeInfo(@Body UpdateUserGongDeRequest request);

        @GET("api/member/info")
        Observable<BaseResp<UserMemberInfo>> getMemberInfo();

        @POST("api/ranking/like")
        Observable<BaseResp<ConstantBooleanResp>> doTodayStepRankLikeOrCancel(@Query("targetId") String targetId);

        @GET("api/ranking/likes/today")
        Observable<BaseResp<ArrayList<TodayLikeItem>>> getMineTodayLikeList();

        @GET("api/ranking/list")
        Observable<BaseResp<ArrayList<GongDeRankingItem>>> getGongDeRankingByType(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize,
                                                                               @Query("location") String location, @Query("type") String type);
    }
}
