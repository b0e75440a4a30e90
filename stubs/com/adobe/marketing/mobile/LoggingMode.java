package com.adobe.marketing.mobile;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (analytics and targeting), which cannot be
 * had here: it sends nothing anywhere. The SDK's log levels.
 */
public enum LoggingMode {
    ERROR, WARNING, DEBUG, VERBOSE
}
