/*
 * Holds the result of an update check: version name and code, download URL, a force-update flag, a
 * status, release notes and a service number. Every value is kept as a String, so callers compare
 * text rather than numbers or booleans.
 */
package com.dev.rxnetmodule.enity;

/**
 * 检查更新实体类
 */
public class CheckVersionBean {
    private String version_name;//版本名称
    private String file_url;//APK 下载地址
    private String force_update;//是否强制更新
    private String http_status;//返回结果
    private String update_info;//更新内容
    /**
     * Public and also exposed through a getter and setter, so it can be read or written either
     * way.
     */
    public String service_num;

    public String getService_num() {
        return service_num;
    }

    public void setService_num(String service_num) {
        this.service_num = service_num;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    /**
     * Declared after its accessors; where a field is declared has no effect on how they behave.
     */
    private String version_code;

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getForce_update() {
        return force_update;
    }

    public void setForce_update(String force_update) {
        this.force_update = force_update;
    }

    public String getHttp_status() {
        return http_status;
    }

    public void setHttp_status(String http_status) {
        this.http_status = http_status;
    }

    public String getUpdate_info() {
        return update_info;
    }

    public void setUpdate_info(String update_info) {
        this.update_info = update_info;
    }

    @Override
    public String toString() {
        // The text lists six fields; version_code does not appear in it.
        return "CheckVersionBean{" +
                "version_name='" + version_name + '\'' +
                ", file_url='" + file_url + '\'' +
                ", force_update='" + force_update + '\'' +
                ", http_status='" + http_status + '\'' +
                ", update_info='" + update_info + '\'' +
                ", service_num='" + service_num + '\'' +
                '}';
    }
}
