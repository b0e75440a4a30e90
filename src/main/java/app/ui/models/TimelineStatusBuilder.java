/*
 * Declares a chainable builder for a timeline status item: each method returns the builder, and id
 * accepts either a long or a CharSequence key.
 */
package app.ui.models;

import no.mivarex.minbank.core.epoxy.data.TimelineStatus;

public interface TimelineStatusBuilder {
    TimelineStatusBuilder contentDescription(String contentDescription);
    TimelineStatusBuilder description(String description);
    TimelineStatusBuilder iconRes(Integer iconRes);
    TimelineStatusBuilder id(long id);
    TimelineStatusBuilder id(CharSequence key);
    TimelineStatusBuilder hideVerticalLine(boolean hideVerticalLine);
    TimelineStatusBuilder message(String message);
    TimelineStatusBuilder status(TimelineStatus status);
    TimelineStatusBuilder title(String title);
}
