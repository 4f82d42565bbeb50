/*
 * Streams all bytes of an input stream into a file through a 64 KiB buffer, creating or truncating
 * the file, and closes both streams whether the copy succeeds or fails.
 */
package com.weldenor.commonutilityjava.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class InputStreamUtils
    {
        public static void copyTo(InputStream sourceStream, File dst) throws IOException 
            {
                OutputStream out = new FileOutputStream(dst);

                // Transfer bytes from in to out
                byte[] buf = new byte[0x10000];
                int len;
                try
                    {
                        // Stops when read returns -1 at end of stream; a read of zero bytes would
                        // also end the loop.
                        while ((len = sourceStream.read(buf)) > 0) 
                            {
                                out.write(buf, 0, len);
                            }
                    }
                finally
                    {
                        // The nested finally closes the output even if closing the source throws.
                        try
                            {
                                sourceStream.close();
                            }
                        finally
                            {
                                out.close();
                            }
                    }
            }
    }
