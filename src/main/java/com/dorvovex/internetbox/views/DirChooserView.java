/*
 * Directory list for choosing a destination folder, driven by a FileMovePresenter it creates for
 * itself. onMoveComplete, run after inflation and as a MoveView callback, picks which controls
 * show. The activity's choose_destination view shows at the root with nothing left to move. A
 * progress dialog shows while moves remain, and the chooser buttons show otherwise. Entering a
 * folder starts a new chooser activity with the same extras and finishes this one.
 */
package com.dorvovex.internetbox.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.dirlist.CreateFolderActivity;
import com.dorvovex.internetbox.activities.dirlist.DirChooserActivity;

import app.browse.FileBrowserFragment;
import app.browse.FileMovePresenter;
import app.schedule.DirChooserCallback;
import app.ui.DialogFactory;
import app.ui.MediaUtils;

public class DirChooserView extends SimpleDirListView implements FileMovePresenter.MoveView {

	public DirChooserView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DirChooserView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DirChooserView(Context context) {
		super(context);
	}

	public void refreshPresenter() {
		((FileMovePresenter)presenter).reloadNormal();
	}

	@Override
	public void onMoveComplete() {
		// The number of items still to move decides among the three states below.
		int moveCount = ((FileMovePresenter)presenter).getRemaining();
		if (presenter.isAtRootFolder() && moveCount<=0) {
			((Activity) getContext()).findViewById(R.id.choose_destination).setVisibility(View.VISIBLE);
			findViewById(R.id.chooser_buttons).setVisibility(View.GONE);
		} else {
			// While items remain, both controls hide and a progress dialog shows the count.
			if (moveCount>0) {
				((Activity) getContext()).findViewById(R.id.choose_destination).setVisibility(View.GONE);
				findViewById(R.id.chooser_buttons).setVisibility(View.GONE);
				setCount(moveCount);
			} else {
				((Activity) getContext()).findViewById(R.id.choose_destination).setVisibility(View.GONE);
				findViewById(R.id.chooser_buttons).setVisibility(View.VISIBLE);
				setupButtons();
			}

		}
	}

	public void setupButtons() {
		TextView mainButton = (TextView)findViewById(R.id.main_button);
		TextView createFolderButton = (TextView)findViewById(R.id.create_folder_button);

		MediaUtils.setCompoundIcon(getResources(), mainButton, R.drawable.ic_menu_select);
		MediaUtils.setCompoundIcon(getResources(), createFolderButton, R.drawable.ic_menu_add_blck);

		// The main button is disabled at the root, so a folder below it must be chosen.
		mainButton.setEnabled(!presenter.isAtRootFolder());
		Bundle extras = ((Activity) getContext()).getIntent().getExtras();
		createFolderButton.setOnClickListener(clickedView -> {
			Intent i = new Intent(getContext(), CreateFolderActivity.class);
			// The presenter's bundle goes to the create-folder activity, which is started for a
			// result with request code 5.
			i.putExtras(((FileMovePresenter) presenter).createBundle());
			((Activity) getContext()).startActivityForResult(i, 5);
		});

		// Only when the launching intent carries this key does the main button get the Move label
		// and a click action that starts the moves.
		if(extras.containsKey("com.dorvovex.internetbox.moveFileFolder")) {
			((FileMovePresenter)presenter).setMode(FileMovePresenter.MoveMode.MOVE);
			mainButton.setText(R.string.Move);
			mainButton.setOnClickListener(clickedView -> ((FileMovePresenter) presenter).startMoves());
		}

	}

	@Override
	public void showError(int message) {
		DialogFactory.showMessageDialog(getContext().getString(message),
				new DirChooserCallback(this));

	}

	@Override
	public void setCount(int count) {
		DialogFactory.showProgressDialog(String.format(getContext().getString(R.string.Moving_Items), count));
	}

	@Override
	public FileBrowserFragment createPresenter() {
		return new FileMovePresenter();
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Runs after the children exist, because onMoveComplete looks up chooser_buttons among
		// them.
		onMoveComplete();
	}

	public void onChooseDestination() {
		((FileMovePresenter)presenter).startMoves();
	}

	/**
	 * The folder opens in a chooser that takes this one's place: back and Up go up within it.
	 */
	@Override
	public void notifyEntry() {
		getContext().startActivity(getOnDirClickIntent());
		((Activity) getContext()).finish();
	}

	@Override
	public Intent getOnDirClickIntent() {
		Intent intent = ((Activity) getContext()).getIntent();
		Intent i = new Intent(getContext(), DirChooserActivity.class);
		// Copies every extra, including the move key read by setupButtons, plus the current MIME
		// type, so the next chooser runs in the same mode.
		i.putExtras(intent);
		i.setType(intent.getType());
		return i;
	}
}
