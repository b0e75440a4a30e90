package app.ui;

import android.view.View;

import androidx.core.view.ViewCompat;

import ge.t_2;

import he.o0_2;

import we.s_2;

import strings.StringLookup;

public abstract class AccessibilityUtils {
    public static final void setAccessibilityLabel(View view,  String content) {
        s_2.i(view, StringLookup.a(1371));
        // A null content leaves the view's current delegate untouched; otherwise any existing
        // delegate is replaced.
        if (content == null) {
        } else {
            // 16 is the id of the click action
            ViewCompat.setAccessibilityDelegate(view, new CustomActionAccessibilityDelegate(
                    o0_2.e(new t_2(16, content))
            ));
        }
    }
}
