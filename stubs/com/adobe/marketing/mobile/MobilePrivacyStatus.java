package com.adobe.marketing.mobile;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (analytics and targeting), which cannot be
 * had here: it sends nothing anywhere. The privacy status the app sets.
 */
public enum MobilePrivacyStatus {
    OPT_IN, OPT_OUT, UNKNOWN
}
