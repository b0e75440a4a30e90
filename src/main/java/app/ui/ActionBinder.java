/*
 * Registers custom accessibility actions on a view. When an accessibility service performs one,
 * that CustomAction's function runs with the given context string and the view, and its Boolean
 * result reports whether the action was handled.
 */
package app.ui;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class ActionBinder {


    // Binder for a single command
    public static final void bindAction( View view, CustomAction actionProvider,  String context) {
        Intrinsics.checkNotNullParameter(view, StringLookup.a(1392));
        Intrinsics.checkNotNullParameter(actionProvider, "actionProvider");

        // replaceAccessibilityAction removes any action already registered under the same id
        // before adding this one, so binding one id twice keeps only the last binding.
        ViewCompat.replaceAccessibilityAction(
                view,
                new AccessibilityNodeInfoCompat.AccessibilityActionCompat(actionProvider.getId(), actionProvider.getLabel()),
                actionProvider.getLabel(),
                (actionView, commandArguments) -> invokeAction(actionProvider, context, actionView, commandArguments)
        );
    }

    private static final boolean invokeAction(CustomAction actionProvider, String context, View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        Intrinsics.checkNotNullParameter(actionProvider, "$actionProvider");
        Intrinsics.checkNotNullParameter(view, "view");
        // The function's result is cast to Boolean and unboxed; a non-Boolean result fails with
        // ClassCastException and a null result with NullPointerException.
        return (Boolean)actionProvider.getAction()
                .invoke(context, view);
    }

    // Binder for multiple commands
    public static final void bindActions( View view,  Collection actionProviders, String context) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(actionProviders, "actionProviders");
        Iterator iterator = actionProviders.iterator();

        // Providers are bound in iteration order and an empty collection binds nothing; context is
        // passed through unchecked to every action.
        while (iterator.hasNext()) {
            CustomAction actionProvider = (CustomAction) iterator.next();
            bindAction(view, actionProvider, context);
        }

    }
}
