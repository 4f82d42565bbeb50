package app.download;

/**
 * Reports the total size of the download to its listener
 */
public class ProgressUpdater implements Runnable {
    public final FileDownloadTask owner;

    public ProgressUpdater(FileDownloadTask owner) {
        this.owner = owner;
    }

    /**
     * Posted to the UI thread once the size has been read from the response, so totalSize is
     * non-null by then.
     */
    @Override
    public void run() {
        FileDownloadTask.getListener(owner).onSizeKnown(FileDownloadTask.getTotalSize(owner).longValue());
    }
}
