/*
 * Media subtype built from a JSON item that also carries the "meta" string. It passes it through
 * the Lombok-generated six-argument Media constructor, and its equals/hashCode include the Media
 * fields.
 */
package app.model2;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.json.JSONObject;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class Track extends Media {



    public Track(String name, String artist, String cover, String uri,
                    String protocol, String meta) {
        super(name, artist, cover, uri,protocol,meta);
    }

    /**
     * As in Song, the artist parameter is the JSON key to read. Absent keys, including "meta",
     * become "".
     */
    public static Track fromJson(JSONObject json, String artist) {
        String name = json.optString("title");
        String artistName = json.optString(artist);
        String cover = json.optString("albumarturi");
        String uri = json.optString("uri");
        String protocol = json.optString("protocol");

        String metaArtistIndicator = json.optString("meta");
        return new Track(name, artistName, cover, uri,protocol,metaArtistIndicator);
    }
}
