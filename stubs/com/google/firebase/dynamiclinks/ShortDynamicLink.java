// Stand-in for Firebase Dynamic Links (not served): the short link is computed from the long link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
