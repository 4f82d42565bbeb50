/*
 * Names the supported gateway models, each tied to a string resource id for its display name,
 * which getResourceId returns. NHClient falls back to NHGatewayTypeInternetBox2 when it has no
 * version information.
 */
package com.dorvovex.internetbox.ngti;

import androidx.annotation.Keep;

import com.dorvovex.internetbox.R;

@Keep
public enum  NHGatewayType {

    NHGatewayTypeInternetBox3(R.string.InternetBox3),
    NHGatewayTypeInternetBox2(R.string.InternetBox2),
    NHGatewayTypeInternetBoxPlus(R.string.internetBoxPlus),
    NHGatewayTypeInternetBoxStandard(R.string.internetBoxStandard),
    NHGatewayTypeInternetBoxLight(R.string.internetBoxLight);

    public int resourceId;

    NHGatewayType(int resourceId) {
        this.resourceId = resourceId;

    }

    public int getResourceId() {
        return resourceId;
    }
}
