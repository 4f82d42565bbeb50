package app.schedule;

import com.dorvovex.internetbox.views.PreviewView;

import d.b.a.m;

public class PreviewSeekCallback extends m.b_2 {

    public final PreviewView view;

    public PreviewSeekCallback(PreviewView view) {
        this.view = view;
    }

    @Override
    public void d(m dialog) {
        // On d, the presenter position is set to the fixed value 2.
        view.presenter.setPosition(2);
    }
}
