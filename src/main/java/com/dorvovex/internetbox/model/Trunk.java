/*
 * A Gson-mapped voice trunk with its lines, where isSipType tests the signaling protocol.
 */
package com.dorvovex.internetbox.model;

import com.google.gson.annotations.SerializedName;
import lombok.Data;

import java.util.List;

@Data
public class Trunk {
    @SerializedName("name")
    public String name;
    @SerializedName("enable")
    public String enable;
    @SerializedName("signalingProtocol")
    public String signalingProtocol;
    @SerializedName("trunk_lines")
    public List<TrunkLine> trunkLines;

    public boolean isSipType(){
        // Exact, case-sensitive match on "SIP"; null gives false.
        return signalingProtocol!= null && signalingProtocol.equals("SIP");
    }
}
