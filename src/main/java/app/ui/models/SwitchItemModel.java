/*
 * Abstract Epoxy model for a row with a title, an optional icon, a bottom description and a
 * switch, bound into layout_switch_guideline. Callers set the model's fields, and bindView copies
 * them into the SwitchHolder views on each bind and attaches a new checked-change listener. That
 * listener reports a toggle to checkedChangedListener with this model's key and the new state, but
 * only while the switch is shown and pressed. SwitchHolder looks up its views through
 * SwitchGuidelineBinding when Epoxy attaches it to a view, and its getters throw until then.
 */
package app.ui.models;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ViewExtensionsKt;
import app.ui.binding.SwitchGuidelineBinding;

import no.mivarex.eufemia.library.widget.EufemiaSwitch;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import no.mivarex.minbank.R;

import strings.StringLookup;

import kotlin.jvm.functions.Function2;

/**
 * Extends the raw EpoxyModelWithHolder, so both bind overloads below receive untyped holders and
 * cast them to SwitchHolder.
 */
public abstract class SwitchItemModel extends com.airbnb.epoxy.EpoxyModelWithHolder {
    private String bottomDescription;
    private boolean checked;
    /**
     * Called with the key and a Boolean holding the new checked state. Null means toggles are not
     * reported.
     */
    private Function2 checkedChangedListener;
    private String contentDescription;
    private Integer iconResId;
    /**
     * Identifies the row to checkedChangedListener. setKey rejects null.
     */
    private String key = StringLookup.get(6300);
    /**
     * Field initializers run in textual order, so title starts as key's initial value. A later
     * setKey leaves title as it was, and moving this line above key would start title as null.
     */
    private String title = this.key;

    // Only user-initiated changes are reported to the listener
    private static final void onCheckedChanged(SwitchItemModel model, CompoundButton compoundButton, boolean isChecked) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNull(compoundButton);
        // bindView calls setChecked while a recycled switch may still carry the listener of the
        // model bound before it, and that call fires the listener. Requiring shown and pressed
        // keeps such programmatic changes from being reported unless the switch is being pressed
        // at that moment.
        if (ViewExtensionsKt.isShownAndPressed(compoundButton)) {
            Function2 checkedChangedListener = model.checkedChangedListener;
            if (checkedChangedListener != null) {
                // The key is read from the model when the toggle happens, not copied at bind time.
                checkedChangedListener.invoke(model.key, Boolean.valueOf(isChecked));
            }
        }
    }

    public final String getBottomDescription() {
        return this.bottomDescription;
    }

    public final Integer getIconResId() {
        return this.iconResId;
    }

    public final String getKey() {
        return this.key;
    }

    public final Function2 getCheckedChangedListener() {
        return this.checkedChangedListener;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setBottomDescription(String str) {
        this.bottomDescription = str;
    }

    public final void setIconResId(Integer num) {
        this.iconResId = num;
    }

    /**
     * Only the key is checked for null. Title, descriptions and icon accept null.
     */
    public final void setKey(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.key = str;
    }

    public final void setCheckedChangedListener(Function2 function2) {
        this.checkedChangedListener = function2;
    }

    public final void setChecked(boolean z) {
        this.checked = z;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    /**
     * Inner class holding the row's views. The fields are set only in bindView(View), and the getters are
     * meant for use after that call.
     */
    public final class SwitchHolder extends com.airbnb.epoxy.EpoxyHolder {
        /**
         * All these fields are set together by bindView(View).
         */
        public SwitchGuidelineBinding binding;
        public View itemView;
        public TextView tvTitle;
        public ImageView ivIcon;
        public TextView tvBottomDescription;
        public EufemiaSwitch swToggle;

        public SwitchHolder() {
        }

        @Override
        protected void bindView(View itemView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, StringLookup.get(14631));
            // Wraps the row view in SwitchGuidelineBinding, and every field below is taken from
            // it.
            SwitchGuidelineBinding bind = SwitchGuidelineBinding.bind(itemView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            setBinding(bind);
            ConstraintLayout root = getBinding().getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            setItemView(root);
            // firstText becomes tvTitle, image becomes ivIcon, secondText becomes
            // tvBottomDescription and toggle becomes swToggle.
            EufemiaTextView tvName = getBinding().firstText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvName, "tvName");
            setTvTitle(tvName);
            ImageView ivIcon = getBinding().image;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivIcon, "ivIcon");
            setIvIcon(ivIcon);
            EufemiaTextView tvNumber = getBinding().secondText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvNumber, "tvNumber");
            setTvBottomDescription(tvNumber);
            EufemiaSwitch swToggle = getBinding().toggle;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(swToggle, "swToggle");
            setSwToggle(swToggle);
        }

        public final SwitchGuidelineBinding getBinding() {
            SwitchGuidelineBinding switchGuidelineBinding = this.binding;
            if (switchGuidelineBinding != null) {
                return switchGuidelineBinding;
            }
            // Throws UninitializedPropertyAccessException naming the field, so the return after it
            // is never reached. The other getters follow the same rule.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final TextView getTvBottomDescription() {
            TextView textView = this.tvBottomDescription;
            if (textView != null) {
                return textView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvBottomDescription");
            return null;
        }

        public final View getItemView() {
            View view = this.itemView;
            if (view != null) {
                return view;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemView");
            return null;
        }

        public final ImageView getIvIcon() {
            ImageView imageView = this.ivIcon;
            if (imageView != null) {
                return imageView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ivIcon");
            return null;
        }

        public final EufemiaSwitch getSwToggle() {
            EufemiaSwitch eufemiaSwitch = this.swToggle;
            if (eufemiaSwitch != null) {
                return eufemiaSwitch;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("swToggle");
            return null;
        }

        public final TextView getTvTitle() {
            TextView textView = this.tvTitle;
            if (textView != null) {
                return textView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            return null;
        }

        public final void setBinding(SwitchGuidelineBinding switchGuidelineBinding) {
            // Each holder setter rejects null, so once bindView(View) has run, every getter
            // returns a view.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchGuidelineBinding, "<set-?>");
            this.binding = switchGuidelineBinding;
        }

        public final void setTvBottomDescription(TextView textView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.tvBottomDescription = textView;
        }

        public final void setItemView(View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.itemView = view;
        }

        public final void setIvIcon(ImageView imageView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.ivIcon = imageView;
        }

        public final void setSwToggle(EufemiaSwitch eufemiaSwitch) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eufemiaSwitch, "<set-?>");
            this.swToggle = eufemiaSwitch;
        }

        public final void setTvTitle(TextView textView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.tvTitle = textView;
        }
    }

    public final String getContentDescription() {
        return this.contentDescription;
    }

    public final void setContentDescription(String str) {
        this.contentDescription = str;
    }

    // Untyped entry point from the base model, delegates to bindView
    @Override
    public void bind(Object holder) {
        bindView((SwitchHolder) holder);
    }

    @Override
    protected int getDefaultLayout() {
        // The layout must provide the views that SwitchGuidelineBinding binds, or holder setup
        // fails.
        return R.layout.layout_switch_guideline;
    }

    // Holder-typed entry point from the base model, delegates to bindView
    @Override
    public void bind(com.airbnb.epoxy.EpoxyHolder holder) {
        bindView((SwitchHolder) holder);
    }

    public void bindView(SwitchHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getTvTitle().setText(this.title);
        // A null bottom description goes straight to setText, which TextView shows as empty text.
        holder.getTvBottomDescription().setText(this.bottomDescription);
        Integer num = this.iconResId;
        // With a null icon, the ImageView is not touched on this bind.
        if (num != null) {
            holder.getIvIcon().setImageResource(num.intValue());
        }
        // VISIBLE, forced on every bind.
        holder.getSwToggle().setVisibility(View.VISIBLE);
        // The checked state is set before the new listener is attached, while the previous
        // listener is still on the switch.
        holder.getSwToggle().setChecked(this.checked);
        // Each bind replaces the switch's listener with one tied to this model.
        holder.getSwToggle().setOnCheckedChangeListener((compoundButton, z) -> onCheckedChanged(this, compoundButton, z));
        View itemView = holder.getItemView();
        String str = this.contentDescription;
        if (str == null) {
            // A null content description becomes an empty string before it reaches the row view.
            str = "";
        }
        itemView.setContentDescription(str);
        // The icon is skipped, and the row's content
        // description speaks for the row.
        holder.getIvIcon().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
}
