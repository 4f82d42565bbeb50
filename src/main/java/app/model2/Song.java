/*
 * Extends Media with a duration and a flag for radio streams. fromJson fills it from a JSON item,
 * marking broadcast-class items as streams, and equals/hashCode include the Media fields.
 */
package app.model2;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.json.JSONObject;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class Song extends Media {

    public final boolean isRadioStream;
    public long duration;

    public Song(String name, String artist, String cover, String uri,
                String protocol, long duration, boolean isRadioStream) {
        super(name,artist,cover,uri,protocol);
        this.duration = duration;
        this.isRadioStream = isRadioStream;
    }

    /**
     * Exact, case-sensitive match on the whole class string; a null argument would throw, but
     * fromJson always passes at least "".
     */
    public static boolean isBroadcastClass(String className) {
        return className.equals("object.item.audioItem.audioBroadcast");
    }

    /**
     * The artist parameter names the JSON key to read the artist from. Missing keys become "" for
     * strings and 0 for duration, via optString and optLong.
     */
    public static Song fromJson(JSONObject json, String artist) {
        String name = json.optString("title");
        String artistName = json.optString(artist);
        String cover = json.optString("albumarturi");
        String uri = json.optString("uri");
        String protocol = json.optString("protocol");
        String classid = json.optString("class");
        long durationSec = json.optLong("duration");
        return new Song(name, artistName, cover, uri,protocol, durationSec, isBroadcastClass(classid));
    }
}
