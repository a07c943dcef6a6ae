/*
 * Record with one field, the id of the liked user.
 */
package com.weltario.jita.bean;

/**
 * 我今天点过赞的用户
 */
public class TodayLikeItem {
    public long targetId;
}
