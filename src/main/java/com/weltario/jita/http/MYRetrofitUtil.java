/*
 * Builds the one Retrofit client for the backend and unwraps its responses. getRetrofit lazily
 * creates an OkHttp client whose interceptor adds the cached user's token header to each request,
 * with Gson conversion and RxJava2 Observables. answer then maps each BaseResp to its data or an
 * APIException and sets the threads.
 */
package com.weltario.jita.http;

import com.weltario.jita.MApp;
import com.weltario.jita.R;
import com.weltario.jita.bean.UserInfo;
import com.weltario.jita.common.UserDataCacheManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 工具：后台地址取自设置 base_url，登录用户的 token 随每次请求发出。
 */
public class MYRetrofitUtil {

    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        UserInfo userInfo = UserDataCacheManager.getInstance().getUserInfo();
                        // The token is read per request, not when the client is built, so a token
                        // saved after guest login applies to the next call; with no user or token
                        // the request goes out without the header.
                        if (userInfo != null && userInfo.token != null) {
                            builder.header("token", userInfo.token);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            // Retrofit accepts base_url only as an absolute URL ending in a slash, against which
            // the relative api paths are resolved.
            retrofit = new Retrofit.Builder()
                    .baseUrl(MApp.getInstance().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * 取出应答里的数据，code 不为 0 时抛出 APIException；请求在 io 线程，应答回到主线程。
     */
    public static <T> Observable<T> answer(Observable<BaseResp<T>> call) {
        return call.map(resp -> {
            if (resp.code != 0) {
                throw new APIException(resp.message);
            }
            // RxJava 2 rejects a null returned from map, so a response with code 0 but no data
            // reaches onError instead of onNext.
            return resp.data;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 后台应答
     */
    public static class BaseResp<T> {
        public int code;
        public String message;
        public T data;
    }

    /**
     * 后台返回的错误
     */
    public static class APIException extends RuntimeException {
        public String message;

        public APIException(String message) {
            super(message);
            this.message = message;
        }
    }
}
