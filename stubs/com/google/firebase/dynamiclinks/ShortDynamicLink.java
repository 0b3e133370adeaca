/*
 * Stand-in for Firebase Dynamic Links, which no registry serves. The short link is computed from
 * the long link here instead of being made by the service.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
