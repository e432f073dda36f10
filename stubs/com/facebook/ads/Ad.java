// Stand-in for the Facebook Audience Network SDK, not the real SDK: no network, a load always
// succeeds with a local placeholder ad.
package com.facebook.ads;

/**
 * An ad, as the listeners name it.
 */
public interface Ad {
}
