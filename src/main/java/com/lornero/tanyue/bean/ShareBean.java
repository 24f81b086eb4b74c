/*
 * Mutable share payload filled through setters and serialized into an intent extra, so every field
 * goes into the extra, the cover bytes included.
 */
package com.lornero.tanyue.bean;

import java.io.Serializable;

/**
 * What the Weibo share screen shares, passed to it as the "share_bean" extra. cover is the
 * compressed thumbnail.
 */
public class ShareBean implements Serializable {
    /**
     * The array is stored and returned by reference; neither the setter nor the getter copies it.
     */
    byte[] cover;
    String title;
    String description;
    String url;

    public byte[] getCover() {
        return cover;
    }

    public void setCover(byte[] cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
