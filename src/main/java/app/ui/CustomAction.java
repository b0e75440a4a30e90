package app.ui;

import ve.p_2;

import we.s_2;

import strings.StringLookup;

/**
 * Pairs an accessibility action id and label with the command that runs when the action is
 * performed.
 */
public final class CustomAction {
    private final int id;

    private final String label;
    private final p_2 action;

    public CustomAction(int id,  String label,  p_2 action) {
        s_2.i(label, StringLookup.a(1361));
        s_2.i(action, "actionCommand");
        this.id = id;
        this.label = label;
        this.action = action;
    }

    public final p_2 getAction() {
        return action;
    }

    public final int getId() {
        return id;
    }

    public final String getLabel() {
        return label;
    }

}
