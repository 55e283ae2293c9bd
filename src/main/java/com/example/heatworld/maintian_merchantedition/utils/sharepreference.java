/*
 * Process-wide mutable static strings with defaults, plus one int constant; nothing here saves
 * them, so they reset when the process restarts.
 */
package com.example.heatworld.maintian_merchantedition.utils;

public class sharepreference {
    public static String Login_Or_Not="";
    public static String token="";
    public static String Numbers="";
    public static String Password="";
    public static String First_or_not="yes";
    public static String Refuse_times="0";
    public static final int CustomerNumber=63535355;
}
