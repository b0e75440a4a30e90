/*
 * Immutable pair of a display text and an ActionTag, both checked non-null in the constructor,
 * with value equality, hashing and string form over those two fields.
 */
package app.push;

import no.mivarex.minbank.business.fcm.models.ActionTag;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ActionData {
    private final ActionTag actionTag;
    private final String text;

    public ActionData(String text, ActionTag actionTag) {
        Intrinsics.checkNotNullParameter(text, StringLookup.lookup(14265));
        Intrinsics.checkNotNullParameter(actionTag, "actionTag");
        this.text = text;
        this.actionTag = actionTag;
    }

    public final ActionTag getActionTag() {
        return this.actionTag;
    }

    public final String getText() {
        return this.text;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // actionTag is compared by reference, not through equals. text goes through Intrinsics.areEqual.
        if (!(other instanceof ActionData) || !Intrinsics.areEqual(this.text, ((ActionData) other).text) || this.actionTag != ((ActionData) other).actionTag) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the two field hashes with multiplier 31, matching the fields equals uses; for a
        // text hash of 5 and a tag hash of 7 the result is 5*31+7 = 162.
        return (this.text.hashCode() * 31) + this.actionTag.hashCode();
    }

    public String toString() {
        return "ActionData(text=" + this.text + ", actionTag=" + this.actionTag + ')';
    }
}
