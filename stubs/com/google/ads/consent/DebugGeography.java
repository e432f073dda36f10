// Stand-in for the Google consent SDK, not the real one: no network; the status is kept on the
// device and the form is a plain dialog.
package com.google.ads.consent;

public enum DebugGeography {
    DEBUG_GEOGRAPHY_EEA
}
