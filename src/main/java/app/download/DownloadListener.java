package app.download;

import java.io.File;

/**
 * FileDownloadTask calls onDownloadStarted from onPreExecute, onProgress on progress, onDownloadFinished at
 * the end and onTaskCancelled on cancel. It calls onSizeKnown from the constructor or from
 * ProgressUpdater.
 */
public interface DownloadListener {
	/**
	 * Called before downloading
	 */
	void onDownloadStarted();

	/**
	 * called during downloading
	 *
	 * @param downloadedBytes number of bytes downloaded so far
	 */
	void onProgress(Integer downloadedBytes);

	/**
	 * called after downloading
	 *
	 * @param loadedFile file can be null, if DownloadTask fail
	 * @param task
	 */
	void onDownloadFinished(FileDownloadTask task, File loadedFile);

	/**
	 * called during downloading, when a cancel is asked
	 */
	void onTaskCancelled(FileDownloadTask task);

	/**
	 * called when the total size is known
	 */
	void onSizeKnown(long totleSize);
}
