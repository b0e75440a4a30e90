/*
 * Epoxy model holding a title, description, info text, icon resource id and a background flag,
 * built on HeaderTextModel. Builder setters call onMutation() and then a parent setter, and return
 * this for chaining; several write a parent field under a different name, as noted on each.
 * handlePreBind and handlePostBind both check that the model has not changed since it was added to
 * a controller. Unbind and visibility-state callbacks pass through onBind and
 * dispatchVisibilityStateChanged, which use super calls so they do not re-enter the overrides.
 * equals and hashCode cover the same fields in the same order.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

public class HeaderWithTextAndIconModel extends HeaderTextModel implements GeneratedModel, HeaderWithTextAndIconModelBuilder {
    /**
     * Optional callbacks, each invoked only when non-null; equals and hashCode look only at
     * whether each is null.
     */
    private OnModelUnboundListener<HeaderWithTextAndIconModel, Holder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener onModelVisibilityChangedListener;

    @Override
    public void addTo(EpoxyController modelCollector) {
        // Parent registration runs before addWithDebugValidation on the same controller.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        // The parent view is not read; a new Holder is returned on each call.
        return new Holder();
    }

    @Override
    public HeaderWithTextAndIconModel show(String description) {
        onMutation();
        // show writes the description field, which getDescription returns and toString prints as
        // description.
        super.setDescription(description);
        return this;
    }

    public void bindFallback(Holder holder, int position) {
        // Post-bind check: passes a message from StringLookup and the position to
        // validateStateHasNotChangedSinceAdded; the holder is not read.
        validateStateHasNotChangedSinceAdded(StringLookup.get(777), position);
    }

    public void bindChangedModelError(EpoxyViewHolder binding, Holder holder, int position) {
        // Pre-bind check with a fixed message; the binding and holder are not read.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public HeaderWithTextAndIconModel icon(Integer icon) {
        onMutation();
        // The Integer may be null; equals and hashCode treat a null icon as its own value, equal
        // only to another null.
        super.setIconResId(icon);
        return this;
    }

    @Override
    public HeaderWithTextAndIconModel id(long id) {
        // Returns this typed as HeaderWithTextAndIconModel so chained calls keep access to this
        // class's setters.
        super.id(id);
        return this;
    }

    @Override
    public HeaderWithTextAndIconModel accessibilityText(CharSequence accessibilityText) {
        // Sets the model id through the parent id(CharSequence) overload, not a text field; no
        // onMutation() call comes first.
        super.id(accessibilityText);
        return this;
    }

    @Override
    public HeaderWithTextAndIconModel description(String headerText) {
        onMutation();
        // description writes the info text field, which is read back through getInfoText.
        super.setInfoText(headerText);
        return this;
    }

    public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                          int visibleHeight, int visibleWidth, Holder holder) {
        // Calls the optional listener first, then the parent handler through super.
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener
                    .onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * Same order as visibility changes. It must call super.onVisibilityStateChanged to avoid re-entering through the onVisibilityStateChanged
     * override.
     */
    public void dispatchVisibilityStateChanged(int visibilityState, Holder holder) {
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public HeaderWithTextAndIconModel showDiagonalLineOverlay(boolean showDiagonalLineOverlay) {
        onMutation();
        // The overlay flag is stored as backgroundEnabled and read through getBackgroundEnabled.
        super.setBackgroundEnabled(showDiagonalLineOverlay);
        return this;
    }

    @Override
    public HeaderWithTextAndIconModel infoText(String infoText) {
        onMutation();
        // infoText writes the title field, which is read back through getTitle.
        super.setTitle(infoText);
        return this;
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        // Casts the untyped holder; a holder of another type throws ClassCastException.
        bindFallback((Holder) holder, position);
    }

    /**
     * Reached from unbind. Calls unbind on the parent first, then the unbound listener if one is set.
     */
    public void onBind(Holder holder) {
        super.unbind(holder);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // A HeaderTextModel that is not this class is never equal; the parent's fields must then
        // match before this class's fields are compared.
        if (!(o instanceof HeaderWithTextAndIconModel)) return false;
        if (!super.equals(o)) return false;
        HeaderWithTextAndIconModel that2 = (HeaderWithTextAndIconModel) o;
        // Listeners count only by presence, so two different non-null listeners still match.
        if ((onModelUnboundListener == null) != (that2.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that2.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that2.onModelVisibilityChangedListener == null)) {
            return false;
        }
        // Nullable fields match when both are null or equals holds; a single null is a mismatch.
        if (getTitle() != null ? !getTitle().equals(that2.getTitle()) : that2.getTitle() != null) {
            return false;
        }
        if (getDescription() != null ? !getDescription().equals(that2.getDescription()) : that2.getDescription() != null) {
            return false;
        }
        if (getInfoText() != null ? !getInfoText().equals(that2.getInfoText()) : that2.getInfoText() != null) {
            return false;
        }
        if (getIconResId() != null ? !getIconResId().equals(that2.getIconResId()) : that2.getIconResId() != null) {
            return false;
        }
        // The background flag is a plain boolean compared with !=.
        if (getBackgroundEnabled() != that2.getBackgroundEnabled()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals term by term; each step is 31 * result + term, so a parent hash of 2
        // becomes 62 after the constant 0 term.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getInfoText() != null ? getInfoText().hashCode() : 0);
        result = 31 * result + (getIconResId() != null ? getIconResId().hashCode() : 0);
        result = 31 * result + (getBackgroundEnabled() ? 1 : 0);
        return result;
    }


    @Override
    public void onVisibilityStateChanged(int visibilityState, Holder view) {
        // Routes into dispatchVisibilityStateChanged, which ends in the parent's handler.
        dispatchVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void unbind(Holder holder) {
        // Delegates all unbind work to onBind.
        onBind(holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder binding, Object holder, int position) {
        // Casts the untyped holder before the pre-bind check; a holder of another type throws
        // ClassCastException.
        bindChangedModelError(binding, (Holder) holder, position);
    }

    @Override
    public String toString() {
        // Labels use the builder names, so showDiagonalLineOverlay prints getBackgroundEnabled()
        // and icon prints getIconResId().
        return "HeaderWithTextAndIconModel_{"
                + "title=" + getTitle()
                + ", description=" + getDescription()
                + ", infoText=" + getInfoText()
                + ", icon=" + getIconResId()
                + ", showDiagonalLineOverlay=" + getBackgroundEnabled()
                + "}" + super.toString();
    }
}
