// Stand-in for the Facebook Audience Network SDK (not served); see README.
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
