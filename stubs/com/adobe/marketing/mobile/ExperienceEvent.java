package com.adobe.marketing.mobile;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (analytics and targeting), which cannot be
 * had here: it sends nothing anywhere. An event as built for Edge.sendEvent: its XDM data only.
 */
public final class ExperienceEvent {
    private final Map<String, Object> xdmSchema;

    private ExperienceEvent(Map<String, Object> xdmSchema) {
        this.xdmSchema = xdmSchema;
    }

    public Map<String, Object> getXdmSchema() {
        return xdmSchema;
    }

    public static final class Builder {
        private Map<String, Object> xdmSchema = Collections.emptyMap();

        public Builder setXdmSchema(Map<String, Object> xdmSchema) {
            this.xdmSchema = xdmSchema;
            return this;
        }

        public ExperienceEvent build() {
            return new ExperienceEvent(xdmSchema);
        }
    }
}
