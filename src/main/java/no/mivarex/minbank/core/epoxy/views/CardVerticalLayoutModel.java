/*
 * Epoxy model that creates a GridCarousel in code and pushes its settings onto it at bind time.
 * Setters store values in fields, and some also mark a bit in assignedFlags; the models list is
 * required, and addTo fails unless setModels ran. bindAll applies every setting and picks one
 * padding variant and one item-count setting by flag. bindChanges instead compares against the
 * previous model and calls only the setters whose values differ. equals and hashCode cover the
 * same values so Epoxy can detect changes made after the model was added.
 */
package no.mivarex.minbank.core.epoxy.views;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

import strings.StringLookup;

public class CardVerticalLayoutModel extends EpoxyModel
        implements GeneratedModel {
    /**
     * Bits read here: 3 and 4 choose numViewsToShowOnScreen or initialPrefetchItemCount, 5, 6 and
     * 7 choose paddingRes, paddingDp or padding, and 8 means models was set; nine bits cover
     * indices 0 to 8.
     */
    private final BitSet assignedFlags = new BitSet(9);
    private int spacingBetweenItems = 0;
    private int backgroundColorRes = 0;
    private boolean hasFixedSize = false;
    private float numViewsToShowOnScreen = 0.0f;
    private int initialPrefetchItemCount = 0;
    private int paddingRes = 0;
    /**
     * -1 until setPaddingDp runs; both bind paths still apply this default when no padding bit is
     * set.
     */
    private int paddingDp = -1;
    private Carousel.Padding padding = null;
    /**
     * Raw list, null until setModels stores a non-null one; compared with List.equals, so a
     * different list with equal elements in the same order counts as unchanged.
     */
    private List models;
    /**
     * Optional callbacks, null when unused; equals and hashCode only look at whether each is null.
     */
    private OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    /**
     * The listener gets this model and the view first and the visibility value last, before the
     * superclass handler runs.
     */
    public void dispatchVisibilityStateChanged(int percentVisible,
            GridCarousel object) {
        OnModelVisibilityStateChangedListener listener = visibilityStateChangedListener;
        if (listener != null)
            listener.onVisibilityStateChanged(this, object, percentVisible);
        // Calls super.onVisibilityStateChanged, not this class's onVisibilityStateChanged, which calls back here and would recurse.
        super.onVisibilityStateChanged(percentVisible, object);
    }

    public CardVerticalLayoutModel setPaddingDp(int paddingDp) {
        // The padding variants are exclusive; choosing dp clears the others
        this.assignedFlags.set(6);
        this.assignedFlags.clear(5);
        this.paddingRes = 0;
        this.assignedFlags.clear(7);
        this.padding = null;
        onMutation();
        this.paddingDp = paddingDp;
        return this;
    }

    /**
     * Has no flag bit: bindAll always applies the spacing, default 0, and bindChanges applies it
     * only when it differs from the previous model's value.
     */
    public CardVerticalLayoutModel setSpacingBetweenItems(int spacingBetweenItems) {
        onMutation();
        this.spacingBetweenItems = spacingBetweenItems;
        return this;
    }

    /**
     * The superclass unbind runs first, then the unbound listener receives this model and the
     * carousel.
     */
    public void unbindView(GridCarousel object) {
        super.unbind(object);
        OnModelUnboundListener listener = unboundListener;
        if (listener != null)
            listener.onModelUnbound(this, object);
        // clear() runs last, after the superclass unbind and the listener.
        object.clear();
    }

    /**
     * The required-models check comes after the model has been added and its hashCode recorded;
     * the error message is fetched with a fixed key.
     */
    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        addWithDebugValidation(holder);
        // models must have been set
        if (!this.assignedFlags.get(8)) {
            throw new IllegalStateException(StringLookup.a(14340));
        }
    }

    @Override
    public void bind(Object object) {
        bindAll((GridCarousel) object);
    }

    /**
     * Epoxy calls this form when it has the model previously bound to the same view, which lets
     * bindChanges skip setters whose values match.
     */
    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        bindChanges((GridCarousel) object, previousModel);
    }

    @Override
    protected int getDefaultLayout() {
        // The view is created in buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns its first argument unchanged, which Epoxy passes as the total span count, so the
     * carousel fills a whole row.
     */
    @Override
    public int getSpanSize(int width, int height, int position) {
        return width;
    }

    /**
     * A fixed 0 is returned instead of a layout id, since getDefaultLayout throws for this model.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        reportModelChangedDuringBind((GridCarousel) object, position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CardVerticalLayoutModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CardVerticalLayoutModel that = (CardVerticalLayoutModel) o;
        if ((this.unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (spacingBetweenItems != that.spacingBetweenItems) {
            return false;
        }
        if (backgroundColorRes != that.backgroundColorRes) {
            return false;
        }
        if (hasFixedSize != that.hasFixedSize) {
            return false;
        }
        // Float.compare, unlike ==, treats NaN as equal to itself and -0.0f as different from
        // 0.0f.
        if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
            return false;
        }
        if (initialPrefetchItemCount != that.initialPrefetchItemCount) {
            return false;
        }
        if (paddingRes != that.paddingRes) {
            return false;
        }
        if (paddingDp != that.paddingDp) {
            return false;
        }
        if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
            return false;
        }
        if (models != null ? !models.equals(that.models) : that.models != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + spacingBetweenItems;
        result = 31 * result + backgroundColorRes;
        result = 31 * result + (hasFixedSize ? 1 : 0);
        // Both 0.0f and -0.0f take the 0 branch because != compares numerically, so they hash
        // alike although equals tells them apart; any other value hashes by its bit pattern.
        result = 31 * result + (numViewsToShowOnScreen != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen) : 0);
        result = 31 * result + initialPrefetchItemCount;
        result = 31 * result + paddingRes;
        result = 31 * result + paddingDp;
        result = 31 * result + (padding != null ? padding.hashCode() : 0);
        result = 31 * result + (models != null ? models.hashCode() : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float traversal, float percentVisibleHeight, int percentVisibleWidth,
            int passedVisibleWidth, Object object) {
        dispatchVisibilityChanged(traversal, percentVisibleHeight, percentVisibleWidth, passedVisibleWidth, (GridCarousel) object);
    }

    @Override
    public void onVisibilityStateChanged(int percentVisible, Object object) {
        dispatchVisibilityStateChanged(percentVisible, (GridCarousel) object);
    }

    /**
     * Returning true makes Epoxy save and restore this view's state, such as its scroll position,
     * when it is recycled.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    @Override
    public void unbind(Object object) {
        unbindView((GridCarousel) object);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        reportModelChangedBeforeBind(holder, (GridCarousel) object, position);
    }

    public CardVerticalLayoutModel setBackgroundColorRes(int backgroundColorRes) {
        onMutation();
        this.backgroundColorRes = backgroundColorRes;
        return this;
    }

    public void bindAll(GridCarousel object) {
        // The superclass bind runs before any carousel setter.
        super.bind(object);
        // Only one padding setter runs, checked in the order bit 5, 6, 7; with none set, paddingDp
        // is applied with its -1 default.
        if (this.assignedFlags.get(5)) {
            object.setPaddingRes(paddingRes);
        } else if (this.assignedFlags.get(6)) {
            object.setPaddingDp(paddingDp);
        } else if (this.assignedFlags.get(7)) {
            object.setPadding(padding);
        } else {
            object.setPaddingDp(paddingDp);
        }
        object.setHasFixedSize(hasFixedSize);
        // Likewise only one of the two item-count setters runs, with numViewsToShowOnScreen
        // (default 0.0f) as the fallback.
        if (this.assignedFlags.get(3)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        } else if (this.assignedFlags.get(4)) {
            object.setInitialPrefetchItemCount(initialPrefetchItemCount);
        } else {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        }
        object.setBackgroundColorRes(backgroundColorRes);
        object.setModels(models);
        object.setSpacingBetweenItems(spacingBetweenItems);
    }

    public void bindChanges(GridCarousel object,
            EpoxyModel previousModel) {
        // A previous model of another type has nothing to diff against, so every setter runs.
        if (!(previousModel instanceof CardVerticalLayoutModel)) {
            bindAll(object);
            return;
        }
        CardVerticalLayoutModel that = (CardVerticalLayoutModel) previousModel;
        super.bind(object);
        if (this.assignedFlags.get(5)) {
            if (this.paddingRes != that.paddingRes) {
                object.setPaddingRes(paddingRes);
            }
        } else if (this.assignedFlags.get(6)) {
            if (this.paddingDp != that.paddingDp) {
                object.setPaddingDp(paddingDp);
            }
        } else if (this.assignedFlags.get(7)) {
            // If the previous model did not use bit 7, setPadding runs even when both padding
            // values are equal, because the view may hold a different padding variant.
            if (that.assignedFlags.get(7)) {
                if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
                    object.setPadding(padding);
                }
            } else {
                object.setPadding(padding);
            }
        } else if (that.assignedFlags.get(5) || that.assignedFlags.get(6)
                || that.assignedFlags.get(7)) {
            // Reached when this model has no padding bit but the previous one had; e.g. previous
            // paddingDp 16 with bit 6 set and current unset gives setPaddingDp(-1), resetting the
            // view to the default.
            object.setPaddingDp(paddingDp);
        }
        if (this.hasFixedSize != that.hasFixedSize) {
            object.setHasFixedSize(hasFixedSize);
        }
        if (this.assignedFlags.get(3)) {
            if (Float.compare(that.numViewsToShowOnScreen, numViewsToShowOnScreen) != 0) {
                object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
            }
        } else if (this.assignedFlags.get(4)) {
            if (this.initialPrefetchItemCount != that.initialPrefetchItemCount) {
                object.setInitialPrefetchItemCount(initialPrefetchItemCount);
            }
        } else if (that.assignedFlags.get(3) || that.assignedFlags.get(4)) {
            // Same reset for the item count: the previous model picked a count setting and this
            // one did not, so the 0.0f default is applied.
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen);
        }
        if (this.backgroundColorRes != that.backgroundColorRes) {
            object.setBackgroundColorRes(backgroundColorRes);
        }
        if (models != null ? !models.equals(that.models) : that.models != null) {
            object.setModels(models);
        }
        if (this.spacingBetweenItems != that.spacingBetweenItems) {
            object.setSpacingBetweenItems(spacingBetweenItems);
        }
    }

    /**
     * Width MATCH_PARENT and height WRAP_CONTENT; MarginLayoutParams lets the parent apply margins
     * to the carousel.
     */
    @Override
    public GridCarousel buildView(ViewGroup parent) {
        GridCarousel view = new GridCarousel(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public String toString() {
        return "CardVerticalLayoutModel_{"
                + "spacingBetweenItems_Int=" + spacingBetweenItems
                + ", backgroundColorRes_Int=" + backgroundColorRes
                + ", hasFixedSize_Boolean=" + hasFixedSize
                + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen
                + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount
                + ", paddingRes_Int=" + paddingRes
                + ", paddingDp_Int=" + paddingDp
                + ", padding_Padding=" + padding
                + ", models_List=" + models
                + "}"
                + super.toString();
    }

    public void reportModelChangedDuringBind(GridCarousel object, int newPosition) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", newPosition);
    }

    public void reportModelChangedBeforeBind(EpoxyViewHolder holder, GridCarousel object,
            int newPosition) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", newPosition);
    }

    @Override
    public CardVerticalLayoutModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Passes the CharSequence to the superclass id overload and, unlike the property setters, does
     * not call onMutation here.
     */
    public CardVerticalLayoutModel setIdentifier(CharSequence Indentifier) {
        super.id(Indentifier);
        return this;
    }

    public CardVerticalLayoutModel setModels(List<? extends EpoxyModel<?>> models) {
        // The null check runs before the flag is set, so a rejected call leaves the model
        // unchanged and addTo still fails.
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        this.assignedFlags.set(8);
        onMutation();
        this.models = models;
        return this;
    }

    /**
     * The four values reach the listener and then the superclass in the order received; the
     * superclass is called directly because onVisibilityChanged routes back into this method.
     */
    public void dispatchVisibilityChanged(float xvel, float yvel, int percentVisibleHeight,
            int passedVisibleHeight, GridCarousel object) {
        OnModelVisibilityChangedListener listener = visibilityChangedListener;
        if (listener != null)
            listener.onVisibilityChanged(this, object, xvel, yvel, percentVisibleHeight, passedVisibleHeight);
        super.onVisibilityChanged(xvel, yvel, percentVisibleHeight, passedVisibleHeight, object);
    }
}
