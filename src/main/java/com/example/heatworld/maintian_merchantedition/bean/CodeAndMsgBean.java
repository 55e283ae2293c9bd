package com.example.heatworld.maintian_merchantedition.bean;

/**
 * 发布套餐的返回结果,只有code和msg
 */
public class CodeAndMsgBean extends BasedBean {
}
