/*
 * Today's and total merit as longs. An instance is cached in MApp.
 */
package com.weltario.jita.bean.gongde;

/**
 * 服务器上的功德
 */
public class UserGongDeInfo {
    public long todayGongde;
    public long totalGongde;
}
