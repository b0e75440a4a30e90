/*
 * Gives a view's click action a custom spoken label by installing an accessibility delegate.
 */
package app.ui;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class AccessibilityUtils {
    public static final void setAccessibilityLabel(View view,  String content) {
        Intrinsics.checkNotNullParameter(view, StringLookup.a(1371));
        // A null content leaves the view unchanged; otherwise any existing delegate is replaced by
        // one that labels ACTION_CLICK with content.
        if (content == null) {
        } else {
            ViewCompat.setAccessibilityDelegate(view, new CustomActionAccessibilityDelegate(
                    MapsKt.mapOf(new Pair(AccessibilityNodeInfoCompat.ACTION_CLICK, content))
            ));
        }
    }
}
