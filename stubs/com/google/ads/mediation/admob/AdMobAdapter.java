// Stand-in for the Google Mobile Ads SDK (AdMob), not the real SDK: only names the adapter whose
// network extras (such as "npa") a request carries.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
