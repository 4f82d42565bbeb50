/*
 * Plain serializable description of a playable item: title, artist, cover, URI, protocol and an
 * optional meta string. Lombok generates the getters (except the artist one), a setter for cover
 * only, equals/hashCode and toString over all fields. It also generates a six-argument constructor
 * in field order, next to the explicit five-argument one that leaves meta null.
 */
package app.model2;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class Media implements Serializable {


    public String title;
    /**
     * Lombok's artist getter is suppressed, so getArtistName is the only accessor for this field.
     */
    @Getter(AccessLevel.NONE)
    public String artist;
    @Setter
    public String cover;
    public String uri;
    public String protocol;
    public String meta;

    public Media(String title, String artist, String cover, String uri, String protocol) {
        this.title = title;
        this.artist = artist;
        this.cover = cover;
        this.uri = uri;
        this.protocol = protocol;
    }

    public String getArtistName() {
        return this.artist;
    }
}
