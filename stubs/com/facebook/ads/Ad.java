// Stand-in for a Facebook Audience Network ad (an ad service; there is no ad server here):
// what the listeners are told about.
package com.facebook.ads;

public interface Ad {
}
