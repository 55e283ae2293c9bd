/*
 * Adds version, information and url as plain strings, so comparing versions numerically needs
 * parsing outside this bean.
 */
package com.example.heatworld.maintian_merchantedition.bean;

/**
 * 版本检查返回: 新版本号、更新内容和安装包的相对路径
 */
public class UpSoftWareBean extends BasedBean {
    private String version;
    private String information;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getInformation() {
        return information;
    }

    public String getUrl() {
        return url;
    }
}
