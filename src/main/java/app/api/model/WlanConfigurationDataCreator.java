/*
 * Lets Android rebuild NHWLANConfigurationData from a Parcel through that class's Parcel
 * constructor. It also allocates typed arrays, initially filled with nulls, for parcelled arrays.
 */
package app.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvovex.internetbox.ngti.internal.network.NHWLANConfigurationData;

public final class WlanConfigurationDataCreator implements Parcelable.Creator<NHWLANConfigurationData> {
    @Override
    public NHWLANConfigurationData createFromParcel(Parcel in) {
        return new NHWLANConfigurationData(in);
    }

    @Override
    public NHWLANConfigurationData[] newArray(int size) {
        return new NHWLANConfigurationData[size];
    }
}
