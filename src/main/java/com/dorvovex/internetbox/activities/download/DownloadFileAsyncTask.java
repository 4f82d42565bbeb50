/*
 * Downloads one URL into a file in a given directory in the background, reporting size, start,
 * progress, cancellation and the result to a DownloadFileReceiver. doInBackground picks a file
 * name inside the directory with prepareFile, then either creates an empty file or runs
 * downloadChunks, which sends HTTP Range requests of chunkSize bytes until totalSize bytes are
 * written. When no size is given, the first request fetches the whole body and takes the size from
 * Content-Length. The streams, byte counter and failed flag are fields shared by the background
 * work and the cancel and finish callbacks.
 */
package com.dorvovex.internetbox.activities.download;

import com.dorvovex.internetbox.utils.Utils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.MyAsyncTask;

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

public class DownloadFileAsyncTask extends MyAsyncTask<String, Integer, String> {

    private static final int CHUNK_SIZE = 65536;
    private static final int MAX_CHUNK_SIZE = 1048576;
    /**
     * Read buffer reused by every chunk; its size also sets the lower bound in computeChunkSize.
     */
    private byte[] buffer = new byte[CHUNK_SIZE];
    private File file;
    private InputStream input;
    private OutputStream output;
    private DownloadFileReceiver receiver;
    private String directory;
    private String fileName;
    /**
     * Null means unknown until the first response; it is then set from Content-Length, or from the
     * bytes read when the server sends no length.
     */
    private Long totalSize;
    /**
     * Running total of bytes written, also used as the start offset of the next Range request.
     */
    private long bytesDownloaded = 0;
    private long rangeLength;
    private long chunkSize;
    private Map<String, String> headers;
    private boolean overwrite;
    private boolean failed;

    public DownloadFileAsyncTask(String directory, String fileName, Long totalSize, DownloadFileReceiver receiver, boolean overwrite) {
        this.directory = directory;
        this.fileName = fileName;
        this.overwrite = overwrite;
        this.totalSize = totalSize;
        this.receiver = receiver;
        // With a known size the receiver learns it at once, directly from the constructor, and the
        // chunk size is fixed before any request.
        if (this.totalSize != null) {
            receiver.onSizeKnown(this.totalSize);
            chunkSize = computeChunkSize();
        }
        Log.d(this, "<ENCODED>FjqZM7hIBIYxw2NLr/Cdmzd8rRrOwSb1s6vdOYrji2QEFXzWwrrNX30+iiIMsCX6</ENCODED>" + fileName);
    }

    public File getFile() {
        return file;
    }

    /**
     * Returns this so the call can be chained after the constructor; the headers are added to
     * every chunk request.
     */
    public DownloadFileAsyncTask setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    @Override
    protected String doInBackground(String... imgUrl) {
        Log.d(this, "<ENCODED>0iyiZ7P8TE/8jBSU87+wXqf4bLLi4NSUEmMQ5VHnjBUzV1QybHzBoBS9yRxGusn/</ENCODED>" + fileName);
        if (!isCancelled()) {
            try {
                URL url = new URL(imgUrl[0]);
                prepareFile();
                Log.d(this, "<ENCODED>uVBtXF8oxON6ptTTAS1radd9nWXzvBglysu+Eren3jgmy7Gn9i1Vas3RK5yVEDEc</ENCODED>" + fileName + "<ENCODED>XN+lHxHxh5kER85mOT8sUEGRMr3fHgUXMhMYLGBfDtk=</ENCODED>" + totalSize);
                // A known size of zero makes no network request and only creates the empty file.
                if (totalSize != null && totalSize == 0) {
                    // create empty file
                    output = new FileOutputStream(file);
                } else {
                    // download
                    downloadChunks(url);
                }
                Log.d(this, "<ENCODED>+b3YA+pb/6SbUK3QzOneUPADPwF0wNAAYrvRGVhk3wzFkaJbdv+brZJsfilzNse/</ENCODED>" + fileName + "<ENCODED>2bJVURXJP/yCLg6pWxqz+rie/RXGm+I+tNyy7Lg0wB0=</ENCODED>" + totalSize);
            } catch (Exception e) {
                // Any exception, including a rejected file name from prepareFile, marks the task
                // failed so that onPostExecute reports null.
                failed = true;
                Log.w(this, e);
            } finally {
                // Closes whatever the last chunk left open; input may already have been closed by
                // downloadChunk.
                if (output != null) {
                    try {
                        output.close();
                    } catch (Exception e) {
                        Log.d(this, "<ENCODED>+ivmwl2ydrkRL/OnFoMJTCWequliOG0FGCKj/c7gWsgEZTByGKtFdK3imYtypQF5bjTtbIOLquLAFikUrjJQjw==</ENCODED>" + e.getMessage());
                    }
                }
                if (input != null) {
                    try {
                        input.close();
                    } catch (Exception e) {
                        Log.d(this, "<ENCODED>FmhcBCOtwihBw4FHF6uMJTUQyS++KuKTe/Q6zYkichhpHQbMy8Ag2hX9U2W4SpD6tJPgG5B+WacS5MlMMaPwSw==</ENCODED>" + e.getMessage());
                    }
                }

            }
        } else {
            // cancelled before start
            Log.d(this, "<ENCODED>Qw8NAu9ftPdHm0VsZs4DvA/Oic/peS6aGxYmNZ6z5uwTVnvhm2Vbmd0Dx2Ic29xl</ENCODED>" + fileName + "<ENCODED>tfgRZY+tWSd0TWK2rzjaPesHR9ILMb6MkW1bvDCoFwo=</ENCODED>");
        }
        return null;
    }

    private long computeChunkSize() {
        // About a tenth of the size, kept between 65536 and 1048576 and never above the size:
        // 1,000,000 gives 100,000, 100,000 gives 65,536, 30,000 gives 30,000.
        return Math.min(Math.min(Math.max(CHUNK_SIZE, totalSize / 10), MAX_CHUNK_SIZE), totalSize);
    }

    private void prepareFile() {
        new File(directory).mkdirs();
        // The directory is joined by plain concatenation, so it must end with a separator;
        // otherwise the path lands beside it and isInsideDirectory rejects it.
        file = new File(directory + fileName);
        // Rejects names, for example ones with .. parts, whose canonical path resolves outside the
        // directory.
        if (!isInsideDirectory(file)) {
            file = null;
            throw new IllegalArgumentException("Invalid file name: " + fileName);
        }
        if (!overwrite) {
            // not overwrite, number the name until it is free
            String name = fileName;
            String extension = "";
            // Splits at the last dot, so photo.jpg becomes photo(1).jpg; a trailing dot is not
            // split, so archive. becomes archive.(1).
            int dot = fileName.lastIndexOf(".");
            if (dot != -1 && dot != fileName.length() - 1) {
                name = fileName.substring(0, dot);
                extension = fileName.substring(dot);
            }
            int idx = 1;
            while (!overwrite && file.exists()) {
                file = new File(directory + name + "(" + idx + ")" + extension);
                idx++;
            }
            // The numbered name is checked again, and a rejected name sets file to null so no
            // later step touches it.
            if (!isInsideDirectory(file)) {
                file = null;
                throw new IllegalArgumentException("Invalid file name: " + fileName);
            }
        }
    }

    private boolean isInsideDirectory(File candidate) {
        try {
            String base = new File(directory).getCanonicalPath();
            String path = candidate.getCanonicalPath();
            // Adding the separator stops a sibling such as /data/dl2 from matching the base
            // /data/dl.
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    protected void downloadChunks(URL url) throws Exception {
        if (isCancelled()) {
            return;
        }
        // Opened once for the whole download, so each chunk appends to the same stream.
        output = new BufferedOutputStream(new FileOutputStream(file));
        // With a known total of 1,000,000 and chunks of 100,000 this makes ten ranged requests;
        // after an unknown-size first request the loop stops as soon as the bytes read reach the
        // learned size.
        do {
            downloadChunk(url);
            if (isCancelled()) {
                return;
            }
        } while (totalSize != null && bytesDownloaded < totalSize);
    }

    protected void downloadChunk(URL url) throws Exception {
        if (totalSize != null) {
            // The last range is cut to what remains: with 250,000 in total and 100,000 per chunk,
            // the third request asks for 50,000.
            rangeLength = Math.min(chunkSize, totalSize - bytesDownloaded);
        }
        Log.d(this, "<ENCODED>dwAVs5kobfXJZUU4Tm7AzKxlv5k4YttY5XBV+kPEUgs=</ENCODED>" + url);

        HttpURLConnection c = Utils.getHttpConection(url);
        if (totalSize != null) {
            // not 1st get-all
            String rangeHeader = "bytes=" + bytesDownloaded + "-" + (bytesDownloaded + rangeLength - 1);
            c.setRequestProperty("Range", rangeHeader);
            Log.d(this, "<ENCODED>2sqOChNDs+AGd8GI1j9j1Myp/K2DMRmVJinveR2Yf9BtSKL3EscGoCdvHGu7fNF1</ENCODED>" + rangeHeader);
        }
        // Caller headers are set after Range, so a Range given by the caller replaces the computed
        // one.
        if (headers != null) {
            for (String header : headers.keySet()) {
                c.setRequestProperty(header, headers.get(header));
            }
        }
        input = new BufferedInputStream(c.getInputStream());
        if (totalSize == null) {
            // 1st get-all
            totalSize = (long) c.getContentLength();
            chunkSize = computeChunkSize();
            AppHolder.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    receiver.onSizeKnown(totalSize);
                }
            });
        }
        int count;
        while ((count = input.read(buffer)) != -1) {
            output.write(buffer, 0, count);
            bytesDownloaded += count;

            if (totalSize != null) {
                // Progress is the running byte count, not a percentage.
                publishProgress((int) bytesDownloaded);
            }
        }
        if (totalSize < 0) {
            //no content length from the server: the size is what was read
            totalSize = bytesDownloaded;
        }
        output.flush();
        // Closed at the end of each chunk because the next request replaces input.
        input.close();
        Log.d(this, "<ENCODED>LUzCbjKa1E5ahxyEhpRAoU9oU+VxXxGRourEqkQL6QwcJd1OEmGObzCXkZtuE+EY</ENCODED>");
    }

    @Override
    protected void onCancelled() {
        Log.d(this, "<ENCODED>mo6yZhpJp3nhROAHkvCBCnAHM1coMVxzh2C5ijkyULJ+xZ9BrW1Gshf84H4SWca7</ENCODED>" + fileName);

        // The receiver is told first, then the streams are closed and the partial file deleted.
        receiver.onDownloadCancelled(this);
        if (input != null)
            try {
                input.close();
            } catch (IOException ignore) {
                Log.d(this, ignore);
            }
        if (output != null)
            try {
                output.close();
            } catch (IOException ignore) {
                Log.d(this, ignore);
            }
        if (file != null && file.exists())
            file.delete();
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(String message) {
        if (file != null && file.exists()) {
            Log.d(this, "<ENCODED>QmWiTRBzd89DVk8Sn7sBmBCnMDdJAJvZ1cJfR65ncAA=</ENCODED>" + file.length());
            // An error or a length mismatch is reported as failure with null, but the file is left
            // on disk.
            if (failed || (totalSize != null && file.length() != totalSize)) {
                Log.d(this, "<ENCODED>73gmhTQJWiLn4xe0RgWgekAc1lvox6wpdwz6hFsjBHTMekoTgPksogzlksfKUNhu</ENCODED>");
                receiver.onDownloadFinished(this, null);
            } else {
                // Makes the file readable by all users, not only the owner, before handing it to
                // the receiver.
                file.setReadable(true, false);
                receiver.onDownloadFinished(this, file);
            }
        } else {
            Log.d(this, "<ENCODED>HQm51XDzwOUX6qWkrMPKMM5IVUPHOTbQPNiET32IS11AAmPbZO1IWrr8W4VSxJNF</ENCODED>");
            receiver.onDownloadFinished(this, null);
        }
        super.onPostExecute(message);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The receiver is told the download has started before any background work begins.
        receiver.onDownloadStarted();
    }


    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        receiver.onProgress(progress[0]);
    }
}
