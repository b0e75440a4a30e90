package app.ui.models;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.y_2;

/**
 * Reports the checkbox's state on the row, because the row, not the box, takes the clicks.
 */
public final class CheckedAccessibilityDelegate extends androidx.core.view.AccessibilityDelegateCompat {
    final CheckboxItemModel.CheckboxHolder holder;

    CheckedAccessibilityDelegate(CheckboxItemModel.CheckboxHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void f(View host, AccessibilityEvent event) {
        super.f(host, event);
        // Read when the event fires, so it matches the latest toggle.
        event.setChecked(holder.getCheckBox().isChecked());
    }

    @Override
    public void g(View host, y_2 info) {
        super.g(host, info);
        info.Y(true);
        info.Z(holder.getCheckBox().isChecked());
    }
}
