/*
 * Checks that Issue and its MergeIssue subclass survive a Parcel round trip with their state. It
 * also checks how IssueViewItem derives its activation need, enabled flag and icon from an issue.
 * roundTrip writes an issue, rewinds the parcel, reads the issue back through CREATOR and recycles
 * the parcel even when reading fails.
 */
package com.dorvovex.internetbox.ngti.internal.issuemodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.dorvovex.internetbox.ngti.internal.network.NHWLANConfigurationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IssueTest {

    private static Issue roundTrip(Issue issue) {
        Parcel parcel = Parcel.obtain();
        try {
            issue.writeToParcel(parcel, 0);
            // Reading starts at the current data position, so it is moved back to the start after
            // writing.
            parcel.setDataPosition(0);
            return Issue.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void parcelKeepsTypeMandatoryAcceptedConfirmationAndResolved() {
        // The second argument is the mandatory flag, which getMandatory returns after the trip. A
        // new NO_MATCH issue counts as unconfirmed until acceptConfirmation is called.
        Issue issue = new Issue(Issue.IssueType.NO_MATCH_24GHZ_5GHZ, true);
        assertTrue(issue.isUnconfirmedNoMatch());
        issue.acceptConfirmation();
        issue.setResolved(true);

        Issue copy = roundTrip(issue);

        // Besides equality, each state that should survive is checked on the copy by itself.
        assertEquals(issue, copy);
        assertTrue(copy.getMandatory());
        assertFalse(copy.isUnconfirmedNoMatch());
        assertTrue(copy.getResolved());
    }

    @Test
    public void mergeIssueComesBackFromAParcelWithItsConfiguration() {
        NHWLANConfigurationData data = new NHWLANConfigurationData("home", "secret", "WPA2-Personal", null);
        Parcel parcel = Parcel.obtain();
        try {
            // writeParcelable records the concrete class, so readParcelable, given Issue's class
            // loader, rebuilds a MergeIssue and the cast below holds.
            parcel.writeParcelable(new MergeIssue(data, false), 0);
            parcel.setDataPosition(0);
            Issue copy = parcel.readParcelable(Issue.class.getClassLoader());
            assertEquals(data, ((MergeIssue) copy).getConfigurationData());
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void onlyBandIssuesNeedActivationAndTheIconFollowsMandatory() {
        // Only the 5 GHz not-active issue needs activation. isEnabled follows the mandatory flag,
        // true for band and false for hidden, and the icons of the two items differ.
        IssueViewItem band = new IssueViewItem(new Issue(Issue.IssueType.NOT_ACTIVE_5GHZ, true));
        IssueViewItem hidden = new IssueViewItem(new Issue(Issue.IssueType.HIDDEN_24GHZ, false));

        assertTrue(band.isActivationRequired());
        assertFalse(hidden.isActivationRequired());
        assertTrue(band.isEnabled());
        assertFalse(hidden.isEnabled());
        assertTrue(band.getIconRes() != hidden.getIconRes());
    }
}
