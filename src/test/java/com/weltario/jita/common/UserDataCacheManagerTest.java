/*
 * Checks UserDataCacheManager by writing through its setters and reading back through its getters.
 * It also edits the user_data preferences directly so that stored day keys hold yesterday's date.
 * Today's values then read as 0 while the total is kept. The chord box reads as the six-chord
 * default until something is saved, even an empty map.
 */
package com.weltario.jita.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.weltario.jita.AppTest;
import com.weltario.jita.MApp;
import com.weltario.jita.utils.MyMusicUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

import org.junit.Test;

/**
 * Saved data: today's counters and the chord box.
 */
public class UserDataCacheManagerTest extends AppTest {
    /**
     * The shared singleton, so values written here are the ones the app reads.
     */
    private final UserDataCacheManager data = UserDataCacheManager.getInstance();

    @Test
    public void newDayStartsTodayAtZeroAndKeepsTotal() {
        data.setTodayPlayTime(30);
        data.setTodayGongde(5);
        data.setTotalGongde(50);
        assertEquals(30, data.getTodayPlayTime());

        // Yesterday in yyyy-MM-dd form: now minus 86400000 ms, which is one day.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
        MApp.getInstance().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putString("todayPlayTime_day", yesterday).putString("todayGongde_day", yesterday).apply();
        assertEquals(0, data.getTodayPlayTime());
        assertEquals(0, data.getTodayGongDe());
        assertEquals(50, data.getTotalGongDe());
    }

    @Test
    public void chordBoxDefaultsUntilSavedEvenEmpty() {
        LinkedHashMap<String, ?> box = data.getHeXuan();
        assertArrayEquals(new String[] {"C", "Dm", "Em", "F", "G", "Am"}, box.keySet().toArray());
        // assertSame shows the default entries are the very objects held in MyMusicUtils.A.
        assertSame(MyMusicUtils.A.get("Am"), box.get("Am"));

        // A saved empty map comes back empty instead of falling back to the default.
        data.setHeXuan(new LinkedHashMap<>());
        assertTrue(data.getHeXuan().isEmpty());
    }
}
