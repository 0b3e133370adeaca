// Stand-in for the Facebook Audience Network SDK (not served); see README.
package com.facebook.ads;

public interface Ad {
}
