/*
 * Gson body for the merit update: today's and total merit.
 */
package com.weltario.jita.http.req;

/**
 * 上传功德
 */
public class UpdateUserGongDeRequest {
    public long todayGongde;
    public long totalGongde;
}
