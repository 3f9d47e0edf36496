package com.yy.mobile.util.exception;

/**
 * Raised in debug builds where release builds only log.
 */
public class DebugException extends RuntimeException {
    public DebugException(String message) {
        super(message);
    }
}
