package com.weldenor.gridlayouttiles;

import static org.junit.Assert.assertEquals;

import android.widget.GridLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TileGridTest {

    private static GridLayout.LayoutParams paramsOf(GridLayout grid, int index) {
        return (GridLayout.LayoutParams) grid.getChildAt(index).getLayoutParams();
    }

    @Test
    public void bigTileWrapsToTheNextFreeRowsAndHolesStayEmpty() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridLayout grid = activity.findViewById(R.id.grid);

        assertEquals(14, grid.getChildCount());
        // Two columns: three small tiles fill (0,0), (1,0), (0,1); the big tile does not fit beside
        // the third, so it takes rows 2-3 and (1,1) stays empty.
        assertEquals(GridLayout.spec(1, 1), paramsOf(grid, 2).rowSpec);
        assertEquals(GridLayout.spec(0, 1), paramsOf(grid, 2).columnSpec);
        assertEquals(GridLayout.spec(2, 2), paramsOf(grid, 3).rowSpec);
        assertEquals(GridLayout.spec(0, 2), paramsOf(grid, 3).columnSpec);
        // The next small tile starts below the big one.
        assertEquals(GridLayout.spec(4, 1), paramsOf(grid, 4).rowSpec);
        assertEquals(GridLayout.spec(0, 1), paramsOf(grid, 4).columnSpec);
    }
}
