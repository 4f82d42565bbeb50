/*
 * Wires the download fragment's views. The constructor looks up each view id in the inflated
 * layout and stores it in the matching fragment field; unbind nulls those fields and detaches from
 * the fragment. The description strings appear in the exception thrown when a required view is
 * missing or has another type.
 */
package com.dorvovex.internetbox.activities.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.TouchImageView;

public class DownloadFileFragment_ViewBinding implements Unbinder {
	public DownloadFileFragment target;

	/**
	 * Every lookup is required, so the layout must contain all nine ids with these view types.
	 */
	public DownloadFileFragment_ViewBinding(DownloadFileFragment target, View source) {
		this.target = target;

		target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressContainer'", Group.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
		target.progressImage = Utils.findRequiredViewAsType(source, R.id.progressImage, "field 'progressImage'", ImageView.class);
		target.progressInfo = Utils.findRequiredViewAsType(source, R.id.progressInfo, "field 'progressInfo'", TextView.class);
		target.fileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'fileName'", TextView.class);
		target.imgDisplay = Utils.findRequiredViewAsType(source, R.id.imgDisplay, "field 'imgDisplay'", TouchImageView.class);
		target.errorInfo = Utils.findRequiredViewAsType(source, R.id.errorInfo, "field 'errorInfo'", TextView.class);
		target.errorImage = Utils.findRequiredViewAsType(source, R.id.errorImage, "field 'errorImage'", ImageView.class);
		target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", Group.class);
	}

	@Override
	public void unbind() {
		DownloadFileFragment target = this.target;
		// A second unbind call fails, because the first one already cleared the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the fragment's references to the destroyed views; the fragment
		// code must not touch them after this.
		target.progressContainer = null;
		target.progressBar = null;
		target.progressImage = null;
		target.progressInfo = null;
		target.fileName = null;
		target.imgDisplay = null;
		target.errorInfo = null;
		target.errorImage = null;
		target.errorLayout = null;
	}
}
