/*
 * Maps event names reported by a speed-test server to status constants. Any null or unrecognised
 * name becomes error, which HttpUtils treats as a failed reply carrying an error string.
 */
package com.dorvovex.speedtestlibrary.enums;

public enum StatusCode {
    preTestDone,
    ping,
    download,
    downloadDone,
    upload,
    uploadDone,
    idle,
    done,
    error;

    /**
     * Matching is exact and case-sensitive, so "done" in lower case also yields error.
     */
    public static StatusCode fromEventName(String name) {
        if (name == null)
            return error;

        if (name.equals("PRETEST_DONE")) return preTestDone;
        if (name.equals("PROGRESS_PING")) return ping;
        if (name.equals("PROGRESS_DOWNLOAD")) return download;
        if (name.equals("DOWNLOAD_DONE")) return downloadDone;
        if (name.equals("PROGRESS_UPLOAD")) return upload;
        if (name.equals("UPLOAD_DONE")) return uploadDone;
        if (name.equals("IDLE")) return idle;
        if (name.equals("DONE")) return done;
        return error;
    }
}
