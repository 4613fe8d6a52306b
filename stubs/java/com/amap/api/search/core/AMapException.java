// Stand-in for the AMap search SDK's AMapException: a failed search with its message.
package com.amap.api.search.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
