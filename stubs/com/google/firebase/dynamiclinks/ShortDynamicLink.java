// Stand-in for Firebase Dynamic Links (not served); see README.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
