/*
 * Single-method callback for handing back any number of string results.
 */
package com.example.heatworld.maintian_merchantedition.utils;

/**
 * 回调接口
 */

public interface  InterfaceCallBack {

void callBack(String... arg);
}
