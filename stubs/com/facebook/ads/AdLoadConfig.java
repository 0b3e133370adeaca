/*
 * Stand-in for the Facebook Audience Network SDK, which no registry serves; an ad service is not
 * rebuilt. Ads load at once with no content (no text, no media), so the app's own ad code runs.
 */
package com.facebook.ads;

/**
 * What buildLoadAdConfig() builds: the listener to report to.
 */
public class AdLoadConfig<L extends AdListener> {
    L listener;

    public AdLoadConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public AdLoadConfig<L> build() {
        return this;
    }
}
