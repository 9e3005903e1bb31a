// Stand-in for lite-http's Response: the status code, the raw body and the parsed result.
package com.litesuits.http.response;

public class Response<T> {
    public int code;
    public String body;
    public T result;

    public T getResult() {
        return result;
    }
}
