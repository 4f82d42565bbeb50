/*
 * Binds a BriviVikImprovementInfoModel by hand onto a row inflated from the model's own layout, as
 * Epoxy would, and checks the title text, click forwarding and the divider's left margin. The
 * holder is created and bound to the view first. The divider's margin as inflated is read before
 * any model binds. The same holder is then rebound with a second model, so that state left behind
 * by the first bind can be seen.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.dorvovex.internetbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import brivivik.improvement.model.BriviVikImprovementInfoModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BriviVikImprovementInfoEpoxyModelTest {

    @Test
    public void onlyTheLastRowsDividerStartsAtTheEdgeAndRebindingRestoresTheMargin() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda set a flag the test can read, since captured locals
        // must be effectively final.
        boolean[] clicked = {false};
        BriviVikImprovementInfoModel model = new BriviVikImprovementInfoModel()
                .setTitleResourceId(R.string.wlanSelectImprovementTypeVCTitle)
                .setLastRow(true)
                .setClickListener(v -> clicked[0] = true);

        View row = LayoutInflater.from(parent.getContext()).inflate(model.getLayout(), parent, false);
        BriviVikImprovementInfoEpoxyModel.BriviVikImprovementInfo holder = model.createNewHolder();
        holder.bindView(row);
        // Reads the layout's own margin before any bind, as the baseline a row that is not last
        // must return to.
        int inset = ((ViewGroup.MarginLayoutParams) holder.divider.getLayoutParams()).leftMargin;
        model.bind(holder);

        assertEquals(row.getContext().getString(R.string.wlanSelectImprovementTypeVCTitle), holder.titleTextView.getText().toString());
        // The last row's divider starts at the edge, with a margin of zero.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) holder.divider.getLayoutParams()).leftMargin);
        // Clicking the row view itself must reach the listener, so the listener is attached to the
        // row and not to a child.
        row.performClick();
        assertTrue(clicked[0]);

        // Epoxy reuses holders, so binding a row that is not last must restore the inset that the
        // earlier last-row bind set to zero.
        new BriviVikImprovementInfoModel().setTitleResourceId(R.string.wlanSelectImprovementTypeVCTitle).setLastRow(false).bind(holder);
        assertEquals(inset, ((ViewGroup.MarginLayoutParams) holder.divider.getLayoutParams()).leftMargin);
        // Guards against a layout with no inset, where the equality above would pass trivially.
        assertTrue(inset > 0);
    }
}
