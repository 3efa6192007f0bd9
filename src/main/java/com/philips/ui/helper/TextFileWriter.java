/*
 * Writes a string to a file, creating the directory if needed and replacing any existing file.
 * Failures are printed rather than thrown, and both streams are closed in the finally block.
 */
package com.philips.ui.helper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

class TextFileWriter implements Runnable {
    private final String content;
    private final String directory;
    private final String fileName;

    TextFileWriter(String directory, String fileName, String content) {
        this.directory = directory;
        this.fileName = fileName;
        this.content = content;
    }

    public void run() {
        File file = new File(this.directory);
        if (!file.exists()) {
            // The mkdirs result is not checked; if creation fails, opening the output stream
            // throws FileNotFoundException, which the catch below prints.
            file.mkdirs();
        }
        // No separator is inserted, so directory must end with one: "/data/cache/" plus "a.txt"
        // works, while "/data/cache" would give "/data/cachea.txt".
        File targetFile = new File(this.directory + this.fileName);
        if (targetFile.exists()) {
            targetFile.delete();
        }
        BufferedReader br = null;
        OutputStreamWriter osw = null;
        try {
            osw = new OutputStreamWriter(new FileOutputStream(targetFile));
            // The content is encoded and decoded with the platform default charset, then copied in
            // 1024-char chunks to a writer that uses the same charset.
            br = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(this.content.getBytes())));
            char[] cbuf = new char[1024];
            while (true) {
                int len = br.read(cbuf);
                if (len == -1) {
                    break;
                }
                osw.write(cbuf, 0, len);
            }
            osw.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (osw != null) {
                try {
                    osw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
