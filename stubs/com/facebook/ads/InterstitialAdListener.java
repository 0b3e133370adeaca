// Stand-in for the Facebook Audience Network SDK (not served): ads load at once with no content.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
