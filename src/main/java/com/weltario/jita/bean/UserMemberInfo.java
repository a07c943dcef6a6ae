/*
 * One-field record, cached in MApp and read by MemberActivity.
 */
package com.weltario.jita.bean;

/**
 * 会员信息，memberTag 为空表示不是会员
 */
public class UserMemberInfo {
    public String memberTag;
}
