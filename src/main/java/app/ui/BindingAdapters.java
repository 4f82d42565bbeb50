package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Setters the app's generated bindings call for layout attributes that views have no setter for:
 * margins, the chain style of a constraint chain, a background colour and an icon.
 */
public class BindingAdapters {

    public static void setTopMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = (int) margin;
        view.setLayoutParams(params);
    }

    public static void setBottomMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = (int) margin;
        view.setLayoutParams(params);
    }

    public static void setStartMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginStart((int) margin);
        view.setLayoutParams(params);
    }

    public static void setEndMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginEnd((int) margin);
        view.setLayoutParams(params);
    }

    /**
     * Sets the horizontal chain style of the chain whose head the view is (spread, spread inside
     * or packed).
     */
    public static void setChainStyle(View view, int chainStyle) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.horizontalChainStyle = chainStyle;
        view.setLayoutParams(params);
    }

    /**
     * A null colour leaves the background as it is.
     */
    public static void setBackgroundColor(View view, Integer color) {
        if (color != null) {
            view.setBackgroundColor(color);
        }
    }

    /**
     * Shows the drawable with the given id; 0 clears the image.
     */
    public static void setIcon(ImageView view, int iconRes) {
        view.setImageResource(iconRes);
    }
}
