/*
 * Plain record of the signed-in user. UserDataCacheManager stores it as Gson JSON.
 */
package com.weltario.jita.bean;

/**
 * 登录用户
 */
public class UserInfo {
    public long id;
    public String nickName;
    public String headImg;
    /**
     * 今日获赞数
     */
    public int todayLikeCount;
    /**
     * 接口凭证，随每次请求发出
     */
    public String token;
}
