package com.adobe.marketing.mobile;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (analytics and targeting), which cannot be
 * had here: it sends nothing anywhere. Edge.sendEvent's response callback; the stand-in never calls it.
 */
public interface EdgeCallback {
    void onComplete(java.util.List<Object> handles);
}
