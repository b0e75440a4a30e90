/*
 * Accessibility delegate that adds one labeled action to a view's node info for each map entry,
 * using the key as the action id.
 */
package app.ui;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class CustomActionAccessibilityDelegate extends AccessibilityDelegateCompat {
    private final Map<Integer, String> actions;

    public CustomActionAccessibilityDelegate( Map<Integer, String> actions) {
        super();
        Intrinsics.checkNotNullParameter(actions, StringLookup.a(1348));
        this.actions = actions;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo( View host, AccessibilityNodeInfoCompat info) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(info, "info");
        // The default node info is filled in first, and the custom actions are added on top of it.
        super.onInitializeAccessibilityNodeInfo(host, info);

        // Runs each time the node info is built. Map keys are unique, so each id is added at most
        // once per build, and an empty map adds nothing.
        for(Object element : this.actions.entrySet()) {
            Map.Entry<Integer, String> entry = (Map.Entry)element;
            int actionId = entry.getKey();
            String label = entry.getValue();
            info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(actionId, label));
        }

    }
}
