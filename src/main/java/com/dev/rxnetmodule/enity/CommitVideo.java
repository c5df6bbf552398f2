/*
 * Read-only result of a video upload: where the file now lives, its cover image, and the duration
 * and size as text reported by the server.
 */
package com.dev.rxnetmodule.enity;

/**
 * 上传视频的结果：视频地址、封面、时长和大小。
 */
public class CommitVideo {
    private String video;//视频地址
    private String image;//视频封面
    private String duration;//时长
    private String video_size;//大小

    public String getVideo() {
        return video;
    }

    public String getImage() {
        return image;
    }

    public String getDuration() {
        return duration;
    }

    public String getVideo_size() {
        return video_size;
    }
}
