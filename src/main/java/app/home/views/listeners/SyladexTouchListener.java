/*
 * Blocks touch handling on the view it is attached to while SyladexView.isSpotify is true.
 */
package app.home.views.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.dorvovex.internetbox.views.home.SyladexView;

public class SyladexTouchListener implements View.OnTouchListener {

    public final SyladexView view;

    public SyladexTouchListener(SyladexView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event, so the view's own touch handling does not run while
        // isSpotify is set.
        return view.isSpotify;
    }

}
