/*
 * Checks that DeviceOfflineEpoxyModel binds an offline device row: the title is shown, and the
 * unpaired icon follows the unpaired flag. The row is inflated from the model's own layout and
 * bound by hand through its holder, so the test needs no RecyclerView.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.devicelist2.DeviceOfflineEpoxyModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FullDeviceListOfflineEpoxyModelTest {

    @Test
    public void anOfflineUnpairedBoxShowsTheUnpairedIconAndAPairedOneHidesIt() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        DeviceOfflineEpoxyModel model = new DeviceOfflineEpoxyModel().deviceTitle("Garden").unpaired(true);

        View row = LayoutInflater.from(parent.getContext()).inflate(model.getLayout(), parent, false);
        // bindView finds the views in the inflated row, so it has to run before bind, which writes
        // into them.
        FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder holder = model.createNewHolder();
        holder.bindView(row);
        model.bind(holder);

        assertEquals("Garden", holder.deviceTitleView.getText().toString());
        assertEquals(View.VISIBLE, holder.iconUnpaired.getVisibility());

        // A second model binds into the same holder, which shows that bind sets the icon to GONE
        // rather than leaving it visible from the earlier row.
        new DeviceOfflineEpoxyModel().deviceTitle("Garden").unpaired(false).bind(holder);
        assertEquals(View.GONE, holder.iconUnpaired.getVisibility());
    }
}
