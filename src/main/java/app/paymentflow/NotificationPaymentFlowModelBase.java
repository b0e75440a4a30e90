/*
 * Binds a notification row made of a switch, title, subtitle and icon. Binding sets the switch to
 * the stored shouldNotify value, then either wires the switch listener and a row click that flips
 * the switch, or disables the switch and greys the text and icon. The holder wraps the item view
 * in SwitchRowBinding2 and hands that binding's root to the base holder as its view, which is why
 * unbind can clear the row click on the root.
 */
package app.paymentflow;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.internal.Intrinsics;

import app.constants.IntConstants;
import app.constants2.AttributeIdsJ;
import app.ui.binding.SwitchRowBinding2;

import theme2.ThemeUtils;

import strings.StringLookup;

public abstract class NotificationPaymentFlowModelBase extends EditTextModel {

    private boolean shouldNotify;
    /**
     * Set through the builder. getOnCheckedChangeListener throws while it is null.
     */
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Both Epoxy bind entry points cast the holder and call bindHolder; any other holder type
     * throws ClassCastException.
     */
    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((NotificationPaymentFlowHolder) holder);
    }

    @Override
    public void bind(Object holder) {
        bindHolder((NotificationPaymentFlowHolder) holder);
    }

    /**
     * Flips the toggle. When the checked state changes, the toggle's checked-change listener
     * fires, so a row tap reports the change the same way a direct switch tap does.
     */
    private static final void toggleSwitch(SwitchRowBinding2 binding, View view) {
        Intrinsics.checkNotNullParameter(binding, StringLookup.a(8051));
        binding.toggle.setChecked(!binding.toggle.isChecked());
    }

    /**
     * getBinding throws until bindView has stored a binding.
     */
    public final class NotificationPaymentFlowHolder extends EditTextModel.ViewHolder {
        public SwitchRowBinding2 binding;

        public final SwitchRowBinding2 getBinding() {
            SwitchRowBinding2 binding = this.binding;
            if (binding != null) {
                return binding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        /**
         * Wraps the item view in its binding and sets the binding's root as the holder's view.
         */
        @Override
        protected void bindView(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, StringLookup.a(5429));
            SwitchRowBinding2 bind = SwitchRowBinding2.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            setBinding(bind);
            ConstraintLayout root = getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            setView(root);
        }

        public final void setBinding(SwitchRowBinding2 switchRowBinding2) {
            Intrinsics.checkNotNullParameter(switchRowBinding2, "<set-?>");
            this.binding = switchRowBinding2;
        }
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.notificationItem;
    }

    public void bindHolder(NotificationPaymentFlowHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        final SwitchRowBinding2 binding = holder.getBinding();
        // The checked state is restored before the listener is attached, so setting the stored
        // value does not report itself as a user change to the new listener.
        binding.toggle.setChecked(this.shouldNotify);
        if (this.hintEnabled) {
            binding.getRoot().setClickable(true);
            // Throws here if no listener was configured for an editable row.
            binding.toggle.setOnCheckedChangeListener(getOnCheckedChangeListener());
            // Tapping anywhere on the row flips the switch.
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    NotificationPaymentFlowModelBase.toggleSwitch(binding, view);
                }
            });
        } else {
            // A row that is not editable is made non-clickable, its subtitle, title and icon take
            // the disabled theme color, and the toggle is turned off.
            binding.getRoot().setClickable(false);
            TextView textView = binding.subtitle;
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context textContext = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(textContext, "getContext(...)");
            textView.setTextColor(themeUtils.getDefaultColor2(textContext, IntConstants.disabledColor));
            Context tintContext = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(tintContext, "getContext(...)");
            ColorStateList disabledColors = themeUtils.getColorStateList2(tintContext, IntConstants.disabledColor);
            binding.icon.setImageTintList(disabledColors);
            binding.title.setTextColor(disabledColors);
            binding.toggle.setEnabled(false);
        }
    }

    /**
     * The row click was set on the holder's view, which is the binding root, so clearing the
     * root's listener removes it; the toggle listener is cleared too.
     */
    public void unbind(NotificationPaymentFlowHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.unbind(holder);
        holder.getBinding().getRoot().setOnClickListener(null);
        holder.getBinding().toggle.setOnCheckedChangeListener(null);
    }

    public final boolean getShouldNotify() {
        return this.shouldNotify;
    }

    public final void setShouldNotify(boolean shouldNotify) {
        this.shouldNotify = shouldNotify;
    }

    /**
     * Throws when no listener has been set; an editable row reaches this call during bind.
     */
    public final CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.onCheckedChangeListener;
        if (onCheckedChangeListener != null) {
            return onCheckedChangeListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onCheckedChangeListener");
        return null;
    }
}
