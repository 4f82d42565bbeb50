package app.schedule;

import com.dorvovex.internetbox.views.ImagePreview;

import d.b.a.m;

public class ImagePreviewClickListener extends m.b_2 {

    public final ImagePreview preview;

    public ImagePreviewClickListener(ImagePreview preview) {
        this.preview = preview;
    }

    @Override
    public void d(m dialog) {
        // Always opens position 1, whichever dialog fired the callback.
        preview.presenter.showPreviewAt(1);
    }
}
