/*
 * Immutable description of one accessibility action: its id, the label announced for it, and a
 * function that ActionBinder calls with a context string and the view.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class CustomAction {
    private final int id;

    private final String label;
    /**
     * ActionBinder casts this function's return value to Boolean, so it has to return a Boolean.
     */
    private final Function2 action;

    public CustomAction(int id,  String label,  Function2 action) {
        Intrinsics.checkNotNullParameter(label, StringLookup.a(1361));
        Intrinsics.checkNotNullParameter(action, "actionCommand");
        this.id = id;
        this.label = label;
        this.action = action;
    }

    public final Function2 getAction() {
        return action;
    }

    public final int getId() {
        return id;
    }

    public final String getLabel() {
        return label;
    }

}
