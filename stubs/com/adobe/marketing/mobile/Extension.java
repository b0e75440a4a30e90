package com.adobe.marketing.mobile;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (analytics and targeting), which cannot be
 * had here: it sends nothing anywhere. The base type of the extensions that MobileCore.registerExtensions takes.
 */
public abstract class Extension {
}
