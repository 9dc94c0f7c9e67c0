// Replacement for PRDownloader (not served).
package com.downloader;

/**
 * Only toString shows the message; PRDownloader's Error also tells server errors from connection
 * errors.
 */
public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "Error{" + message + '}';
    }
}
