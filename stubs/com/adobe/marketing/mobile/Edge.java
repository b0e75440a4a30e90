package com.adobe.marketing.mobile;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (analytics and targeting), which cannot be
 * had here: it sends nothing anywhere. Edge.sendEvent drops the event.
 */
public final class Edge {
    public static final Class<? extends Extension> EXTENSION = Extension.class;

    private Edge() {
    }

    public static void sendEvent(ExperienceEvent experienceEvent, EdgeCallback callback) {
    }
}
