/*
 * Gives every item a left and right margin. Only items whose root view has one of the two device
 * grid ids also get top and bottom margins, so neighbouring device tiles sit twice the margin
 * apart. The margin is applied as pixels, exactly as passed.
 */
package app.phones.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.ui.MobileUtils;

public class HomeGridDecoration extends RecyclerView.ItemDecoration {

    public int halfScreenWidth;
    public int margin;

    public HomeGridDecoration(int margin) {
        this.margin = margin;
        halfScreenWidth = MobileUtils.getScreenWidth(AppHolder.getContext()) / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
        if(itemView.getId() == R.id.view_home_grid_device_parent || itemView.getId() == R.id.view_home_grid_checkable_device_parent) {
            outRect.top = outRect.bottom = margin;
        }
        outRect.right = outRect.left = margin;
    }

}
