/*
 * Epoxy model that builds a CarouselView in code and pushes its settings and nested models onto
 * it. Builder-style setters store values in fields and mark them in assignedFlags. addTo requires
 * that models were set. The bind methods read the flags to choose among options that exclude each
 * other. bindAll applies every setting to a view, while bindChanges compares with the previous
 * model and calls only the setters whose values differ. Equality and hashing cover each setting
 * plus whether each listener is present, so Epoxy's diffing rebinds when any of them changes.
 */
package no.mivarex.minbank.common.view.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

import strings.StringLookup;

/**
 * Epoxy model for a {@link CarouselView}.
 * <p>
 * Bit 0 of the assigned flags marks that models were set, bits 4 to 6 select which padding
 * attribute is applied and bits 2 and 3 select how the item count on screen is configured.
 */
public abstract class DnbCarouselModel extends EpoxyModel implements GeneratedModel {
    /**
     * One bit per assignable option. A bit that no setter has set reads false, which sends bindAll
     * into its fallback branches.
     */
    private final BitSet assignedFlags = new BitSet(7);
    private OnModelUnboundListener bindListener;
    private OnModelVisibilityStateChangedListener visibilityChangedListener;
    private OnModelVisibilityChangedListener visibilityStateChangedListener;
    private List models;
    private boolean hasFixedSize_Boolean = false;
    private float numViewsToShowOnScreen_Float = 0.0F;
    private int initialPrefetchItemCount_Int = 0;
    private int paddingRes_Int = 0;
    /**
     * This -1 is what bindAll and bindChanges pass to setPaddingDp when no padding option is
     * assigned. padding() also resets it to -1.
     */
    private int paddingDp_Int = -1;
    private Carousel.Padding padding_Padding = null;

    /**
     * Choosing a Padding object clears bits 4 and 5 and resets their values, so bit 6 is the only
     * padding option left set. onMutation runs before the field changes, which lets Epoxy reject a
     * change once the model has been added to a controller.
     */
    public DnbCarouselModel padding(Carousel.Padding padding) {
        assignedFlags.set(6);
        this.assignedFlags.clear(4);
        this.paddingRes_Int = 0;
        this.assignedFlags.clear(5);
        this.paddingDp_Int = -1;
        this.onMutation();
        this.padding_Padding = padding;
        return this;
    }

    @Override
    public DnbCarouselModel id(long id) {
        super.id(id);
        return this;
    }

    public DnbCarouselModel withCharSequenceId(CharSequence id) {
        super.id(id);
        return this;
    }

    public DnbCarouselModel withModels(List models) {
        // Nested models are required. Null is rejected here rather than failing later when the
        // carousel is bound.
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        } else {
            this.assignedFlags.set(0);
            this.onMutation();
            this.models = models;
            return this;
        }
    }

    /**
     * Reached through unbind. It runs the base unbind, then the optional unbound listener, then
     * clears the carousel so the recycled view drops its nested models.
     */
    public void bindView(CarouselView view) {
        super.unbind(view);
        OnModelUnboundListener listener = this.bindListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }

        view.clear();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        // Bit 0 is set only by withModels. A model added without nested models therefore fails
        // with IllegalStateException as it is added.
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException(StringLookup.lookup(14405));
        }
    }

    @Override
    protected int getDefaultLayout() {
        // The view comes from buildView, so any code path that asks for a layout resource fails
        // here.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans the whole row in a grid. For example, with 3 total spans this returns 3, so the
        // carousel takes the full width at every position.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // After binding, checks that the model's state did not change while the bind ran.
        this.bindWithPosition((CarouselView)object, position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof DnbCarouselModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            DnbCarouselModel other = (DnbCarouselModel)o;
            boolean thisIsNull;
            // Listeners are compared only by presence, not identity. Replacing one listener with
            // another leaves two models equal, which matches hashCode adding 1 or 0 per listener.
            if (this.bindListener == null) {
                thisIsNull = true;
            } else {
                thisIsNull = false;
            }

            boolean otherIsNull;
            if (other.bindListener == null) {
                otherIsNull = true;
            } else {
                otherIsNull = false;
            }

            if (thisIsNull != otherIsNull) {
                return false;
            } else {
                if (this.visibilityChangedListener == null) {
                    thisIsNull = true;
                } else {
                    thisIsNull = false;
                }

                if (other.visibilityChangedListener == null) {
                    otherIsNull = true;
                } else {
                    otherIsNull = false;
                }

                if (thisIsNull != otherIsNull) {
                    return false;
                } else {
                    if (this.visibilityStateChangedListener == null) {
                        thisIsNull = true;
                    } else {
                        thisIsNull = false;
                    }

                    if (other.visibilityStateChangedListener == null) {
                        otherIsNull = true;
                    } else {
                        otherIsNull = false;
                    }

                    if (thisIsNull != otherIsNull) {
                        return false;
                    } else {
                        // Null-safe list comparison: breaking out of the labelled block means the
                        // lists match, and falling through returns false.
                        modelsEqual: {
                            List models = this.models;
                            if (models != null) {
                                if (models.equals(other.models)) {
                                    break modelsEqual;
                                }
                            } else if (other.models == null) {
                                break modelsEqual;
                            }

                            return false;
                        }

                        if (this.hasFixedSize_Boolean != other.hasFixedSize_Boolean) {
                            return false;
                        } else if (Float.compare(other.numViewsToShowOnScreen_Float, this.numViewsToShowOnScreen_Float) != 0) {
                            return false;
                        } else if (this.initialPrefetchItemCount_Int != other.initialPrefetchItemCount_Int) {
                            return false;
                        } else if (this.paddingRes_Int != other.paddingRes_Int) {
                            return false;
                        } else if (this.paddingDp_Int != other.paddingDp_Int) {
                            return false;
                        } else {
                            Carousel.Padding padding = this.padding_Padding;
                            if (padding != null) {
                                return padding.equals(other.padding_Padding);
                            } else {
                                return other.padding_Padding == null;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds each field in as result * 31 + value, in the same order that equals checks them.
        // Each listener adds 1 if set and 0 if not.
        int result = ((((super.hashCode() * 31 + 0) * 31 + (this.bindListener != null ? 1 : 0)) * 31
                + (this.visibilityChangedListener != null ? 1 : 0)) * 31
                + (this.visibilityStateChangedListener == null ? 0 : 1)) * 31;
        List models = this.models;
        result = ((result + (models != null ? models.hashCode() : 0)) * 31 + (this.hasFixedSize_Boolean ? 1 : 0)) * 31;
        float numViews = this.numViewsToShowOnScreen_Float;
        // 0.0F adds 0, and any other value adds its raw bits. For example, 1.5F adds 0x3FC00000.
        result = ((((result + (numViews != 0.0F ? Float.floatToIntBits(numViews) : 0)) * 31
                + this.initialPrefetchItemCount_Int) * 31 + this.paddingRes_Int) * 31 + this.paddingDp_Int) * 31;
        Carousel.Padding padding = this.padding_Padding;
        return result + (padding != null ? padding.hashCode() : 0);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible, Object view) {
        // The view is cast to CarouselView, so a view of any other type fails with
        // ClassCastException.
        this.dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, (CarouselView)view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object view) {
        this.dispatchVisibilityStateChanged(visibilityState, (CarouselView)view);
    }

    @Override
    public boolean shouldSaveViewState() {
        // Returning true makes Epoxy save and restore the carousel's view state, such as its
        // scroll position, when the view is recycled and bound again.
        return true;
    }

    @Override
    public void unbind(Object view) {
        // Unbinding is carried out by bindView, which runs the listener and clears the view.
        this.bindView((CarouselView)view);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        this.bindWithHolder(holder, (CarouselView)object, position);
    }

    public void bindAll(CarouselView view) {
        super.bind(view);
        int value;
        // Padding precedence is resource, then dp, then the Padding object. With none assigned,
        // setPaddingDp receives paddingDp_Int, which is -1 unless changed.
        if (this.assignedFlags.get(4)) {
            value = this.paddingRes_Int;
            view.setPaddingRes(value);
        } else if (this.assignedFlags.get(5)) {
            value = this.paddingDp_Int;
            view.setPaddingDp(value);
        } else if (this.assignedFlags.get(6)) {
            Carousel.Padding padding = this.padding_Padding;
            view.setPadding(padding);
        } else {
            value = this.paddingDp_Int;
            view.setPaddingDp(value);
        }

        boolean hasFixedSize = this.hasFixedSize_Boolean;
        view.setHasFixedSize(hasFixedSize);
        // Bit 2 selects the views-on-screen count and bit 3 selects the prefetch count. With
        // neither set, setNumViewsToShowOnScreen receives the field's default of 0.0F.
        if (this.assignedFlags.get(2)) {
            view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
        } else if (this.assignedFlags.get(3)) {
            value = this.initialPrefetchItemCount_Int;
            view.setInitialPrefetchItemCount(value);
        } else {
            view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
        }

        view.setModels(this.models);
    }

    public void bindChanges(CarouselView view, EpoxyModel previousModel) {
        // A previous model of another type cannot be compared field by field, so every setting is
        // applied.
        if (!(previousModel instanceof DnbCarouselModel)) {
            this.bindAll(view);
        } else {
            DnbCarouselModel previous = (DnbCarouselModel)previousModel;
            super.bind(view);
            int value;
            if (this.assignedFlags.get(4)) {
                value = this.paddingRes_Int;
                if (value != previous.paddingRes_Int) {
                    view.setPaddingRes(value);
                }
            } else if (this.assignedFlags.get(5)) {
                value = this.paddingDp_Int;
                if (value != previous.paddingDp_Int) {
                    view.setPaddingDp(value);
                }
            } else if (this.assignedFlags.get(6)) {
                // If the previous model also used a Padding object, the two are compared
                // null-safely and applied only on change. Otherwise the view's padding came from
                // another source, so it is set unconditionally.
                if (previous.assignedFlags.get(6)) {
                    Carousel.Padding padding = this.padding_Padding;
                    if (padding != null) {
                        if (!padding.equals(previous.padding_Padding)) {
                            view.setPadding(this.padding_Padding);
                        }
                    } else if (previous.padding_Padding != null) {
                        view.setPadding(this.padding_Padding);
                    }
                } else {
                    view.setPadding(this.padding_Padding);
                }
            } else if (previous.assignedFlags.get(4) || previous.assignedFlags.get(5) || previous.assignedFlags.get(6)) {
                view.setPaddingDp(this.paddingDp_Int);
            }

            boolean hasFixedSize = this.hasFixedSize_Boolean;
            if (hasFixedSize != previous.hasFixedSize_Boolean) {
                view.setHasFixedSize(hasFixedSize);
            }

            if (this.assignedFlags.get(2)) {
                // Calls the setter only when the count changed. For example, 2.5F after 2.5F makes
                // no call, and 2.5F after 3.0F does.
                if (Float.compare(previous.numViewsToShowOnScreen_Float, this.numViewsToShowOnScreen_Float) != 0) {
                    view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
                }
            } else if (this.assignedFlags.get(3)) {
                value = this.initialPrefetchItemCount_Int;
                if (value != previous.initialPrefetchItemCount_Int) {
                    view.setInitialPrefetchItemCount(value);
                }
            } else if (previous.assignedFlags.get(2) || previous.assignedFlags.get(3)) {
                view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
            }

            List models = this.models;
            List previousModels = previous.models;
            // The nested models are pushed only when the lists differ by equals. A new but equal
            // list leaves the inner carousel untouched.
            if (models != null) {
                if (!models.equals(previousModels)) {
                    view.setModels(this.models);
                }
            } else if (previousModels != null) {
                view.setModels(this.models);
            }

        }
    }

    @Override
    public CarouselView buildView(ViewGroup parent) {
        CarouselView view = new CarouselView(parent.getContext());
        // The carousel fills the parent's width and takes the height of its items.
        // MarginLayoutParams lets margins be applied to it later.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    public void bindWithPosition(CarouselView view, int position) {
        // Compares the model's current state with the state recorded when it was added, and fails
        // with this message if something changed it during the bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        return "DnbCarouselModel_{models_List=" + this.models + ", hasFixedSize_Boolean=" + this.hasFixedSize_Boolean + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen_Float + ", initialPrefetchItemCount_Int=" + this.initialPrefetchItemCount_Int + ", paddingRes_Int=" + this.paddingRes_Int + ", paddingDp_Int=" + this.paddingDp_Int + ", padding_Padding=" + this.padding_Padding + "}" + super.toString();
    }

    public void bindWithHolder(EpoxyViewHolder holder, CarouselView view, int position) {
        // Runs before binding and fails with this message if a setter changed the model after it
        // was added to the controller.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible, CarouselView view) {
        // The optional listener runs first, then the base class handler, so both see each
        // visibility change.
        OnModelVisibilityChangedListener listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, view);
    }

    public void dispatchVisibilityStateChanged(int visibilityState, CarouselView view) {
        // As with dispatchVisibilityChanged, the optional listener is called before the base class
        // handler.
        OnModelVisibilityStateChangedListener listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, view);
    }
}
