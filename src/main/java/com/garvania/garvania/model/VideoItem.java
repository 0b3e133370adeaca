/*
 * Holds one entry of the video list exactly as parsed, with all seven values kept as strings and
 * nothing checked or converted here.
 */
package com.garvania.garvania.model;

/**
 * One video of the grid. The counts are decimal strings.
 */
public class VideoItem {
    public String VideoName;
    public String VideoUrl;
    private String Thumbnail;
    private String View;
    private String Download;
    private String Share;
    private String Key;

    /**
     * Arguments go in the order FirstActivity reads the JSON keys: name, URL, thumbnail, then the
     * view, download and share counts, then key.
     */
    public VideoItem(String VideoName, String VideoUrl, String Thumbnail, String View, String Download, String Share, String Key) {
        this.VideoName = VideoName;
        this.VideoUrl = VideoUrl;
        this.Thumbnail = Thumbnail;
        this.View = View;
        this.Download = Download;
        this.Share = Share;
        this.Key = Key;
    }

    public String getVideoName() {
        return VideoName;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public String getView() {
        return View;
    }

    public String getDownload() {
        return Download;
    }

    public String getShare() {
        return Share;
    }

    public String getKey() {
        return Key;
    }
}
