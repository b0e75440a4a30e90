package app.ui.models;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Reports the checkbox's or the switch's state on the row, because the row, not the control, takes
 * the clicks. It reads the state on each call, so toggles and reused rows stay accurate.
 */
public final class CheckedAccessibilityDelegate extends AccessibilityDelegateCompat {
    final CheckboxItemModel.CheckboxHolder holder;
    final TextWithSwitchBaseModel.SwitchItemHolder switchHolder;

    CheckedAccessibilityDelegate(CheckboxItemModel.CheckboxHolder holder) {
        super();
        this.holder = holder;
        this.switchHolder = null;
    }

    CheckedAccessibilityDelegate(TextWithSwitchBaseModel.SwitchItemHolder holder) {
        super();
        this.holder = null;
        this.switchHolder = holder;
    }

    private boolean isChecked() {
        return holder != null ? holder.getCheckBox().isChecked() : switchHolder.getSwitch().isChecked();
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        // Read when the event fires, so it matches the latest toggle.
        event.setChecked(isChecked());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setCheckable(true);
        info.setChecked(isChecked());
    }
}
