package app.download;

import java.io.File;

/**
 * FileDownloadTask calls o from onPreExecute, b on progress, a(task, file) at the end and a(task)
 * on cancel. It calls a(long) from the constructor or from ProgressUpdater.
 */
public interface DownloadListener {
	/**
	 * Called before downloading
	 */
	void o();

	/**
	 * called during downloading
	 *
	 * @param downloadedBytes number of bytes downloaded so far
	 */
	void b(Integer downloadedBytes);

	/**
	 * called after downloading
	 *
	 * @param loadedFile file can be null, if DownloadTask fail
	 * @param task
	 */
	void a(FileDownloadTask task, File loadedFile);

	/**
	 * called during downloading, when a cancel is asked
	 */
	void a(FileDownloadTask task);

	/**
	 * called when the total size is known
	 */
	void a(long totleSize);
}
