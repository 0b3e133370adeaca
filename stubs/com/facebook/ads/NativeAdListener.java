// Stand-in for the Facebook Audience Network SDK (not served): ads load at once with no content.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
