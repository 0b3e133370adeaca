// Stand-in for Firebase Dynamic Links (not served); see README.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Builder createDynamicLink() {
        return new Builder();
    }

    public static class Builder {
        private Uri longLink;

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        /**
         * Fails when the long link has no "link" parameter; otherwise the short link is the long
         * link's host with a code made from the whole long link.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (longLink.getQueryParameter("link") == null) {
                return Tasks.forException(new IllegalArgumentException("The long link has no link parameter"));
            }
            String code = Integer.toString(longLink.toString().hashCode() & Integer.MAX_VALUE, 36);
            Uri shortLink = new Uri.Builder().scheme(longLink.getScheme()).authority(longLink.getAuthority()).appendPath(code).build();
            return Tasks.forResult(() -> shortLink);
        }
    }
}
