package com.weltario.jita.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Counts below 10000 show as they are, from 10000 on in 万 with one decimal.
 */
public class CalcUtilsTest {

    @Test
    public void wanTextBelowAndFrom10000() {
        assertEquals("9999", CalcUtils.getWanTex(9999));
        assertEquals("1.0万", CalcUtils.getWanTex(10000));
        assertEquals("1.2万", CalcUtils.getWanTex(12345));
    }
}
