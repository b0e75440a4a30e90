package com.adobe.marketing.mobile;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (analytics and targeting), which cannot be
 * had here: it sends nothing anywhere. The callback type the SDK calls back with a value.
 */
public interface AdobeCallback<T> {
    void call(T value);
}
