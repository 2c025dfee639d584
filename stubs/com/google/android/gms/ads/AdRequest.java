// Stand-in for a Google Mobile Ads request (an ad service; there is no ad server here):
// made by a Builder. It carries nothing, as there is no ad server.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
