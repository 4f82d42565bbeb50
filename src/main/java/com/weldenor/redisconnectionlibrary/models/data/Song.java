/*
 * A Media track that also holds a duration and a flag for radio streams. Its equality includes the
 * inherited Media fields. fromJson builds a Song from a JSON object, reading the artist from
 * whichever key the caller names.
 */
package com.weldenor.redisconnectionlibrary.models.data;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.json.JSONObject;

@Data
@EqualsAndHashCode(callSuper = true)
public class Song extends Media {

    private final boolean isRadioStream;
    private long duration;

    public Song(String title, String artist, String cover, String uri, String protocol, long duration, boolean isRadioStream) {
        super(title, artist, cover, uri, protocol);
        this.duration = duration;
        this.isRadioStream = isRadioStream;
    }

    public static Song fromJson(JSONObject json, String artistKey) {
        String title = json.optString("title");
        String artist = json.optString(artistKey);
        String coverUri = json.optString("albumarturi");
        String uri = json.optString("uri");
        String protocol = json.optString("protocol");
        String clz = json.optString("class");
        // Missing string keys become empty strings and a missing duration becomes 0.
        long duration = json.optLong("duration");
        return new Song(title, artist, coverUri, uri, protocol, duration, isBroadcastClass(clz));
    }

    private static boolean isBroadcastClass(String clz) {
        // optString returns "" rather than null, so clz is never null here, and only this exact
        // class string marks a radio stream.
        return clz.equals("object.item.audioItem.audioBroadcast");
    }
}
