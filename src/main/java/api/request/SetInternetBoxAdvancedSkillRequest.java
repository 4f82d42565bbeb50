/*
 * Flat body pairing a LAN device id with the activeAdvanced flag; Lombok generates the
 * two-argument constructor in declaration order.
 */
package api.request;

import com.google.gson.annotations.SerializedName;
import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class SetInternetBoxAdvancedSkillRequest {

    @SerializedName("lanDeviceId")
    private int lanDeviceId;

    @SerializedName("activeAdvanced")
    private boolean activeAdvanced;

}
