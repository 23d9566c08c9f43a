package com.peltenia.kforce.reports;

/**
 * A checked failure carrying a message and the underlying cause.
 */
public class ReportCreationException extends Exception {
    public ReportCreationException(String errorMessage, Throwable cause) {
        super(errorMessage, cause);
    }
}
