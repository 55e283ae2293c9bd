/*
 * Adds the token returned on login to the shared code and msg.
 */
package com.example.heatworld.maintian_merchantedition.bean;

/**
 * 登录返回
 */
public class LoginBean extends BasedBean {
    private String token;

    public String getToken() {
        return token;
    }
}
