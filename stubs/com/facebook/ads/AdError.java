// Stand-in for a Facebook Audience Network error (an ad service; there is no ad server here):
// an error code and a message.
package com.facebook.ads;

public class AdError {
    /** Error code for a request that got no ad. */
    static final int NO_FILL = 1001;

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
