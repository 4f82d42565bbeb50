/*
 * Wraps one handset and its resolved label, and formats the handset's name and description for
 * display. update replaces both values in place, so one item can be reused for new data.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.content.res.Resources;

import com.dorvovex.internetbox.ngti.R;
import com.dorvovex.internetbox.ngti.internal.network.HandsetsResponse;
import com.dorvovex.internetbox.ngti.internal.network.NHHandset;

import java.io.Serializable;

public class HandsetViewItem implements Serializable {
	private NHHandset handset;
	private String displayName;

	public HandsetViewItem(final NHHandset handset, final String displayName) {
		this.handset = handset;
		this.displayName = displayName;
	}

	public void update(final NHHandset handset, final String displayName) {
		this.handset = handset;
		this.displayName = displayName;
	}

	public String getDisplayName(Resources resources) {
		if (handset.getEndpointType() == HandsetsResponse.NHHandsetEndpointType.NHHandsetEndpointTypeFXS) {
			// Every "FXS" substring is removed and the rest is parsed: "FXS2" gives 2 and the
			// localized label formatted with 2. "FXSa" fails to parse and falls back to the raw
			// name, and so does "FXS-1", because -1 also serves as the not-parsed marker.
			String fxsId = handset.getName().replace("FXS", "");
			int numericFxsId = -1;
			try {
				numericFxsId = Integer.parseInt(fxsId);
			} catch (NumberFormatException e) {
				//ignore
			}
			if (numericFxsId != -1) {
				return String.format(resources.getString(R.string.nh_handset_id_label), numericFxsId);
			}
		}
		return handset.getName();
	}

	public String getLabel() {
		return displayName;
	}

	public String getDescription() {
		// A missing description is shown as a dash.
		return handset.getDescription() == null ? "-" : handset.getDescription();
	}

	public HandsetsResponse.NHHandsetEndpointType getEndpointType() {
		return handset.getEndpointType();
	}

	public String getIdentifier() {
		return handset.getIdentifier();
	}
}
