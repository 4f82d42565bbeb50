/*
 * Download screen whose presenter is a DownloadFileHolder; on setup it places the fragment built
 * by that presenter into download_container of the hosting activity.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvovex.internetbox.R;

import app.browse.DownloadFileHolder;
import app.browse.FileBrowserBase;

public class DownloadView extends PreviewView {

    public DownloadView(Context context) {
        super(context);
    }

    /**
     * Reports the presenter's isFragmentReady value rather than a separate download state.
     */
    public boolean isDownloading() {
        return ((DownloadFileHolder) presenter).isFragmentReady();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_download;
    }

    @Override
    public FileBrowserBase createPresenter() {
        return new DownloadFileHolder();
    }

    /**
     * Runs the base setup first, then builds the fragment. The context must be an
     * AppCompatActivity for the cast to succeed. commit only schedules the transaction, so the
     * fragment is attached after setup returns.
     */
    @Override
    public void setup(Bundle bundle) {
        super.setup(bundle);
        ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction().add(R.id.download_container, ((DownloadFileHolder) presenter).createFragment()).commit();
    }

    public DownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
