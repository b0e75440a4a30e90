package app.ui.models;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Copies the switch's checked state onto the row's accessibility event and node info. It reads the
 * state on each call, so toggles and reused rows stay accurate.
 */
public final class CheckedAccessibilityDelegate extends AccessibilityDelegateCompat {
    final SwitchItemModel2.SwitchItemHolder holder;

    CheckedAccessibilityDelegate(SwitchItemModel2.SwitchItemHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void f(View host, AccessibilityEvent event) {
        super.f(host, event);

        event.setChecked(holder.getSwitch().isChecked());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);

        info.Y(true);
        info.Z(holder.getSwitch().isChecked());
    }
}
