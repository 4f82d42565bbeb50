package app.schedule;

import com.dorvovex.internetbox.views.DirChooserView;

import app.ui.AppAccessor;
import d.b.a.m;

public class DirChooserCallback extends m.b_2 {

    public final DirChooserView view;

    public DirChooserCallback(DirChooserView view2) {
        view = view2;
    }

    @Override
    public void d(m dialog) {
        // Acts on the application from AppAccessor, not on the stored chooser view.
        AppAccessor.getApp().killChooserApp();
    }
}
