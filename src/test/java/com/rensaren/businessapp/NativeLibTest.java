package com.rensaren.businessapp;

import com.rensaren.businessapp.global.NativeClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NativeLibTest {
    @Test
    public void nativeLibLoadsAndAnswers() {
        assertEquals("native-lib", new NativeClass().init());
    }
}
