/*
 * Wraps the two-box text model for an Epoxy controller. Setters call onMutation before writing,
 * which lets Epoxy detect changes made after the model was added, and the pre-bind and post-bind
 * hooks then check that the state is unchanged. Visibility and unbind callbacks are forwarded to
 * optional listeners and to the parent. equals and hashCode cover the four box texts, the padding
 * and whether each listener is set.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

public class DoubleBoxModel extends TwoBoxTextModel implements com.airbnb.epoxy.GeneratedModel {

    /**
     * Each listener is optional. Callbacks skip it when it is null, and equals and hashCode count
     * only whether it is set.
     */
    private com.airbnb.epoxy.OnModelUnboundListener boundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityStateListener;

    @Override
    public void addTo(EpoxyController holders) {
        super.addTo(holders);
        addWithDebugValidation(holders);
    }

    /**
     * Marks the model as mutated, then stores the value through the parent's setBox1Label, so it
     * ends up in the slot that getBox1Label reads.
     */
    public DoubleBoxModel setBox1Title2(String box1Title2) {
        onMutation();
        super.setBox1Label(box1Title2);
        return this;
    }

    /**
     * Same pattern as above; the value lands in the slot that getBox1Title reads.
     */
    public DoubleBoxModel setBox1Label2(String box1Label2) {
        onMutation();
        super.setBox1Title(box1Label2);
        return this;
    }

    /**
     * Same pattern; the value lands in the slot that getBox2Label reads.
     */
    public DoubleBoxModel setBox2Title2(String box2Title2) {
        onMutation();
        super.setBox2Label(box2Title2);
        return this;
    }

    /**
     * Same pattern; the value lands in the slot that getBox2Title reads.
     */
    public DoubleBoxModel setBox2Label2(String box2Label2) {
        onMutation();
        super.setBox2Title(box2Label2);
        return this;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // Runs after binding and throws through validateStateHasNotChangedSinceAdded if the model
        // changed after it was added.
        bindHolder((TwoBoxTextHolder) object, position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object object, int position) {
        // Runs before binding. The view holder argument is passed on, but the check does not use
        // it.
        verifyModelUnchanged(viewHolder, (TwoBoxTextHolder) object, position);
    }

    @Override
    protected TwoBoxTextModel.TwoBoxTextHolder createNewHolder(ViewParent parent) {
        return new TwoBoxTextModel.TwoBoxTextHolder();
    }

    public void bindHolder(TwoBoxTextModel.TwoBoxTextHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.lookup(2552), position);
    }

    public void verifyModelUnchanged(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, TwoBoxTextModel.TwoBoxTextHolder twoBoxTextHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public DoubleBoxModel id(long longId) {
        super.id(longId);
        return this;
    }

    /**
     * Same chaining reason as id(long). The values are forwarded unchanged.
     */
    public DoubleBoxModel setSpacing(Number... spacings) {
        // Passes the numbers to the parent's id(Number...), which derives the model id from them.
        super.id(spacings);
        return this;
    }

    /**
     * If a listener is set, it hears the change before the parent's own handler runs.
     */
    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int offsetHeight, int offsetWidth, TwoBoxTextModel.TwoBoxTextHolder view) {
        com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityStateListener = this.visibilityStateListener;
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, offsetHeight, offsetWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, offsetHeight, offsetWidth, view);
    }

    public void notifyVisibilityStateChanged(int visibilityState, TwoBoxTextModel.TwoBoxTextHolder view) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener = this.visibilityListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Stores the value through the parent's single padding setter; toString labels this value
     * paddingTop.
     */
    public DoubleBoxModel setPaddingTop(int paddingTop) {
        this.onMutation();
        super.setPadding(paddingTop);
        return this;
    }

    @Override
    public void unbind(TwoBoxTextModel.TwoBoxTextHolder holder) {
        // Unbinding goes through notifyBoundChanged, so the listener always runs after the
        // parent's unbind.
        this.notifyBoundChanged(holder);
    }

    public void notifyBoundChanged(TwoBoxTextModel.TwoBoxTextHolder holder) {
        // The parent unbind runs first, so the listener is told only after the holder has been
        // released.
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int offsetHeight, int offsetWidth, TwoBoxTextModel.TwoBoxTextHolder view) {
        this.notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, offsetHeight, offsetWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TwoBoxTextModel.TwoBoxTextHolder view) {
        this.notifyVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof DoubleBoxModel)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            DoubleBoxModel that = (DoubleBoxModel) object;
            that.getClass();
            // Two models whose listeners are different instances still compare equal here, as long
            // as both have one set.
            if ((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
                return false;
            } else if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
                return false;
            } else if (this.getBox1Title() != null) {
                if (!this.getBox1Title().equals(that.getBox1Title())) {
                    return false;
                }
            } else if (that.getBox1Title() != null) {
                return false;
            }

            if (this.getBox1Label() != null) {
                if (!this.getBox1Label().equals(that.getBox1Label())) {
                    return false;
                }
            } else if (that.getBox1Label() != null) {
                return false;
            }

            if (this.getBox2Title() != null) {
                if (!this.getBox2Title().equals(that.getBox2Title())) {
                    return false;
                }
            } else if (that.getBox2Title() != null) {
                return false;
            }

            if (this.getBox2Label() != null) {
                if (!this.getBox2Label().equals(that.getBox2Label())) {
                    return false;
                }
            } else if (that.getBox2Label() != null) {
                return false;
            }

            // Padding is an int, so == compares the exact value.
            return this.getPadding() == that.getPadding();
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Multiplies by 31 and adds 0, which changes the value without bringing in any field.
        result = 31 * result + 0;
        // Each listener adds 1 or 0, matching equals, which compares only presence. Equal models
        // therefore get equal hashes.
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (this.getBox1Title() != null ? this.getBox1Title().hashCode() : 0);
        result = 31 * result + (this.getBox1Label() != null ? this.getBox1Label().hashCode() : 0);
        result = 31 * result + (this.getBox2Title() != null ? this.getBox2Title().hashCode() : 0);
        result = 31 * result + (this.getBox2Label() != null ? this.getBox2Label().hashCode() : 0);
        result = 31 * result + this.getPadding();
        return result;
    }

    @Override
    public String toString() {
        // Appends the parent's toString after this class's field list.
        return "DoubleBoxModel_{box1Title=" + this.getBox1Title() + ", box1Label=" + this.getBox1Label() + ", box2Title=" + this.getBox2Title() + ", box2Label=" + this.getBox2Label() + ", paddingTop=" + this.getPadding() + "}" + super.toString();
    }
}
