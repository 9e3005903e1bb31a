// Stand-in for lite-http's HttpException.
package com.litesuits.http.exception;

/**
 * All failures arrive as this one class; lite-http itself uses client, network and server
 * subclasses.
 */
public class HttpException extends Exception {
    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
