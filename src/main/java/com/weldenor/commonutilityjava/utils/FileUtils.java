/*
 * Copies a file by opening the source and handing the byte transfer to InputStreamUtils.copyTo.
 */
package com.weldenor.commonutilityjava.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils
    {
        public static void copy(File src, File dst) throws IOException 
            {
                FileInputStream in = new FileInputStream(src);
                try
                    {
                        InputStreamUtils.copyTo(in, dst);
                    }
                finally
                    {
                        // Still closes the source if copyTo fails while opening dst, before its
                        // own cleanup is set up.
                        in.close();
                    }
            }
    }
