/*
 * One entry of an upload answer: the stored picture's address, read through its single getter.
 */
package com.dev.rxnetmodule.enity;

/**
 * 上传图片的结果
 */
public class UploadImageBean {
    private String imgPath;//图片地址

    public String getImgPath() {
        return imgPath;
    }
}
