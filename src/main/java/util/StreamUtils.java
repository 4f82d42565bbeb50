/*
 * Copies an input stream into a file through a 64 KiB buffer and closes both streams at the end.
 */
package util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    public static void copyStream(InputStream stream, File destinationFile) throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(destinationFile);
        byte[] buffer = new byte[64 * 1024];
        int count;

        try {
            // read returns -1 at the end of the stream, which ends the loop.
            while ((count = stream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, count);
            }
        } finally {
            // The nested finally closes the file even if closing the input throws.
            try {
                stream.close();
            } finally {
                fileOutputStream.close();
            }
        }
    }
}
