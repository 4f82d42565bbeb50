/*
 * Parses the "status" list of handsets and builds a display list from it. Disabled and SIP
 * handsets are dropped. Each kept handset is copied with an icon resource, plus a telephone number
 * when its outgoing trunk line is in the given map.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.Device;
import com.dorvovex.internetbox.model.Handset;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class TelephonyDevicesResponse {

	@SerializedName("status")
	public List<Handset> responseDevices;

	/**
	 * FXS ports named FXS1 or FXS2 get a numbered handset icon only when trunk lines exist, and
	 * other endpoints get the cordless icon only with cordless support; every other case returns
	 * 0.
	 */
	private int getIconID(Handset.EndpointType endpointType, String name, boolean hasTrunkLine, boolean supportsCordlessControl) {
		if (endpointType == Handset.EndpointType.FXS) {
			if (hasTrunkLine && name.equals("FXS1")) {
				return R.drawable.icon_007_handset1;
			} else if (hasTrunkLine && name.equals("FXS2")) {
				return R.drawable.icon_008_handset2;
			}
		} else {
			if (supportsCordlessControl) {
				return R.drawable.icon_dorvovex_123_phonecordless;
			}
		}

		return 0;
	}

	public List<Device> getAllDectDevices(Map<String, String> trunkLines, Boolean supportsCordlessControl) {
		List<Device> allDectDevices = new ArrayList<>();

		boolean hasTrunkLine = !trunkLines.isEmpty();
		// Only needed to return list if dect_cordless OR telPhone
		if (!hasTrunkLine) {
			if (!supportsCordlessControl) {
				return allDectDevices;
			}
		}

		for (Handset handset : responseDevices) {
			if (!handset.isEnabled()) {
				continue;
			}

			if (handset.isSipType()) {
				continue;
			}

			Handset.HandsetBuilder handsetBuilder = handset.toBuilder();
			handsetBuilder.iconID(getIconID(handset.getEndpointType(), handset.getName(), hasTrunkLine, supportsCordlessControl));

			// trunkLines is keyed by line name, as getEnabledTrunkLines builds it; with {"L1" ->
			// "100"}, a handset whose outgoing line is L1 gets number 100, and any other handset
			// keeps the number it had.
			String telephoneNumber = trunkLines.get(handset.getOutgoingTrunkLine());
			if (telephoneNumber != null) {
				handsetBuilder.telephoneNumber(telephoneNumber);
			}
			allDectDevices.add(handsetBuilder.build());
		}

		return allDectDevices;
	}

}
