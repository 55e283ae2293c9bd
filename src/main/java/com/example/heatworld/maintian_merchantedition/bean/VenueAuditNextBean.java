package com.example.heatworld.maintian_merchantedition.bean;

/**
 * 场馆认证提交的返回结果,只有code和msg
 */
public class VenueAuditNextBean extends BasedBean {
}
