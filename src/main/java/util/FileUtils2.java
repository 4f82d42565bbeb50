/*
 * Copies one file onto another through StreamUtils, truncating the target.
 */
package util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils2 {

    public static void copy(File source, File target) throws IOException {
        // The finally closes the input if copyStream fails before its own close runs.
        FileInputStream inputStream = new FileInputStream(source);
        try {
            StreamUtils.copyStream(inputStream, target);
        } finally {
            inputStream.close();
        }
    }
}
