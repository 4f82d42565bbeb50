/*
 * A serializable media item made of a title, artist, cover, URI, protocol and optional meta
 * string, with Lombok accessors and value equality.
 */
package com.weldenor.redisconnectionlibrary.models.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class Media implements Serializable {

    protected String title;
    protected String artist;
    protected String cover;
    protected String uri;
    protected String protocol;
    protected String meta;

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Media(String title, String artist, String cover, String uri, String protocol, String meta) {
        this(title, artist, cover, uri, protocol);
        this.meta = meta;
    }

    /**
     * The five-argument form leaves meta null; the six-argument form calls this one and then sets
     * meta.
     */
    public Media(String title, String artist, String cover, String uri, String protocol) {
        this.title = title;
        this.artist = artist;
        this.cover = cover;
        this.uri = uri;
        this.protocol = protocol;
    }
}
