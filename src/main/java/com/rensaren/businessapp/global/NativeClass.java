/*
 * Loads the native-lib library when the class is initialized; init is implemented natively.
 */
package com.rensaren.businessapp.global;

public class NativeClass {
    static{
        System.loadLibrary("native-lib");
    }

    public native String init();
}
