/*
 * Generated-model subclass of ExpandableTextModel that adds chainable setters, Epoxy's bind-time
 * state checks, listener dispatch and value-based equality. Each text setter calls onMutation and
 * then stores its argument through a parent setter with a different name, for example setTitle
 * through setCollapseText and setOnClick through setMessage. handlePreBind reaches
 * throwIfModelChanged before binding and handlePostBind reaches bindHolder after it; both call
 * validateStateHasNotChangedSinceAdded. Visibility events pass through the two handle methods,
 * which notify the optional listener before the parent, and unbind goes through notifyBound.
 * equals and hashCode use the same fields and count listeners only as present or absent.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

public class ExpandableTextModel_ extends ExpandableTextModel
		implements com.airbnb.epoxy.GeneratedModel, ButtonBuilder {
    /**
     * Read only in notifyBound, after super.unbind. equals and hashCode look only at whether it is
     * set.
     */
    private com.airbnb.epoxy.OnModelUnboundListener boundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    public void addTo(EpoxyController diffHelper) {
        // The parent's addTo runs first, then addWithDebugValidation runs on the same controller.
        super.addTo(diffHelper);
        addWithDebugValidation(diffHelper);
    }

    @Override
    public ExpandableTextModel_ setTitle(String collapseText) {
        // onMutation comes before every text change, so Epoxy's debug validation can catch a model
        // that was changed after being added to a controller.
        onMutation();
        super.setCollapseText(collapseText);
        return this;
    }

    @Override
    protected ExpandableTextModel.ExpandableTextHolder createNewHolder(ViewParent parent) {
        // Returns a new holder on every call; parent is not read.
        return new ExpandableTextModel.ExpandableTextHolder();
    }

    @Override
    public ExpandableTextModel_ setSubtitle(String expandText) {
        onMutation();
        super.setExpandText(expandText);
        return this;
    }

    public void bindHolder(ExpandableTextModel.ExpandableTextHolder holder, int position) {
        // Only the looked-up message and position reach the check; the holder is ignored.
        validateStateHasNotChangedSinceAdded(StringLookup.get(4859), position);
    }

    public void throwIfModelChanged(com.airbnb.epoxy.EpoxyViewHolder holder, ExpandableTextModel.ExpandableTextHolder previouslyBoundModel, int position) {
        // Neither holder nor previouslyBoundModel is read, so the check depends only on this
        // model's state and position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ExpandableTextModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Passes title and the description varargs straight to id. Description may be an empty array.
     */
    @Override
    public ExpandableTextModel_ setTexts(CharSequence title, CharSequence... description) {
        // Unlike the text setters, this calls no onMutation and changes no text field, only the
        // model id.
        super.id(title, description);
        return this;
    }

    @Override
    public ExpandableTextModel_ setOnClick(String expandText) {
        onMutation();
        super.setMessage(expandText);
        return this;
    }

    /**
     * Notifies visibilityChangedListener, if one is set, with this model and the holder, then
     * passes the same values to the parent.
     */
    public void handleVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalVisibleHeight, int totalVisibleWidth, ExpandableTextModel.ExpandableTextHolder holder) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalVisibleHeight, totalVisibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalVisibleHeight, totalVisibleWidth, holder);
    }

    public void handleVisibilityStateChanged(int visibilityState, ExpandableTextModel.ExpandableTextHolder holder) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public ExpandableTextModel_ setIconName(String title) {
        onMutation();
        super.setTitle5(title);
        return this;
    }

    @Override
    public ExpandableTextModel_ setIconRes(Integer trimLength) {
        onMutation();
        super.setTrimLength2(trimLength);
        return this;
    }

    @Override
    public void handlePostBind(Object _dataBindingModel, int position) {
        // The cast throws ClassCastException for any object that is not an ExpandableTextHolder.
        bindHolder((ExpandableTextHolder) _dataBindingModel, position);
    }

    /**
     * super.unbind runs before the optional bound listener; unbind routes here.
     */
    public void notifyBound(ExpandableTextHolder holder) {
        super.unbind(holder);
        if (boundListener != null) {
            boundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object _other) {
        // The checks run in this order: identity, type, the parent's equals, listener presence,
        // then the five text and length fields.
        if (_other == this) {
            return true;
        }
        if (!(_other instanceof ExpandableTextModel_)) {
            return false;
        }
        if (!super.equals(_other)) {
            return false;
        }
        ExpandableTextModel_ that = (ExpandableTextModel_) _other;
        // Listeners count only by presence, so two models with different non-null listeners still
        // compare equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // Null-safe comparison: two nulls match, while one null against a value does not.
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
            return false;
        }
        if (getExpandText() != null ? !getExpandText().equals(that.getExpandText()) : that.getExpandText() != null) {
            return false;
        }
        if (getCollapseText() != null ? !getCollapseText().equals(that.getCollapseText()) : that.getCollapseText() != null) {
            return false;
        }
        if (getTrimLength() != null ? !getTrimLength().equals(that.getTrimLength()) : that.getTrimLength() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals, so equal models hash alike. With no listeners and all five fields null,
        // each of the nine steps multiplies by 31 and adds 0, giving super.hashCode() times 31 to
        // the ninth power, wrapped to int.
        int _result = super.hashCode();
        _result = 31 * _result + 0;
        _result = 31 * _result + (boundListener != null ? 1 : 0);
        _result = 31 * _result + (visibilityStateChangedListener != null ? 1 : 0);
        _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
        _result = 31 * _result + (getTitle() != null ? getTitle().hashCode() : 0);
        _result = 31 * _result + (getMessage() != null ? getMessage().hashCode() : 0);
        _result = 31 * _result + (getExpandText() != null ? getExpandText().hashCode() : 0);
        _result = 31 * _result + (getCollapseText() != null ? getCollapseText().hashCode() : 0);
        _result = 31 * _result + (getTrimLength() != null ? getTrimLength().hashCode() : 0);
        return _result;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalVisibleHeight, int totalVisibleWidth, Object previouslyBoundModel) {
        // The untyped overloads cast to ExpandableTextHolder and take the same path as the typed
        // ones.
        handleVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalVisibleHeight, totalVisibleWidth, (ExpandableTextModel.ExpandableTextHolder) previouslyBoundModel);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object previouslyBoundModel) {
        handleVisibilityStateChanged(visibilityState, (ExpandableTextModel.ExpandableTextHolder) previouslyBoundModel);
    }

    @Override
    public void unbind(Object holder) {
        // Dispatches to notifyBound, which runs the parent's unbind and then the listener call.
        notifyBound((ExpandableTextHolder) holder);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object previouslyBoundModel, int position) {
        throwIfModelChanged(holder, (ExpandableTextModel.ExpandableTextHolder) previouslyBoundModel, position);
    }

    @Override
    public String toString() {
        // Lists the five fields that equals reads, leaves out the listeners, and appends the
        // parent's toString.
        return "ExpandableTextModel_{" +
                "title=" + getTitle() +
                ", infoMessage=" + getMessage() +
                ", expandButtonText=" + getExpandText() +
                ", collapseButtonText=" + getCollapseText() +
                ", trimLength=" + getTrimLength() +
                "}" +
                super.toString();
    }

    /**
     * Goes through handleVisibilityChanged so the listener runs first. That handler calls
     * super.onVisibilityChanged, so this override is not re-entered.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalVisibleHeight, int totalVisibleWidth, com.airbnb.epoxy.EpoxyHolder holder) {
        handleVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalVisibleHeight, totalVisibleWidth, (ExpandableTextHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, com.airbnb.epoxy.EpoxyHolder holder) {
        handleVisibilityStateChanged(visibilityState, (ExpandableTextHolder) holder);
    }
}
