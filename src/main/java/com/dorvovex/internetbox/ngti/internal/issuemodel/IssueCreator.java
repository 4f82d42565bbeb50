/*
 * Hands each Parcel to Issue's constructor and keeps no state of its own.
 */
package com.dorvovex.internetbox.ngti.internal.issuemodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds issues written by Issue.writeToParcel.
 */
public class IssueCreator implements Parcelable.Creator<Issue> {

    @Override
    public Issue createFromParcel(Parcel source) {
        return new Issue(source);
    }

    @Override
    public Issue[] newArray(int size) {
        // Returns an array of nulls for the Parcelable machinery to fill.
        return new Issue[size];
    }
}
