package com.rensaren.businessapp.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Seconds shown as hh:mm:ss carry into the next unit at a full minute or hour. */
public class DateFormatUtilsTest {
    @Test
    public void fullMinutesAndHoursCarry() {
        assertEquals("00:01:00", DateFormatUtils.formatLongToTimeStr(60));
        assertEquals("01:00:00", DateFormatUtils.formatLongToTimeStr(3600));
        assertEquals("01:02:05", DateFormatUtils.formatLongToTimeStr(3725));
    }
}
