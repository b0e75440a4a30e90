/*
 * Epoxy model for a clickable alert row. bind14 writes the text into the message view, routes
 * clicks on the whole item to the optional listener, and, when withMargins is set, gives the alert
 * container new full-width layout params with a margin on every side. The holder resolves its
 * three views once through IconTextBinding in bindView, and both bind overloads cast to
 * AlertHolder before reaching bind14. unbind removes the click listener again.
 */
package app.ui.models;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.AttributeIdsJ;

import app.ui.binding.IconTextBinding;

import kotlin.jvm.functions.Function0;

import strings.StringLookup;

public abstract class AlertModel extends com.airbnb.epoxy.EpoxyModelWithHolder {
    private boolean withMargins;
    /**
     * Defaults to a looked-up string until setText4 replaces it; bind14 copies whatever value is
     * held at bind time.
     */
    private java.lang.String text = StringLookup.get(7505);
    /**
     * May stay null; onClick checks it, so a click with no listener does nothing.
     */
    private Function0 listener;
    
    public void bind14(@org.jetbrains.annotations.NotNull()
    AlertModel.AlertHolder holder) {
        holder.getAlertMessage().setText(text);
        // Each bind replaces the item's previous click listener, so a recycled view only calls the
        // model bound last.
        holder.getItemView().setOnClickListener(it -> onClick(this, it));
        // When withMargins is false, the container's current layout params are left as they are.
        if (withMargins) {
            // MATCH_PARENT width and WRAP_CONTENT height. These params replace
            // alertItem's existing ones.
            ViewGroup.MarginLayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 16dp on every side
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, holder.getItemView().getResources().getDisplayMetrics());
            // With a display density of 2.0, applyDimension returns 32.0 and margin is 32 px; the
            // int cast drops fractions, so a density of 1.5 gives 24 px.
            params.setMargins(margin, margin, margin, margin);
            holder.getAlertItem().setLayoutParams(params);
        }
    }
    
    public AlertModel() {
        super();
    }
    
    public final boolean getWithMargins() {
        return withMargins;
    }
    
    public final void setWithMargins(boolean value) {
        withMargins = value;
    }
    
    public final java.lang.String getText() {
        return text;
    }
    
    public final void setText4(@org.jetbrains.annotations.NotNull()
    java.lang.String value) {
        text = value;
    }
    
    public final Function0 getListener() {
        return listener;
    }
    
    public final void setListener(@org.jetbrains.annotations.Nullable()
    Function0 value) {
        listener = value;
    }
    
    @java.lang.Override()
    protected int getDefaultLayout() {
        return AttributeIdsJ.icon_text;
    }
    
    public void unbind(@org.jetbrains.annotations.NotNull()
    AlertModel.AlertHolder holder) {
        // Clearing the listener stops a recycled item view from calling into this model after it
        // is unbound.
        holder.getItemView().setOnClickListener(null);
    }
    
    @java.lang.Override()
    public void bind(java.lang.Object holder) {
        // The cast throws ClassCastException for any holder that is not an AlertHolder, in this
        // overload and the one below.
        bind14((AlertModel.AlertHolder) holder);
    }
    
    @java.lang.Override()
    public void bind(@org.jetbrains.annotations.NotNull()
    com.airbnb.epoxy.EpoxyHolder holder) {
        bind14((AlertModel.AlertHolder) holder);
    }
    
    /**
     * The listener is read when the click happens, not when bind14 ran, so a setListener call
     * after binding still takes effect.
     */
    private static final void onClick(AlertModel this$0, android.view.View it) {
        Function0 listener = this$0.listener;
        if (listener != null) {
            listener.invoke();
        }
    }
    
    /**
     * Holder of AlertModel
     **/
    public final class AlertHolder extends com.airbnb.epoxy.EpoxyHolder {
        public android.view.View itemView;
        public androidx.constraintlayout.widget.ConstraintLayout alertItem;
        public no.mivarex.eufemia.library.widget.EufemiaTextView alertMessage;
        
        public AlertHolder() {
            super();
        }
        
        public final android.view.View getItemView() {
            return itemView;
        }
        
        public final void setItemView(@org.jetbrains.annotations.NotNull()
        android.view.View value) {
            itemView = value;
        }
        
        public final androidx.constraintlayout.widget.ConstraintLayout getAlertItem() {
            return alertItem;
        }
        
        public final void setAlertItem(@org.jetbrains.annotations.NotNull()
        androidx.constraintlayout.widget.ConstraintLayout value) {
            alertItem = value;
        }
        
        public final no.mivarex.eufemia.library.widget.EufemiaTextView getAlertMessage() {
            return alertMessage;
        }
        
        public final void setAlertMessage(@org.jetbrains.annotations.NotNull()
        no.mivarex.eufemia.library.widget.EufemiaTextView value) {
            alertMessage = value;
        }
        
        @java.lang.Override()
        protected void bindView(@org.jetbrains.annotations.NotNull()
        android.view.View itemView) {
            // Binds the item view once and caches the root, content layout and label, so each
            // bind14 call reuses them instead of looking them up.
            IconTextBinding binding = IconTextBinding.bind(itemView);
            ConstraintLayout root = binding.getRoot();
            setItemView(root);
            ConstraintLayout clAlert = binding.contentLayout;
            setAlertItem(clAlert);
            EufemiaTextView tvAlertMessage = binding.labelText;
            setAlertMessage(tvAlertMessage);
        }
    }
}
