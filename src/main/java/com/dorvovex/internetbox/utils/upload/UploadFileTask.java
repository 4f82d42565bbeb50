/*
 * Uploads a local file to a server in POST requests of at most chunkSize bytes on a background
 * task, starting at a given byte offset so an upload can resume. When that offset is zero, upload
 * first sends a GET to the "create" URL and needs a JSON reply whose "hc" field is "200". Each
 * loop pass reads one buffer from the file, writes it to a write request whose URL carries the
 * current offset, and checks the reply for an "hc" line with status 200. It then publishes the new
 * offset and opens the next request. The result reaches onPostExecute, which tries to delete the
 * local file and its folder and then calls the UploadHandler's success or error method. Progress
 * updates pass the byte offset to the same handler.
 */
package com.dorvovex.internetbox.utils.upload;

import com.dorvovex.internetbox.activities.upload.UploadResultStatus;
import com.dorvovex.internetbox.httpclient.BaseHttpFactory;
import com.dorvovex.internetbox.utils.Utils;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.MyAsyncTask;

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

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.json.JSONObject;

@Deprecated
public class UploadFileTask extends MyAsyncTask {
    private String baseUrl;
    private long fileId;
    private String filePath;
    /**
     * Size of the next chunk, recomputed after each write and used only to decide whether a new
     * output stream is opened.
     */
    private int currentChunk;
    private String checksum;
    private UploadHandler handler;
    /**
     * Bytes of the file already on the server. It starts from the constructor argument, grows with
     * each read and is sent as the offset query parameter of every write request.
     */
    private long offset = 0;
    private InputStream inputStream;
    private OutputStream outputStream;
    private String remoteDir;
    private String fileName;
    private int chunkSize;
    /**
     * True only when the constructor got an offset of zero or less; it makes upload call the
     * create URL first.
     */
    private boolean creating;
    private URI writeUri;
    private URI createUri;


    /**
     * Builds the request URIs from baseUrl. A URL or URI syntax error is only logged, so the URI
     * fields can stay unset.
     */
    public UploadFileTask(long fileId, String baseUrl, String filePath, String remoteDir, String fileName, String checksum, UploadHandler handler, long offset, long length, int chunkSize) {
        this.baseUrl = baseUrl;
        this.fileId = fileId;
        this.filePath = filePath;
        this.checksum = checksum;
        this.handler = handler;
        this.remoteDir = remoteDir;
        this.fileName = fileName;
        this.chunkSize = chunkSize;
        this.currentChunk = this.chunkSize;

        try {
            // Any non-positive offset starts a fresh upload at byte 0.
            if (offset > 0) {
                this.offset = offset;
                this.creating = false;


            } else {
                this.offset = 0;
                this.createUri = new URL(baseUrl + "?action=create").toURI();
                this.creating = true;
                Log.i(this, "<ENCODED>dVg08wamWb0qdJ4dHePodbjdPLws1ahGp0g8EqC50Bg=</ENCODED>" + this.createUri.toASCIIString());
            }

            // The offset is left out here because it changes after every chunk;
            // openWriteConnection appends it for each request.
            this.writeUri = new URL(baseUrl + "?action=write&flags=" + 1).toURI();

        } catch (MalformedURLException e) {
            Log.d(this, "<ENCODED>v1wQONUV9ITzIydkxlPx7ijTulk/GpnvvDdgiMsyNwMkLtah2iV8te6qjuILmYQj</ENCODED>", e.getMessage());
        } catch (URISyntaxException e) {
            Log.d(this, "<ENCODED>v1wQONUV9ITzIydkxlPx7ijTulk/GpnvvDdgiMsyNwMkLtah2iV8te6qjuILmYQj</ENCODED>", e.getMessage());
        }
    }

    /**
     * Returns a new, not yet connected POST whose URL ends with the current offset, e.g.
     * "...?action=write&flags=1&offset=4096". Callers must update this.offset before calling it.
     */
    private HttpURLConnection openWriteConnection() throws MalformedURLException, IOException {
        HttpURLConnection connection = Utils.getHttpConection(new URL(this.writeUri + "&offset=" + this.offset));
        connection.setRequestProperty("Content-Type", "application/octetstream");
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        return connection;
    }

    @Override
    protected Object doInBackground(Object[] args) {
        return upload((String[]) args);
    }

    /**
     * Returns OK when the loop ends, including after a cancel. It returns ERROR when the create
     * reply is bad, when a chunk reply lacks status 200, or when any exception is caught.
     */
    protected UploadResultStatus upload(String... args) {
        HttpURLConnection connection = null;
        try {
            if (creating) {
                BasicResponseHandler responseHandler = new BasicResponseHandler();
                HttpGet httpMethod = new HttpGet(this.createUri);
                // BasicResponseHandler returns the body as text and throws on an HTTP error
                // status; the catch below turns that into ERROR.
                String response = BaseHttpFactory.createHttpClient(false, true).execute(httpMethod, responseHandler);
                if (response == null) {
                    Log.w(this, "<ENCODED>s7R1akyk6b98P8zYWlYCxzwm0q3xjcRJ0LKbG/RmiRn1zC4jh8bmy1XFqLM/+35v</ENCODED>");
                    return UploadResultStatus.ERROR;
                }
                JSONObject responseObject = new JSONObject(response);
                // optString gives "" when "hc" is absent, so a missing code also counts as
                // failure.
                if (!responseObject.optString("hc").equals("200")) {
                    return UploadResultStatus.ERROR;
                }
            }
            connection = openWriteConnection();
            connection.connect();
            final File uploadFile = new File(filePath);
            final long len = uploadFile.length();

            inputStream = new FileInputStream(uploadFile);
            outputStream = new DataOutputStream(connection.getOutputStream());
            // Each read, and so each request body, holds at most chunkSize bytes.
            byte[] buffer = new byte[chunkSize];
            // Moves the file position to match offset so already uploaded bytes are not sent
            // again.
            if (offset > 0) {
                inputStream.skip(offset);
            }

            // Cancellation is checked again before reading and before writing so a cancel between
            // steps stops the chunk from being sent.
            while (!isCancelled() && offset < len) {
                Log.d(this, "<ENCODED>9prQc5epWVw2YmQvw8BQmYE7yPzeWoP4CcFRVkOOWAg=</ENCODED>");
                if (!isCancelled()) {
                    int readBytes = inputStream.read(buffer);
                    if (readBytes != -1) {
                        offset += readBytes;
                        if (!isCancelled()) {
                            Log.d(this, "<ENCODED>EkACqB0iJQLmHTodk8huFOH+1mnKfrfR6B/jijaSAqE=</ENCODED>", readBytes);
                            outputStream.write(buffer, 0, readBytes);
                        }
                    }
                }
                // Example: len 2500, chunkSize 1000. After the first chunk offset is 1000 and 2000
                // < 2500 gives 1000. After the second, 3000 ≥ 2500 gives 500. After the third,
                // offset 2500 gives 0.
                if (offset + chunkSize < len) {
                    this.currentChunk = chunkSize;
                } else {
                    this.currentChunk = (int) (len - offset);
                }
                String line;
                boolean statusOk = false;
                BufferedReader responseReader = null;
                try {
                    // Asking for the response sends the body written so far and waits for the
                    // server, which ends this chunk's request.
                    responseReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    while ((line = responseReader.readLine()) != null) {
                        if (line.trim().startsWith("\"hc")) {
                            // A reply line such as "hc":<tab>200 splits on colon-tab into "hc" and
                            // 200, and the second part is compared with "200".
                            String status = line.trim().split(":\t")[1].trim();
                            if (status.equals("200")) {
                                statusOk = true;
                            }
                        }
                    }
                    outputStream.flush();
                } finally {
                    try {
                        if (responseReader != null) {
                            responseReader.close();
                        }
                    } finally {
                        // Each connection carries one chunk, so it is closed here even if reading
                        // the reply failed.
                        connection.disconnect();
                    }
                }

                if (!statusOk) {
                    return UploadResultStatus.ERROR;
                }

                // Reports the total bytes uploaded so far, not the size of this chunk.
                publishProgress(new Long[]{offset});

                // The next request picks up the updated offset. No stream is opened when
                // currentChunk is 0, which means the file is fully sent.
                connection = openWriteConnection();
                if (!isCancelled() && this.currentChunk > 0) {
                    outputStream = new DataOutputStream(connection.getOutputStream());
                }
            }

            // A cancelled upload is only logged and still returns OK below.
            if (isCancelled()) {
                Log.d(this, "<ENCODED>P1MzJlihP+HMLClgza8wmqHw0X9rif93L1yHpK5OYJ8CPG2RgWAl3cZOJV6Jc6ZF</ENCODED>");
            }

            Log.d(this, "<ENCODED>kxBZIYBzzh06qZN+5oF+CqIkmqjH1955ZQM29UU4f3UmHR+5e9YCFmS816mGxC6n</ENCODED>");
            return UploadResultStatus.OK;
        } catch (Exception e) {
            Log.w(this, "<ENCODED>NgHTuEthLie1Me1sgCMH03WEicTBjojLaukRXvcLPEs=</ENCODED>", e.getMessage());
        } finally {
            // Closes whichever streams and connection are current when upload exits, on every
            // path.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e1) {
                    Log.d(this, e1);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    Log.d(this, e2);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        return UploadResultStatus.ERROR;
    }

    /**
     * Tries to delete the file and then its parent folder and logs each result; the folder delete
     * returns false if it still holds other files.
     */
    private void deleteTempFiles() {
        if (filePath != null) {
            Log.d(this, "<ENCODED>aURkyrMm0QDY+4EGZgVVmvcWPuZJd7gqiNlhKMqrAX0BdqBL3vjXO5SVYgXKnlpd</ENCODED>" + new File(filePath).delete());
            Log.d(this, "<ENCODED>UB70lSFRLhi8w9637zXbwnaKbbb4fAfoZEgLt4tRAXug/6b0VJaPFbJbKdVtWiQO</ENCODED>" + new File(filePath).getParentFile().delete());
        }
    }

    @Override
    protected void onPostExecute(Object arg0) {
        handleResult((UploadResultStatus) arg0);
    }

    /**
     * Both outcomes delete the local file first, then pass the same identifying fields to the
     * handler, with baseUrl as the address.
     */
    protected void handleResult(UploadResultStatus status) {
        switch (status) {
            case OK:
                deleteTempFiles();
                this.handler.onUploadSuccess(fileId, this.remoteDir, this.fileName, this.checksum, this.baseUrl);
                break;
            case ERROR:
                deleteTempFiles();
                this.handler.onUploadError(fileId, this.remoteDir, this.fileName, this.checksum, this.baseUrl);
                break;
            default:
                break;
        }
        super.onPostExecute(status);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Object[] progress) {
        reportProgress((Long[]) progress);
    }

    /**
     * progress[0] is the byte offset published by upload.
     */
    protected void reportProgress(Long... progress) {
        super.onProgressUpdate(progress);
        this.handler.onUploadProgress(this.fileId, this.remoteDir, this.fileName, this.checksum, progress[0]);
    }

}
