// Stand-in for the Facebook Audience Network SDK (not served): ads load at once with no content.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
