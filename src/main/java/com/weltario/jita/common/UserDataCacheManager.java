/*
 * Persists user data in the private SharedPreferences file "user_data": the user as Gson JSON, a
 * reward flag, merit and play-time counters, metronome settings and the chord set. Day-scoped
 * values are written with a companion "_day" key holding the date, and getToday returns 0 whenever
 * that date is missing or differs from today. The preferences are fetched through MApp on every
 * call, so this class works only after MApp.onCreate has run. Every write uses apply, which saves
 * to disk in the background.
 */
package com.weltario.jita.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weltario.jita.MApp;
import com.weltario.jita.bean.UserInfo;
import com.weltario.jita.utils.MyMusicUtils;
import com.weltario.jita.utils.Position;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * 本地保存的用户数据。今日的数值连同日期一起保存，换了一天就从 0 开始。
 */
public class UserDataCacheManager {

    private static UserDataCacheManager instance;

    private final Gson gson = new Gson();

    public static synchronized UserDataCacheManager getInstance() {
        if (instance == null) {
            instance = new UserDataCacheManager();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return MApp.getInstance().getSharedPreferences("user_data", Context.MODE_PRIVATE);
    }

    /**
     * 登录是替身：保存了用户就算已登录
     */
    public boolean isLogin() {
        return getUserInfo() != null;
    }

    public UserInfo getUserInfo() {
        // With no saved user, getString returns null and Gson returns null for null input, which
        // isLogin reads as signed out.
        return gson.fromJson(sp().getString("userInfo", null), UserInfo.class);
    }

    public void saveUserInfo(UserInfo userInfo) {
        sp().edit().putString("userInfo", gson.toJson(userInfo)).apply();
    }

    public boolean isReward() {
        return sp().getBoolean("reward", false);
    }

    public void setReward(boolean reward) {
        sp().edit().putBoolean("reward", reward).apply();
    }

    /**
     * 今日使用时长，秒
     */
    public int getTodayPlayTime() {
        return getToday("todayPlayTime");
    }

    public void setTodayPlayTime(int seconds) {
        setToday("todayPlayTime", seconds);
    }

    public int getTodayGongDe() {
        return getToday("todayGongde");
    }

    public void setTodayGongde(int gongde) {
        setToday("todayGongde", gongde);
    }

    public int getTotalGongDe() {
        return sp().getInt("totalGongde", 0);
    }

    public void setTotalGongde(int gongde) {
        sp().edit().putInt("totalGongde", gongde).apply();
    }

    /**
     * 节拍器设置，没有保存时为 0
     */
    public int getBeatInfo(String key) {
        return sp().getInt("beat_" + key, 0);
    }

    public void setBeatInfo(String key, int value) {
        sp().edit().putInt("beat_" + key, value).apply();
    }

    /**
     * 和弦盒，按保存的顺序；还没有保存过时是几个常用和弦
     */
    public LinkedHashMap<String, Position[]> getHeXuan() {
        // With no saved JSON, the six default chords are built in the order C, Dm, Em, F, G, Am,
        // and the LinkedHashMap keeps that order. This default is not written back; it is rebuilt
        // on each call until setHeXuan saves a map.
        String json = sp().getString("heXuan", null);
        if (json == null) {
            LinkedHashMap<String, Position[]> chords = new LinkedHashMap<>();
            chords.put("C", MyMusicUtils.C.get("C"));
            chords.put("Dm", MyMusicUtils.D.get("Dm"));
            chords.put("Em", MyMusicUtils.E.get("Em"));
            chords.put("F", MyMusicUtils.F.get("F"));
            chords.put("G", MyMusicUtils.G.get("G"));
            chords.put("Am", MyMusicUtils.A.get("Am"));
            return chords;
        }
        // The TypeToken keeps the full generic type, so Gson builds a LinkedHashMap of Position
        // arrays rather than generic maps.
        return gson.fromJson(json, new TypeToken<LinkedHashMap<String, Position[]>>() {}.getType());
    }

    public void setHeXuan(LinkedHashMap<String, Position[]> chords) {
        sp().edit().putString("heXuan", gson.toJson(chords)).apply();
    }

    private int getToday(String key) {
        // Example: todayGongde saved as 30 under yesterday's date reads as 0 today. The stored 30
        // stays until the next setToday overwrites it.
        return today().equals(sp().getString(key + "_day", null)) ? sp().getInt(key, 0) : 0;
    }

    private void setToday(String key, int value) {
        // Date and value go in one edit, so they are applied together.
        sp().edit().putString(key + "_day", today()).putInt(key, value).apply();
    }

    private String today() {
        // Uses the device's default time zone, so the day rolls over at local midnight.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
