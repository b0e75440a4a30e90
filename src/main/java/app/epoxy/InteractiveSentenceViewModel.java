/*
 * Concrete Epoxy model for the interactive sentence, adding validation, listener forwarding and
 * value-based equality to InteractiveSentenceBaseModel. Chainable setters call onMutation before
 * storing through the base setters. addTo registers the model for debug validation, and the
 * pre-bind and post-bind hooks check that nothing changed since it was added. Untyped unbind and
 * visibility callbacks are cast to the base Holder and routed to typed overloads, which notify
 * optional listeners after or before the base class.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import strings.StringLookup;

public class InteractiveSentenceViewModel extends InteractiveSentenceBaseModel implements
        GeneratedModel,
        InteractiveSentenceModelBuilder {
    /**
     * Only their presence affects equals and hashCode; when set they receive unbind and visibility
     * events.
     */
    private OnModelUnboundListener boundListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    public void bindHolder(InteractiveSentenceBaseModel.Holder holder, int position) {
        // Post-bind check that the model still matches its state when added, reported with the
        // looked-up message.
        validateStateHasNotChangedSinceAdded(StringLookup.get(13241), position);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        bindHolder((InteractiveSentenceBaseModel.Holder) object, position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected InteractiveSentenceBaseModel.Holder createNewHolder(ViewParent parent) {
        return new InteractiveSentenceBaseModel.Holder();
    }

    @Override
    public void onVisibilityChanged(float totalOverlap, float height, int bottomOffset, int maxHeight, Object object) {
        onVisibilityChanged(totalOverlap, height, bottomOffset, maxHeight, (InteractiveSentenceBaseModel.Holder) object);
    }

    public void onModelChangedBeforeBind(EpoxyViewHolder viewHolder, InteractiveSentenceBaseModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void onVisibilityStateChanged(int state, Object object) {
        onVisibilityStateChanged(state, (InteractiveSentenceBaseModel.Holder) object);
    }

    @Override
    public void unbind(Object object) {
        onUnbind((InteractiveSentenceBaseModel.Holder) object);
    }

    @Override
    public InteractiveSentenceViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public InteractiveSentenceViewModel summary(CharSequence summary) {
        super.id(summary);
        return this;
    }

    @Override
    public InteractiveSentenceViewModel entries(List entries) {
        // onMutation runs before the list is stored; the list is kept as given, not copied.
        onMutation();
        super.setEntries(entries);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InteractiveSentenceViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        InteractiveSentenceViewModel that = (InteractiveSentenceViewModel) obj;
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (getParagraph() != null ? !getParagraph().equals(that.getParagraph()) : that.getParagraph() != null) {
            return false;
        }
        // List.equals compares element by element in order, so the same entries in another order
        // are not equal; null matches only null.
        return getEntries() != null ? getEntries().equals(that.getEntries()) : that.getEntries() == null;
    }

    @Override
    public void onVisibilityChanged(float totalOverlap, float height, int bottomOffset, int maxHeight, EpoxyHolder holder) {
        onVisibilityChanged(totalOverlap, height, bottomOffset, maxHeight, (InteractiveSentenceBaseModel.Holder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int state, EpoxyHolder holder) {
        onVisibilityStateChanged(state, (InteractiveSentenceBaseModel.Holder) holder);
    }

    public void onVisibilityChanged(float totalOverlap, float height, int bottomOffset, int maxHeight, InteractiveSentenceBaseModel.Holder holder) {
        if (this.visibilityChangedListener != null) {
            this.visibilityChangedListener.onVisibilityChanged(this, holder, totalOverlap, height, bottomOffset, maxHeight);
        }
        super.onVisibilityChanged(totalOverlap, height, bottomOffset, maxHeight, holder);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, so lineSpacingExtra leaves the hash unchanged.
        // The zero term only multiplies, e.g. a base of 1 becomes 31.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getParagraph() != null ? getParagraph().hashCode() : 0);
        result = 31 * result + (getEntries() != null ? getEntries().hashCode() : 0);
        return result;
    }

    public void onUnbind(InteractiveSentenceBaseModel.Holder holder) {
        // Base unbinding finishes before the listener is notified with this model and the holder.
        super.unbind(holder);
        if (this.boundListener != null) {
            this.boundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object object, int n) {
        // Checks for changes since adding before the view is bound.
        onModelChangedBeforeBind(epoxyViewHolder, (InteractiveSentenceBaseModel.Holder) object, n);
    }

    public void onVisibilityStateChanged(int state, InteractiveSentenceBaseModel.Holder holder) {
        // Listener first, then the base class, as for visibility changes.
        if (this.visibilityStateListener != null) {
            this.visibilityStateListener.onVisibilityStateChanged(this, holder, state);
        }
        super.onVisibilityStateChanged(state, holder);
    }

    @Override
    public InteractiveSentenceViewModel paragraph(String paragraph) {
        onMutation();
        super.setParagraph(paragraph);
        return this;
    }

    @Override
    public InteractiveSentenceViewModel lineSpacingExtra(int lineSpacingExtra) {
        onMutation();
        super.setLineSpacingExtra(lineSpacingExtra);
        return this;
    }

    @Override
    public String toString() {
        // Prints lineSpacingExtra even though equality ignores it, then appends the base class's
        // string.
        return "InteractiveSentenceViewModel_{paragraph=" + getParagraph() + ", entries=" + getEntries() + ", lineSpacingExtra=" + getLineSpacingExtra() + "}" + super.toString();
    }
}
