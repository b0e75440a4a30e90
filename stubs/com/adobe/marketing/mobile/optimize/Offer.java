package com.adobe.marketing.mobile.optimize;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (analytics and targeting), which cannot be
 * had here: it sends nothing anywhere. One offer of a proposition: its id and its JSON content.
 */
public final class Offer {
    private final String id;
    private final String content;

    public Offer(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
