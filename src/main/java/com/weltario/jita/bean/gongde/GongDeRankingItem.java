/*
 * One ranking row as bound by GongDeRankingRvAdapter: rank, avatar, name, crown from memberTag,
 * merit and likes.
 */
package com.weltario.jita.bean.gongde;

/**
 * 功德排行的一项
 */
public class GongDeRankingItem {
    public long userId;
    public String nickName;
    public String headImg;
    public String memberTag;
    public long todayGongde;
    public int likeCount;
    /**
     * 1 表示我今天点过赞
     */
    public int isLike;
    /**
     * 名次，从 1 开始
     */
    public int rank;
}
