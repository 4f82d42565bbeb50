package app.schedule;

import com.dorvovex.internetbox.views.PreviewView;

import d.b.a.m;

public class PreviewPlaybackCallback extends m.b_2 {

    public final PreviewView view;

    public PreviewPlaybackCallback(PreviewView view) {
        this.view = view;
    }

    @Override
    public void d(m dialog) {
        // On d, the preview view's presenter retries.
        view.presenter.retry();
    }
}
