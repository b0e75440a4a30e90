/*
 * Epoxy model that shows a nested carousel: bind13 hands the stored EpoxyController to the
 * carousel view and attaches the pager indicator to it. The holder builds InvoiceCarouselBinding
 * once in bindView, and both bind overloads cast to ControllerHolder. Epoxy saves and restores
 * this item's view state because shouldSaveViewState returns true.
 */
package app.ui.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;

import app.constants2.AttributeIdsJ;

import app.ui.binding.InvoiceCarouselBinding;

public abstract class ControllerModel extends com.airbnb.epoxy.EpoxyModelWithHolder {
    private EpoxyController controller;
    
    public void bind13(@org.jetbrains.annotations.NotNull()
    ControllerModel.ControllerHolder holder) {
        InvoiceCarouselBinding binding = holder.getBinding();
        EpoxyController controller = this.controller;
        // A null controller skips setController, so the carousel keeps any controller it already
        // has; the indicator is attached either way.
        if (controller != null) {
            binding.invoiceCarousel.setController(controller);
        }
        // Runs on every bind, after any controller has been set.
        binding.pagerIndicator.attachToRecyclerView(binding.invoiceCarousel);
    }
    
    public ControllerModel() {
        super();
    }
    
    public final EpoxyController getController() {
        return controller;
    }
    
    public final void setController2(@org.jetbrains.annotations.Nullable()
    EpoxyController value) {
        this.controller = value;
    }
    
    @java.lang.Override()
    protected int getDefaultLayout() {
        return AttributeIdsJ.invoice_carousel;
    }
    
    @java.lang.Override()
    public boolean shouldSaveViewState() {
        // Returning true lets Epoxy keep view state, such as the carousel's scroll position, when
        // the item is recycled.
        return true;
    }
    
    @java.lang.Override()
    public void bind(java.lang.Object p0) {
        bind13((ControllerModel.ControllerHolder) p0);
    }
    
    @java.lang.Override()
    public void bind(@org.jetbrains.annotations.NotNull()
    com.airbnb.epoxy.EpoxyHolder holder) {
        bind13((ControllerModel.ControllerHolder) holder);
    }
    
    /**
     * Holder of ControllerModel
     **/
    public final class ControllerHolder extends com.airbnb.epoxy.EpoxyHolder {
        public InvoiceCarouselBinding binding;
        
        public ControllerHolder() {
            super();
        }
        
        public final InvoiceCarouselBinding getBinding() {
            return binding;
        }
        
        public final void setBinding(@org.jetbrains.annotations.NotNull()
        InvoiceCarouselBinding value) {
            binding = value;
        }
        
        @java.lang.Override()
        protected void bindView(@org.jetbrains.annotations.NotNull()
        View itemView) {
            // The views are bound once per holder; bind13 then reads them through getBinding.
            setBinding(InvoiceCarouselBinding.bind(itemView));
        }
    }
}
