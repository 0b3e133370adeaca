/*
 * Stand-in for the Facebook Audience Network SDK, which no registry serves; an ad service is not
 * rebuilt. Ads load at once with no content (no text, no media), so the app's own ad code runs.
 */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
