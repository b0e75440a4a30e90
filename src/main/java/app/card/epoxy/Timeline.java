/*
 * Value for one step of a timeline: a required title and status, an icon int, an optional
 * description, message and accessibility text, and a flag marking the final step. It only holds
 * and returns these. equals and hashCode use all seven fields, and status is compared by reference
 * with == while the strings use null-safe value equality.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.core.epoxy.data.TimelineStatus;

import strings.StringLookup;
import kotlin.jvm.internal.Intrinsics;

public final class Timeline extends CarouselDefaults {

    private final String accessibilityContentDescription;

    private final String description;

    private final int icon;

    private final boolean lastStep;

    private final String message;

    private final TimelineStatus status;

    private final String title;

    /**
     * Only title and status are null-checked. description, message and
     * accessibilityContentDescription are stored as given and may be null.
     */
    public Timeline(String title, int icon, String description, String message, String accessibilityContentDescription, boolean lastStep, TimelineStatus status) {
        Intrinsics.checkNotNullParameter(title, StringLookup.get(9634));
        Intrinsics.checkNotNullParameter(status, "status");
        this.title = title;
        this.icon = icon;
        this.description = description;
        this.message = message;
        this.accessibilityContentDescription = accessibilityContentDescription;
        this.lastStep = lastStep;
        this.status = status;
    }

    public final String getAccessibilityContentDescription() {
        return this.accessibilityContentDescription;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final boolean getLastStep() {
        return this.lastStep;
    }

    public final String getMessage() {
        return this.message;
    }

    public final TimelineStatus getStatus() {
        return this.status;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Timeline)) {
            return false;
        }
        Timeline that = (Timeline) other;
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (this.icon != that.icon) {
            return false;
        }
        // Null-safe: two null descriptions are equal. The same holds for message and
        // accessibilityContentDescription below.
        if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessibilityContentDescription, that.accessibilityContentDescription)) {
            return false;
        }
        if (this.lastStep != that.lastStep) {
            return false;
        }
        // Compared with ==, so status must be the same instance on both sides to count as equal.
        return this.status == that.status;
    }

    public int hashCode() {
        // Example: title "a" (97) and icon 3 give (97*31+3)*31 = 93310, and a null description
        // then adds 0 before the next *31.
        int result = ((this.title.hashCode() * 31) + Integer.hashCode(this.icon)) * 31;
        String description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        String message = this.message;
        result = (result + (message != null ? message.hashCode() : 0)) * 31;
        String accessibilityContentDescription = this.accessibilityContentDescription;
        result = (result + (accessibilityContentDescription != null ? accessibilityContentDescription.hashCode() : 0)) * 31;
        // lastStep counts 1 when true and 0 when false, matching the plain boolean check in
        // equals. status is required and is hashed without a null branch.
        return ((result + (this.lastStep ? 1 : 0)) * 31) + this.status.hashCode();
    }

    public String toString() {
        return "Timeline(title=" + this.title + ", icon=" + this.icon + ", description=" + this.description + ", message=" + this.message + ", accessibilityContentDescription=" + this.accessibilityContentDescription + ", lastStep=" + this.lastStep + ", status=" + this.status + ')';
    }
}
