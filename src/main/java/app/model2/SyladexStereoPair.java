/*
 * Holds the left, right and invisible device ids of a stereo pair, read from the JSON keys "l",
 * "r" and "invisible". Lombok supplies getters, equals/hashCode and toString.
 */
package app.model2;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.json.JSONObject;

@Getter
@EqualsAndHashCode
@ToString
public class SyladexStereoPair {

    public String leftId;
    public String rightId;
    public String invisibleId;

    public SyladexStereoPair(String leftId, String rightId, String invisibleId){
        this.leftId = leftId;
        this.rightId = rightId;
        this.invisibleId = invisibleId;
    }

    public static SyladexStereoPair fromJson(JSONObject serpPair) {
        // Passing null as the fallback makes an absent key come out as null rather than "".
        String leftId = serpPair.optString("l",null);
        String rightId = serpPair.optString("r",null);
        String invisibleId = serpPair.optString("invisible",null);
        return new SyladexStereoPair(leftId,rightId,invisibleId);
    }
}
