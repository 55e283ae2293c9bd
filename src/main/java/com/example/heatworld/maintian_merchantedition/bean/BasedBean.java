/*
 * Carries the code and msg that every response subclass inherits. With no setters, the private
 * fields can be filled only through reflection.
 */
package com.example.heatworld.maintian_merchantedition.bean;

/**
 * 所有接口返回的公共字段: code("1"为成功)和msg
 */
public class BasedBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
