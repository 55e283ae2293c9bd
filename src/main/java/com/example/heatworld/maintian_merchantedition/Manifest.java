/*
 * Holds the app's custom message permission name as a string constant.
 */
package com.example.heatworld.maintian_merchantedition;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.example.heatworld.maintian_merchantedition.permission.JPUSH_MESSAGE";
  }
}
