// Stand-in for lite-http's JsonAbsRequest (the library is not served): posts param as JSON to url
// and parses the answer as the T of the anonymous subclass.
package com.litesuits.http.request;

import com.litesuits.http.listener.HttpListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class JsonAbsRequest<T> {
    private final String url;
    private final Object param;
    private HttpListener<T> httpListener;

    public JsonAbsRequest(String url, Object param) {
        this.url = url;
        this.param = param;
    }

    public String getUrl() {
        return url;
    }

    public Object getParam() {
        return param;
    }

    public Type getResultType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public HttpListener<T> getHttpListener() {
        return httpListener;
    }

    public JsonAbsRequest<T> setHttpListener(HttpListener<T> httpListener) {
        this.httpListener = httpListener;
        return this;
    }
}
