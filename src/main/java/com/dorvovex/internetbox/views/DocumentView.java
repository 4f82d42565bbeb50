/*
 * Shows a text file by reading it fully into a string and loading that string into a WebView found
 * after inflation, with DownloadEntryFragment as its presenter.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.BaseTextUtils;

import app.browse.DownloadEntryFragment;
import app.browse.FileBrowserBase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class DocumentView extends PreviewView {

    public WebView webView;

    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hides the progress indicator, then reads lines while the reader reports ready and appends a
     * newline after each one. The finished string is handed to BaseTextUtils and the WebView is
     * made visible. A read failure is only logged and leaves the WebView as it was. webView must
     * already have been set by onFinishInflate.
     */
    @Override
    public void showFileAt(int index, File file) {
        BufferedReader br = null;
        try {
            hideProgress();
            String content = "";
            br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            while (br.ready()) {
                String str = br.readLine();
                content += str + '\n';
            }
            BaseTextUtils.loadTextToWebView(getContext(), webView, content);
            webView.setVisibility(VISIBLE);
        } catch (IOException e) {
            Log.d(this, e);
        } finally {
            // Closing in finally releases the stream on both success and failure; a close error is
            // logged together with the file's absolute path.
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                Log.d(this, "<ENCODED>gMQmI1cVE66M/5r+IuHq4qcqKPJkytIFRLTDNvGvFxfizpAVhymno8ugG12zTkL+lclREL1dUS+QzZ+24Z/ejg==</ENCODED>", file.getAbsolutePath());
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_document;
    }

    @Override
    public FileBrowserBase createPresenter() {
        return new DownloadEntryFragment();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        webView = (WebView) findViewById(R.id.document_webview);
    }

    public DocumentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
