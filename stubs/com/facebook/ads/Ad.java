// Stand-in for a Facebook Audience Network ad (no registry serves the SDK here):
// what the listeners are told about.
package com.facebook.ads;

public interface Ad {
}
