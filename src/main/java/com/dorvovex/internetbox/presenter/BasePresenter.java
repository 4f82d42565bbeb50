/*
 * Defines the view callbacks that every presenter drives, such as progress, loading, content and
 * empty states. setUi stores the view in a protected field that subclasses read, and the save and
 * restore hooks do nothing unless a subclass overrides them.
 */
package com.dorvovex.internetbox.presenter;

import android.content.Context;
import android.os.Bundle;

public abstract class BasePresenter {

	protected BaseUI ui;

	public interface BaseUI {

		void setProgress(double ratio);

		void showLoading();

		void hideLoading();

		Context getContext();

		void showContent();

		void showEmptyState();
	}

	public void setUi(BaseUI ui) {
		this.ui = ui;
	}

	public void onRestoreState(Bundle savedState) {
	}

	public void onSaveState(Bundle state) {
	}

}
