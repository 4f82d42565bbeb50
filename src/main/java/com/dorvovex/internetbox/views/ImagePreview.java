/*
 * Shows downloaded images in a swipeable ViewPager. The pager's adapter, starting page and
 * page-change listener all come from the presenter that createPresenter builds. The PreviewView
 * base inflates view_image and creates the presenter in its constructor, so notifyPagerChanged can
 * look the pager up by id and wire it. Full-screen, loading and orientation changes are passed to
 * the presenter so it can update its page fragments. Auto-hide of the controls also waits until
 * the current page reports ready.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;

import app.browse.FileBrowserBase;
import app.browse.DownloadPagerFragment;
import app.schedule.ImagePreviewClickListener;
import app.ui.DialogFactory;
/**
 * Image preview backed by a ViewPager. Every cast of presenter here assumes createPresenter
 * returned a DownloadPagerFragment.
 */
public class ImagePreview extends PreviewView implements DownloadPagerFragment.PagerView {

    /**
     * Assigned by notifyPagerChanged and null until that first runs.
     */
    public ViewPager imagePager;

    public ImagePreview(Context context) {
        super(context);
    }

    public ImagePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImagePreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getFailedMsgId() {
        return R.string.FailedToSaveImage;
    }

    @Override
    public void notifyPagerChanged() {
        imagePager = (ViewPager) findViewById(R.id.image_viewpager);

        // The host context must implement PreviewHost, or this cast throws ClassCastException.
        FragmentManager manager = ((PreviewHost) getContext()).getSupportFragmentManager();
        // A new adapter is built on every call and replaces any earlier one on the pager.
        imagePager.setAdapter(((DownloadPagerFragment) this.presenter).createPagerAdapter(manager));
        // Set after the adapter so the index refers to the new adapter's pages.
        imagePager.setCurrentItem(presenter.getCurrentIndex());
        // The presenter itself is the page listener, so it must also implement
        // ViewPager.OnPageChangeListener.
        imagePager.setOnPageChangeListener((ViewPager.OnPageChangeListener) presenter);
    }

    @Override
    public void enterFullScreen() {
        super.enterFullScreen();
        ((DownloadPagerFragment) presenter).updateFragmentVisibility();
    }

    @Override
    public void updateOrientation(Configuration newConfig) {
        super.updateOrientation(newConfig);
        // The presenter is asked to show the current page only in landscape.
        if (isLandscape()) {
            ((DownloadPagerFragment) presenter).showCurrentIfReady();
        }
    }

    @Override
    public void showSaveToDownloads(Integer dialogIcon) {
        // The dialogIcon argument is not passed on; the prompt offers saving to the photo library,
        // and ImagePreviewClickListener handles the answer.
        BaseDialogUtils.showDialog(DialogFactory.showYesNoDialog(null, R.string.SaveToPhotoLibrary, new ImagePreviewClickListener(this), true));
    }

    @Override
    public FileBrowserBase createPresenter() {
        return new DownloadPagerFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_image;
    }

    @Override
    public boolean shouldAutoHide() {
        // Adds the presenter's ready check to the base rule, so showControls does not schedule its
        // hide timer before the current page reports ready.
        return super.shouldAutoHide() && ((DownloadPagerFragment) presenter).isCurrentReady();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        ((DownloadPagerFragment) presenter).updateFragmentVisibility();
    }
}
