package app.ui.models;

import no.mivarex.minbank.core.epoxy.data.TimelineStatus;

/**
 * Setters return the builder for chaining, and callers may ignore the result.
 */
@SuppressWarnings("UnusedReturnValue")
public interface TimelineStatusBuilder {
    TimelineStatusBuilder setText2(CharSequence text);
    TimelineStatusBuilder setTime(String text);
    /**
     * The parameter is a boxed Integer, so null can be passed.
     */
    TimelineStatusBuilder setIconResource(Integer resourceId);
    TimelineStatusBuilder setHighlighted(boolean highlighted);
    TimelineStatusBuilder setTitle(String text);
    TimelineStatusBuilder setDescription(String text);
    TimelineStatusBuilder setHeader(String text);
    TimelineStatusBuilder setStatus(TimelineStatus status);
}
