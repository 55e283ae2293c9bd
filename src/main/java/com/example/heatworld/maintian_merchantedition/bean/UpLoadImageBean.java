/*
 * Extends the shared fields with save_path alone, read after an upload.
 */
package com.example.heatworld.maintian_merchantedition.bean;

/**
 * 上传图片返回: 图片在服务器上的相对路径
 */
public class UpLoadImageBean extends BasedBean {
    private String save_path;

    public String getSave_path() {
        return save_path;
    }
}
