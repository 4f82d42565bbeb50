/*
 * Java bridge to a native client library. Loading the class loads the native libraries through a
 * once-only loader, after which the static native methods configure, start and stop the library.
 * initCACertificatePath copies a bundled certificate resource into app storage and passes its path
 * to native code, so it needs a Context. The other classes in this package reuse the same loader,
 * so the libraries load only once per process.
 */
package com.weldenor.commonclient;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CommClient {

    public static class Constant {
        public static final String INTERNET_CONNECTION = "inet-connection";
        public static final String USER_AGENT = "user-agent";
        public static final String CA_CERTIFICATE = "cacertificate";
        public static final String SKIP_CERTIFICATE_CHECK = "skipsslcertcheck";
        public static final String DLNA_PATH = "dlna.path";
    }

    public enum InternetConnectionType {
        WIFI("WIFI"),
        GSM("GSM"),
        GSM_3G("GSM 3G"),
        GSM_4G("GSM 4G"),
        DISCONNECTED("NONE"),
        UNKNOWN("");


        public String name;
        InternetConnectionType(String name) {
            this.name = name;
        }
        /**
         * Returns the label instead of the constant name, so DISCONNECTED prints as "NONE" and
         * GSM_3G prints as "GSM 3G".
         */
        @Override
        public String toString() {
            return this.name;
        }
    }

    static class LibrariesLoader {
        public static LibrariesLoader instance;

        public LibrariesLoader() {
            System.loadLibrary("ffmpeg-hm");
            System.loadLibrary("tinyxml2");
            System.loadLibrary("CommonClient");
        }

        /**
         * Creates the single loader on the first call. The method is synchronized, so when several
         * classes make that first call at once, the libraries still load only once. If a load
         * fails, UnsatisfiedLinkError leaves the constructor and instance stays null.
         */
        public static synchronized LibrariesLoader get() {
            if (instance == null)
                instance = new LibrariesLoader();
            return instance;
        }
    }

    static {
        LibrariesLoader.get();
    }

    public static void initCACertificatePath(Context context) throws IOException {
        InputStream caInput = context.getResources().openRawResource(R.raw.cacerts);
        try {
        String path = context.getFilesDir().getAbsolutePath() + "/cacert.pem";
        // FileOutputStream truncates any existing cacert.pem, so each call rewrites the file from
        // the resource.
        FileOutputStream os = new FileOutputStream(path);
        try {
        byte[] buffer = new byte[4096];
        int length;
        // Copies in chunks of up to 4096 bytes until read returns -1. A 10000-byte resource, for
        // instance, could arrive as reads of 4096, 4096 and 1808 bytes.
        while ((length = caInput.read(buffer)) != -1) {
            os.write(buffer, 0, length);
        }
        } finally {
            os.close();
        }
        // Runs only after the file is fully written and closed. If the copy throws, native code
        // never receives the path, and the nested finally blocks still close both streams.
        setCACertificatePath(path);
        } finally {
            caInput.close();
        }
    }




    /**
     * Set library property
     */

    public static native void setProperty(String key, String value);

    public static native String getVersion();

    public static native void setCACertificatePath(final String certPath);

    public static native void setLoggingConfig(final String config);

    public static native void setUserAgent(String userAgent);

    public static native void setDLNAControlPath(final String dlnaControlPath);

    public static interface LogAppenderInterface
    {
        public void append(int level, String tag, String message);
    }

    public static native void setLoggingCallback(final LogAppenderInterface call);

    public static native void start();

    public static native void stop();
}
