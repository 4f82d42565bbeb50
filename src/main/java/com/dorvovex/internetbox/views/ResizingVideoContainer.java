/*
 * Holds a child view with the id video and resizes it to fit the playing video inside the
 * container's bounds. When the size really changes, or when refreshVideoSize is called, it reads
 * the video's width and height from the running MediaPlayerService. It then scales them with
 * ImageUtils.computeScaledSize and posts the new width and height to the child.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.services.MediaPlayerService;

import media.playback.MediaServiceConnection;
import app.ui.ImageUtils;

public class ResizingVideoContainer extends RelativeLayout {

    public ResizingVideoContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ResizingVideoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizingVideoContainer(Context context) {
        super(context);
    }

    public void refreshVideoSize() {
        updateVideoSize(getWidth(), getHeight());
    }

    public final void updateVideoSize(int maxWidth, int maxHeight) {
        MediaPlayerService service = MediaServiceConnection.getService();
        // With no running service the child keeps its current size.
        if (service == null) {
            return;
        }

        int videoWidth = service.getVideoWidth();
        int videoHeight = service.getVideoHeight();

        // If either reported dimension is zero, the child keeps its current size.
        if (videoHeight == 0 || videoWidth == 0) {
            return;
        }

        final View video = findViewById(R.id.video);
        if (video == null) {
            return;
        }

        Point size = ImageUtils.computeScaledSize(videoWidth, videoHeight, maxWidth, maxHeight);
        final RelativeLayout.LayoutParams vp = (LayoutParams) video.getLayoutParams();

        // The child's existing LayoutParams object is changed in place, and the posted call below
        // applies it.
        vp.width = size.x;
        vp.height = size.y;

        // Posted to the view's handler, so the new parameters take effect after the current call
        // returns instead of during it.
        getHandler().post(() -> video.setLayoutParams(vp));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A pass with the same width and height does not recompute the size.
        if (w == oldw && h == oldh) {
            return;
        }

        updateVideoSize(w, h);
    }
}
