package app.ui;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import java.util.Collection;
import java.util.Iterator;

import we.s_2;

import strings.StringLookup;

public abstract class ActionBinder {


    // Binder for a single command
    public static final void bindAction( View view, CustomAction actionProvider,  String context) {
        s_2.i(view, StringLookup.a(1392));
        s_2.i(actionProvider, "actionProvider");

        // Replacing by id means that binding a second action with the same id drops the first one.
        ViewCompat.replaceAccessibilityAction(
                view,
                new AccessibilityNodeInfoCompat.AccessibilityActionCompat(actionProvider.getId(), actionProvider.getLabel()),
                actionProvider.getLabel(),
                (actionView, commandArguments) -> invokeAction(actionProvider, context, actionView, commandArguments)
        );
    }

    private static final boolean invokeAction(CustomAction actionProvider, String context, View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        s_2.i(actionProvider, "$actionProvider");
        s_2.i(view, "view");
        // The command must return a Boolean, which is reported as whether the action was handled;
        // context is passed through even when null.
        return (Boolean)actionProvider.getAction()
                .W0(context, view);
    }

    // Binder for multiple commands
    public static final void bindActions( View view,  Collection actionProviders, String context) {
        s_2.i(view, "<this>");
        s_2.i(actionProviders, "actionProviders");
        Iterator iterator = actionProviders.iterator();

        // Actions are bound in iteration order, so among duplicate ids the last one wins.
        while (iterator.hasNext()) {
            CustomAction actionProvider = (CustomAction) iterator.next();
            bindAction(view, actionProvider, context);
        }

    }
}
