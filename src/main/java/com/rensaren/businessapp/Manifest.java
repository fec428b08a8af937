/*
 * Holds the app's JPUSH_MESSAGE permission name as a string constant.
 */
package com.rensaren.businessapp;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.rensaren.businessapp.permission.JPUSH_MESSAGE";
  }
}
