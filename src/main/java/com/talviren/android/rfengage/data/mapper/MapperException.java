/*
 * Checked exception whose getMessage always returns the string given to its constructor, kept in
 * its own field rather than passed to Exception.
 */
package com.talviren.android.rfengage.data.mapper;

public final class MapperException extends Exception {
    private final String message;

    public MapperException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
