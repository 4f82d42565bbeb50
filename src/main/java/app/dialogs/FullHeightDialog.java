package app.dialogs;

import app.ui.MobileUtils;
import d.b.a.m;

public class FullHeightDialog extends m {

    public FullHeightDialog(m.a_2 b) {
        super(b);

        // If 120dp comes to 360px, a 2000px screen gives a 1640px dialog.
        int height = (int) (MobileUtils.getScreenHeight(getContext()) - MobileUtils.dpToPx(120f, getContext()));
        g().getLayoutParams().height = height;
    }
}
