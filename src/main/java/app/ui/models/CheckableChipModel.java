/*
 * Epoxy model for a checkable chip. bindChip writes the text and checked state, installs an
 * accessibility delegate when a tooltip is set, and forwards check changes to the optional
 * checkedListener. On every attach to the window, rebind reapplies only the checked field, and
 * unbind removes the check listener. The holder uses the item view itself as the Chip.
 */
package app.ui.models;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import app.constants2.AttributeIdsJ;

import app.ui.CustomActionAccessibilityDelegate;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public abstract class CheckableChipModel extends com.airbnb.epoxy.EpoxyModelWithHolder {
    /**
     * Read on each full bind and again each time the view is attached to the window.
     */
    public boolean checked;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String tooltip;
    @org.jetbrains.annotations.NotNull()
    private java.lang.String text = StringLookup.get(7443);
    @org.jetbrains.annotations.Nullable()
    private Function1 checkedListener;
    
    private final void bindChip(Chip chip) {
        chip.setText(text);
        // The state is set before the new listener is attached, so restoring it here does not
        // notify this model's checkedListener.
        chip.setChecked(checked);
        String tooltip = this.tooltip;
        if (tooltip != null) {
            // The delegate receives a one-entry map from the click action id to the tooltip text.
            // A null tooltip leaves the chip's current delegate untouched.
            androidx.core.view.ViewCompat.setAccessibilityDelegate(chip, new CustomActionAccessibilityDelegate(MapsKt.mapOf(new Pair(AccessibilityNodeInfoCompat.ACTION_CLICK, tooltip))));
        }
        chip.setOnCheckedChangeListener((button, isChecked) -> onCheckedChanged(this, button, isChecked));
    }
    
    /**
     * isChecked is boxed to a Boolean for the Function1; with no listener set, the change is
     * ignored.
     */
    private static final void onCheckedChanged(CheckableChipModel this$0, CompoundButton button, boolean isChecked) {
        Function1 checkedListener = this$0.checkedListener;
        if (checkedListener != null) {
            checkedListener.invoke(isChecked);
        }
    }
    
    public void bind(@org.jetbrains.annotations.NotNull()
    CheckableChipModel.ChipHolder holder) {
        bindChip(holder.getChip());
    }
    
    /**
     * Rebind refreshes only the checked state after super.onViewAttachedToWindow. Text and tooltip changes need a full
     * bind.
     */
    public void rebind(@org.jetbrains.annotations.NotNull()
    CheckableChipModel.ChipHolder holder) {
        // The check listener from bindChip is still attached, so if checked differs from the
        // chip's current state, setChecked also notifies checkedListener.
        super.onViewAttachedToWindow(holder);
        holder.getChip().setChecked(checked);
    }
    
    public CheckableChipModel() {
        super();
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getTooltip() {
        return tooltip;
    }
    
    public final void setTooltip(@org.jetbrains.annotations.Nullable()
    java.lang.String value) {
        tooltip = value;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getText() {
        return text;
    }
    
    public final void setText(@org.jetbrains.annotations.NotNull()
    java.lang.String value) {
        text = value;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final Function1 getCheckedListener() {
        return checkedListener;
    }
    
    public final void setCheckedListener(@org.jetbrains.annotations.Nullable()
    Function1 value) {
        checkedListener = value;
    }
    
    @java.lang.Override()
    protected int getDefaultLayout() {
        return AttributeIdsJ.checkable_chip;
    }
    
    public void unbind(@org.jetbrains.annotations.NotNull()
    CheckableChipModel.ChipHolder holder) {
        super.unbind(holder);
        // Removing the listener keeps later state changes on a recycled chip from reaching this
        // model.
        holder.getChip().setOnCheckedChangeListener(null);
    }
    
    @java.lang.Override()
    public void bind(java.lang.Object holder) {
        // Both bind overloads cast to ChipHolder and throw ClassCastException for any other
        // holder.
        bind((CheckableChipModel.ChipHolder) holder);
    }
    
    @java.lang.Override()
    public void onViewAttachedToWindow(java.lang.Object holder) {
        // Both attach overloads route to rebind rather than to a full bind, so text and tooltip
        // are not reapplied here.
        rebind((CheckableChipModel.ChipHolder) holder);
    }
    
    @java.lang.Override()
    public void bind(@org.jetbrains.annotations.NotNull()
    com.airbnb.epoxy.EpoxyHolder holder) {
        bind((CheckableChipModel.ChipHolder) holder);
    }
    
    @java.lang.Override()
    public void onViewAttachedToWindow(@org.jetbrains.annotations.NotNull()
    com.airbnb.epoxy.EpoxyHolder holder) {
        rebind((CheckableChipModel.ChipHolder) holder);
    }
    
    /**
     * Holder of CheckableChipModel
     **/
    public static final class ChipHolder extends com.airbnb.epoxy.EpoxyHolder {
        public com.google.android.material.chip.Chip chip;
        
        public ChipHolder() {
            super();
        }
        
        public final com.google.android.material.chip.Chip getChip() {
            return chip;
        }
        
        public final void setChip(@org.jetbrains.annotations.NotNull()
        com.google.android.material.chip.Chip value) {
            chip = value;
        }
        
        @java.lang.Override()
        protected void bindView(@org.jetbrains.annotations.NotNull()
        android.view.View itemView) {
            // The layout's root view must be a Chip; any other type makes this cast throw.
            setChip((Chip) itemView);
        }
    }
}
