package app.download;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.MyAsyncTask;
import com.weldenor.commonutilityandroid.utils.BaseUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Downloads params[0] into directory + fileName. With a known totalSize it fetches ranged chunks
 * of blockSize. With no size, the first request has no range and its content length becomes
 * totalSize.
 */
public class FileDownloadTask extends MyAsyncTask<String, Integer, String> {

	public String directory;
	public String fileName;
	public boolean overwrite;
	public long bytesDone = 0;
	public Long totalSize;
	public long blockSize;
	public long chunkSize;
	public File targetFile;
	public DownloadListener listener;
	public byte[] buffer = new byte[65536];
	public OutputStream output;
	public InputStream input;
	public Map<String, String> requestHeaders;
	public boolean failed;

	/**
	 * Constructor
	 *
	 * @param dirToCreate folder created before downloading
	 * @param fileName    warning, if exists and overwrite is true, this file will be overwritten
	 * @param totalSize   be aware that the total size must be correct otherwise it could block the downloadChunk
	 */
	public FileDownloadTask(String dirToCreate, String fileName, Long totalSize, DownloadListener listener, boolean overwrite) {
		this.directory = dirToCreate;
		this.fileName = fileName;
		this.overwrite = overwrite;
		this.totalSize = totalSize;
		this.listener = listener;
		// A known size is reported right away, on the constructing thread. An unknown size is
		// reported later through ProgressUpdater.
		if(totalSize!=null) {
			listener.onSizeKnown(totalSize);
			blockSize = computeBlockSize();
		}

		Log.d(this, "<ENCODED>91vJMsD7EaUIpgtaZxzk+hOuzGpcj1RpTd2ovv0zEXKVG5rtAON/+CrqvNBt3b+L</ENCODED>" + fileName);
	}

	public static Long getTotalSize(FileDownloadTask task) {
		return task.totalSize;
	}

	public static DownloadListener getListener(FileDownloadTask task) {
		return task.listener;
	}

	public final void prepareTargetFile() {
		//create all folders
		new File(directory).mkdirs();
		// directory is joined without a separator, so it must end with one.
		targetFile = new File(directory + fileName);

		if (!overwrite) {
			//keep the existing file, pick a free numbered name

			//gettin extension or not
			String ext;
			String fileNameWE;
			int indexDot = fileName.lastIndexOf(".");
			// With no dot or a trailing dot, the counter goes at the end: "a" becomes "a(1)". A
			// leading dot gives "(1).hidden".
			if (indexDot == -1 || indexDot == fileName.length() - 1) {
				fileNameWE = fileName;
				ext = "";
			} else {
				fileNameWE = fileName.substring(0, indexDot);
				ext = fileName.substring(indexDot);
			}
			// Tries "a(1).txt", "a(2).txt" and so on until a name is free.
			int i = 1;
			while (!overwrite && targetFile.exists()) {
				targetFile = new File(directory + fileNameWE + "(" + i++ + ")" + ext);
			}
		}
	}

	@Override
	public void onCancelled() {
		Log.d(this, "<ENCODED>XaRjDwmQbVacRiRvRKYUA9RooOBqdGbbATRFQBPzBQDomC9i9Ovt2JLTxedDI9ax</ENCODED>" + fileName);
		listener.onTaskCancelled(this);
		if (input != null) {
			try {
				input.close();
			} catch (IOException e) {
				Log.d(this, e);
			}
		}
		if (output != null) {
			try {
				output.close();
			} catch (IOException e) {
				Log.d(this, e);
			}
		}
		// targetFile is null when cancellation comes before prepareTargetFile. Otherwise the file
		// it names is deleted.
		if(targetFile!=null)
			if (targetFile.exists())
				targetFile.delete();

		super.onCancelled();
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
		listener.onDownloadStarted();
	}

	public File getTargetFile() {
		return targetFile;
	}

	/**
	 * Aims for a tenth of totalSize, kept between 64 KiB and 1 MiB and never above totalSize. For
	 * example, 5,000,000 gives 500,000, 100,000 gives 65,536 and 1,000 gives 1,000. totalSize must
	 * be non-null.
	 */
	public final long computeBlockSize() {
		long min = 65536;
		long max = 1024 * 1024;// 1Mo
		long theoreticalSizeFractionnedByN = totalSize / 10;

		long moyenne = Math.max(min, theoreticalSizeFractionnedByN);
		long realSmall = Math.min(moyenne, max);
		return Math.min(realSmall, totalSize);

	}

	/**
	 * Set the http request headers
	 *
	 * @param requestHeaders linked hash map
	 * @return chaining
	 */
	public FileDownloadTask setRequestHeaders(Map<String, String> requestHeaders) {
		this.requestHeaders = requestHeaders;
		return this;
	}

	@Override
	public String doInBackground(String... params) {
		Log.d(this, "<ENCODED>9SDhetZNj47jeBg+P993oEs3StTLjqTfBR+TeXwvBR9CxrrrTu/ymiEaEAHrdG+4</ENCODED>" + fileName);
		if (isCancelled()) {
			//be sure to stop if the task is already cancelled before executing
			Log.d(this, "<ENCODED>MRA9CsBqI8dGpTC+xeDp2OCZpEyDkdQf1/6bn4K1lzM4q9Vdi1wLhMwFZxWCpmgp</ENCODED>" + fileName + "<ENCODED>+4VW486DFJ5Ar6Vx2Jf90I+oTlhsvqmkNjTJru9kdBA=</ENCODED>");
			return null;
		}

		try {
			URL url = new URL(params[0]);

			prepareTargetFile();

			Log.d(this, "<ENCODED>IKaST2FHhJNOu9HIip6qR+Z0uEbd8cRae9r7qnX4K45LljQF8qosph4m+zrJf6aZ</ENCODED>" + fileName + "<ENCODED>9qntS6rshs+QUQh7JCMW3UOLBBsh8tqUetofnbFRAIU=</ENCODED>" + totalSize);
			// A known size of zero makes no request and only creates the empty file.
			if (totalSize != null && totalSize == 0) {
				//empty file, just create it
				output = new FileOutputStream(targetFile);
			} else {
				downloadLoop(url);
			}
			Log.d(this, "<ENCODED>9e5yjm4gRwGDgxk5aXmN5eWZHPl69vZjHhoEFzf+Mdnr0fgPhbsFrle6GjOaWPq0</ENCODED>" + fileName + "<ENCODED>9hKrQ1rMrbW5PZLZYWpc+U1c7O5+cJP5+f4FWtalt9s=</ENCODED>" + totalSize);



		} catch (Exception e) {
			// An error marks the download failed; onPostExecute then reports no file.
			failed = true;
			Log.w(this, e);
		} finally {
			//cleanup streams resources
			if (output != null) {
				try {
					output.close();
				} catch (Exception e) {
					Log.d(this, "<ENCODED>PEVY3cjP+y9jDrqkGL7wIwvyco1hhzMYAgDs8lt8boQbbgpsMHf0WTHlhP7EcqwrjNDX/+ouo6szt24BZZG3Tg==</ENCODED>" + e.getMessage());
				}
			}
			if (input != null) {
				try {
					input.close();
				} catch (Exception e) {
					Log.d(this, "<ENCODED>v6n6jckESqMVIgygodLU7XnMlcgs5jSPwiut8lcJHzGNzmlI4GqtRQ+eQ8zhO8H5AR29N61Qel+S9n8Mkr0k+Q==</ENCODED>" + e.getMessage());
				}
			}
		}
		return null;
	}

	/**
	 * Do the download chunk by chunk
	 *  @param url
	 */
	public void downloadLoop(URL url) throws Exception {
		if (isCancelled()) {
			//be sure to stop if the task is already cancelled before executing
			return;
		}

		output = new BufferedOutputStream(new FileOutputStream(targetFile));
		// Each pass requests the range starting at bytesDone, so a short response is continued by
		// the next request. An unknown length (-1 from getContentLength) ends the loop after the
		// first request.
		do {
			downloadChunk(url);
			if (isCancelled()) {
				//be sure to stop if the task is already cancelled before executing
				return;
			}
		} while (totalSize != null && bytesDone < totalSize);
	}

	public void downloadChunk(URL url) throws Exception {

			if (totalSize != null) {
				chunkSize = Math.min(blockSize, totalSize - bytesDone);
			}

			Log.d(this, "<ENCODED>dAjDeXzI4mw9w6dxviK0RPg66h1FlYu5P9Cu1da66D0=</ENCODED>" + url);
			HttpURLConnection con = BaseUtils.getHttpConection(url);
			if (totalSize != null) {
				// The range end is inclusive: bytesDone 0 and chunkSize 500,000 give
				// "bytes=0-499999".
				String bytesRange = "bytes=" + bytesDone + "-" + (bytesDone + chunkSize - 1);
				con.setRequestProperty("Range", bytesRange);
				Log.d(this, "<ENCODED>VOymLe2L+oWm7kVuIVPfMk2w3F9F2snB8Ir+08AwE+olbTyIbiudECKXfPm8BIYF</ENCODED>" + bytesRange);
			}

			if (requestHeaders != null) {
				for (String key : requestHeaders.keySet()) {
					con.setRequestProperty(key, requestHeaders.get(key));
				}
			}

			input = new BufferedInputStream(con.getInputStream());

			if (totalSize == null) {
				//size was unknown: take it from the http response
				totalSize = (long) con.getContentLength();
				blockSize = computeBlockSize();

				AppHolder.runOnUiThread(new ProgressUpdater(this));
			}

			int bufferRet;
			while ((bufferRet = input.read(buffer)) != -1) {
				output.write(buffer, 0, bufferRet);
				bytesDone += bufferRet;
				if (totalSize != null) {
					publishProgress((int) bytesDone);
				}
			}
			if (totalSize < 0) {
				//no content length from the server: the size is what was read
				totalSize = bytesDone;
			}
			output.flush();
			input.close();

			Log.d(this, "<ENCODED>/WWXfLzQ69/N1yFd4c99mAKkyaE+AWCCfU83sP8ehKLtJCmBHlE5uyQNUntUJ68Z</ENCODED>");

	}

	@Override
	public void onPostExecute(String param) {
		if (targetFile != null && targetFile.exists()) {
			Log.d(this, "<ENCODED>Jz72XT/pg7q37nz9GMzwOl1ZF8ss5J3TkEvK0DiNuRw=</ENCODED>" + targetFile.length());
		// The download succeeds only without an error and when the file length equals the known
		// size. Otherwise a null file is reported.
		if (failed || (totalSize != null && targetFile.length() != totalSize)) {
			Log.d(this, "<ENCODED>SWnTBr+B32ICJHK0IeTJZQXlk4z8cfWkpr+exi6UCf32oQnrtvhIyYaULNoqrYEx</ENCODED>");
			listener.onDownloadFinished(this, null);
		} else {
			//make the file readable by everyone
			targetFile.setReadable(true, false);
			listener.onDownloadFinished(this, targetFile);
		}

		} else {
			Log.d(this, "<ENCODED>n+Cf9iZyaF4GQ1NpvqvBSkGyTVAR38tFHUc8TqZx5wTr4DaaoMclwQaE/1Dtq505</ENCODED>");
		listener.onDownloadFinished(this, null);
		}
		super.onPostExecute(param);
	}

	@Override
	public void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		// values[0] is bytesDone, cast to int in downloadChunk.
		listener.onProgress(values[0]);
	}
}
