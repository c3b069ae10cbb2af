/*
 * Writes a whole string to a file as UTF-8, truncating the file first. The finally block closes
 * the writer, and so the file, even when the write fails.
 */
package com.dranelor.base.tools.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Small file helpers.
 */
public final class IO {

    private IO() {
    }

    /** Writes the text to the file in UTF-8, replacing what it held. */
    public static void write(String text, File file) throws IOException {
        Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        try {
            writer.write(text);
        } finally {
            writer.close();
        }
    }
}
