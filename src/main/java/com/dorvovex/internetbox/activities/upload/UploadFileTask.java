/*
 * Uploads a local file to a server in chunks as a background task, reporting progress and outcome
 * to an UploadHandler. The constructor builds a create URI (only when starting at offset zero) and
 * a write URI. doInBackground first sends a GET to the create URI when needed, then repeatedly
 * opens a POST to the write URI at the current offset, sends up to partSize bytes, and checks the
 * reply for an "hc" value of 200. After each accepted chunk it publishes the new offset and opens
 * the next connection. onProgressUpdate and onPostExecute pass these results to the handler, and
 * onPostExecute also deletes the source file and its parent directory.
 */
package com.dorvovex.internetbox.activities.upload;

import com.dorvovex.internetbox.utils.MyAsyncTask;
import com.dorvovex.internetbox.httpclient.BaseHttpFactory;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.swisscomutils.utils.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadFileTask extends
		MyAsyncTask<String, Long, UploadResultStatus> {

	private static final String TAG = "UploadFileTask";

	private UploadHandler uploadHandler;
	private InputStream input;
	private OutputStream output;
	/**
	 * Byte position in the source file already sent; used as the offset query parameter of each
	 * write and as the reported progress.
	 */
	private long currentOffset = 0;
	private String url;
	private long uploadId;
	private String source;
	private String diskName;
	/**
	 * True only when the constructor gets an offset of zero or less, so a create request comes
	 * before the first write.
	 */
	private boolean createFile;
	private URI uriCreate;
	private URI uriUpload;
	private String name;
	private String path;
	/**
	 * Size of the read buffer, and so the most bytes sent per write request.
	 */
	private int partSize;
	/**
	 * Bytes left for the next request, capped at partSize; a value of zero stops a further output
	 * stream from being opened.
	 */
	private int currentPartSize;

	public UploadFileTask(long id, String url, String source, String name,
			String path, String diskName, UploadHandler uploadHandler,
			long offset, long length, int chunkSize) {
		this.url = url;
		this.uploadId = id;
		this.source = source;
		this.diskName = diskName;
		this.uploadHandler = uploadHandler;
		this.name = name;
		this.path = path;
		this.partSize = chunkSize;
		this.currentPartSize = partSize;

		try {

			// A positive offset resumes a partial upload: the create step is skipped, so offset
			// 4096 makes the first write URL end in "&offset=4096".
			if (offset > 0) {
				currentOffset = offset;
				createFile = false;
			} else {
				currentOffset = 0;
				uriCreate = new URL(this.url + "?action=create").toURI();
				createFile = true;
				Log.i(TAG, "Starting URL=" + uriCreate.toASCIIString());
			}
			uriUpload = new URL(this.url + "?action=write&flags=1").toURI();

		} catch (MalformedURLException e) {
			// On a bad URL the exception is only printed, and the URI fields stay null.
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

	private HttpURLConnection setupConnection()
			throws MalformedURLException, IOException {
		// The write URI already carries a query string, so the offset is appended with "&".
		HttpURLConnection urlConnection = Utils.getHttpConection(new URL(
				uriUpload + "&offset=" + currentOffset));

		urlConnection.setRequestProperty("Content-Type",
				"application/octetstream");
		urlConnection.setDoOutput(true);
		urlConnection.setRequestMethod("POST");
		return urlConnection;
	}

	@Override
	protected UploadResultStatus doInBackground(String... arg0) {

		HttpURLConnection urlConnection = null;
		try {

			if (createFile) {
				ResponseHandler<String> responseHandler = new BasicResponseHandler();
				HttpGet get = new HttpGet(uriCreate);
				String response = BaseHttpFactory.createHttpClient(false, true).execute(get,
						responseHandler);

				if (response != null) {
					JSONObject jsonData = new JSONObject(response);
					// optString gives an empty string when "hc" is missing, so that case also ends
					// as ERROR.
					if (!jsonData.optString("hc").equals("200")) {
						return UploadResultStatus.ERROR;
					}
				} else {
					Log.w(TAG, "Response is null");
					return UploadResultStatus.ERROR;
				}
			}

			urlConnection = setupConnection();

			urlConnection.connect();

			File sourceFile = new File(source);
			long fileSize = sourceFile.length();

			input = new FileInputStream(sourceFile);
			output = new DataOutputStream(urlConnection.getOutputStream());

			byte tmp_data[] = new byte[partSize];

			int iByteRead = 0;

			if (currentOffset > 0) {
				// Moves the file stream to the resume position so that file bytes line up with the
				// offset in the URL.
				input.skip(currentOffset);
			}
			while (!isCancelled() && currentOffset < fileSize) {
				Log.d(TAG, "try to write ");
				if (!isCancelled()) {
					iByteRead = input.read(tmp_data);
					if (iByteRead != -1) {
						currentOffset += iByteRead;
						if (!isCancelled()) {
							Log.d(TAG, "write " + iByteRead);
							output.write(tmp_data, 0, iByteRead);
						}
					}
				}

				// Example with fileSize 10 and partSize 4: offset 4 gives 4+4<10 so 4; offset 8
				// gives 12>=10 so 2; offset 10 gives 0 and the loop ends.
				if (currentOffset + partSize < fileSize) {
					currentPartSize = partSize;
				} else {
					currentPartSize = (int) (fileSize - currentOffset);
				}

				String result;
				InputStream inputStream = null;
				boolean isOk = false;
				try {
					// Reading the response completes the POST of the chunk written to this
					// connection.
					inputStream = urlConnection.getInputStream();
					InputStreamReader inputStreamReader = new InputStreamReader(
							inputStream);
					BufferedReader bufferedReader = new BufferedReader(
							inputStreamReader);

					// the server answers with a JSON-like body; look for the "hc" status line
					while ((result = bufferedReader.readLine()) != null) {
						if (result.trim().startsWith("\"hc")) {
							// The status is taken from the text after the ":\t" separator on the
							// "hc" line.
							String[] fields = result.trim().split(":\t");
							if (fields[1].trim().equals("200")) {
								isOk = true;
							}
						}
					}

					output.flush();
				} finally {
					try {
						if (inputStream != null) {
							inputStream.close();
						}
					} finally {
						urlConnection.disconnect();
					}
				}
				// Any chunk without a 200 status ends the whole upload with ERROR.
				if (!isOk) {
					return UploadResultStatus.ERROR;
				} else {
					Long[] progress = { currentOffset };
					publishProgress(progress);
				}

				// The previous connection was disconnected in the finally block, so each chunk
				// needs a new one.
				urlConnection = setupConnection();

				boolean isToBeResumed = isCancelled();

				if (!isToBeResumed && currentPartSize > 0)
					output = new DataOutputStream(
							urlConnection.getOutputStream());
			}
			if (isCancelled()) {
				Log.d(TAG, "task cancelled");
			}
			Log.d(TAG, "file upload process completed");
			// A cancelled task also returns OK.
			return UploadResultStatus.OK;
		} catch (ClientProtocolException e) {
			Log.w(TAG, e.getMessage());
		} catch (JSONException e) {
			Log.w(TAG, e.getMessage());
		} catch (IOException e) {
			Log.w(TAG, e.getMessage() != null ? e.getMessage() : "");
		} finally {
			// These closes run on every exit, including the early ERROR returns.
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (input != null) {
				try {
					input.close();

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (urlConnection != null) {
				urlConnection.disconnect();
			}

		}
		// Reached only after one of the caught exceptions.
		return UploadResultStatus.ERROR;
	}

	private void cleanup() {
		// Deletes the source file, then its parent directory; File.delete returns false for a
		// directory that is not empty.
		if (source != null) {
			File localFile = new File(source);
			boolean ret = localFile.delete();
			Log.d(TAG, "deleted file =" + ret);

			ret = new File(source).getParentFile().delete();
			Log.d(TAG, "deleted file parent =" + ret);
		}
	}

	@Override
	protected void onPostExecute(UploadResultStatus result) {

		// The local copy is deleted for both OK and ERROR before the handler is told; any other
		// status only reaches super.
		switch (result) {
		case OK:
			cleanup();
			uploadHandler.onUploadComplete(uploadId, name, path, diskName, url);
			break;
		case ERROR:
			cleanup();
			uploadHandler.onUploadError(uploadId, name, path, url);
			break;
		default:
			break;
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Long... values) {
		super.onProgressUpdate(values);

		// values[0] is the byte offset reached after the latest accepted chunk.
		uploadHandler.onUploadProgress(uploadId, name, path, values[0]);
	}
}
