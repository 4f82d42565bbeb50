/*
 * Serializable group of devices made of one master id and a list of slave ids, read from JSON
 * where "m" holds the master and "s" the slave array. getAllIds combines both in a new list.
 */
package app.model2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.json.JSONArray;
import org.json.JSONObject;

@Getter
@EqualsAndHashCode
@ToString
public class SyladexGroup implements Serializable {

    /**
     * Returns the stored list itself, so changes a caller makes to it change the group.
     */
    public List<String> getSlaveIds() {
        return slavesIds;
    }

    public String masterId;

    @Getter(AccessLevel.NONE)
    public List<String> slavesIds;

    public SyladexGroup(String masterID,List<String> slaveIds){
        this.masterId = masterID;
        this.slavesIds = slaveIds;
    }

    /**
     * Copies the slaves and appends the master last, e.g. slaves [a, b] and master c give [a, b,
     * c].
     */
    public List<String> getAllIds() {
        List<String> ids = new ArrayList<>(slavesIds);
        ids.add(masterId);
        return ids;
    }

    /**
     * A missing "s" array gives an empty slave list and a missing "m" gives an empty master id, so
     * the result is never null.
     */
    public static SyladexGroup fromJson(JSONObject json) {
        String masterID = json.optString("m");
        List<String> slaveIds = new ArrayList<>();
        JSONArray slavesArray = json.optJSONArray("s");
        if (slavesArray!=null){
            for (int i=0;i < slavesArray.length(); i++){
                slaveIds.add(slavesArray.optString(i));
            }

        }
        return new SyladexGroup(masterID,slaveIds);
    }
}
