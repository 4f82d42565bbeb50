/*
 * Touch listener that treats a quick press and release as a tap. It records the press time on
 * ACTION_DOWN. On ACTION_UP within the system tap timeout, it fires the view's click and then
 * hides the soft keyboard for that view's window.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;

import com.weldenor.commonutilityandroid.app.AppHolder;

public final class HideKeyboardOnTapListener implements View.OnTouchListener
{
    public long touchStartTime;

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            touchStartTime = System.currentTimeMillis();

            // Consuming the down event keeps later events of the same gesture, including
            // ACTION_UP, coming to this listener.
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            long elapsedTime = System.currentTimeMillis() - touchStartTime;

            if (elapsedTime < ViewConfiguration.getTapTimeout())
            {
                v.performClick();
                InputMethodManager methodManager = (InputMethodManager) AppHolder.getSystemService(Context.INPUT_METHOD_SERVICE);
                methodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }

        return false;
    }
}
