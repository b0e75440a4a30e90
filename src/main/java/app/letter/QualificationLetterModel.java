/*
 * Describes one letter row for an Epoxy list. Each fluent setter records a mutation and then
 * stores its value in the base LetterItemModel, and equals, hashCode and toString read those
 * values back through the base getters. Data fields such as the id, items, title, value, notice
 * and loading state are compared by value, while callbacks and listeners count only by whether
 * they are present. Before and after each bind the model checks that its state has not changed
 * since it was added to a controller, and visibility events reach the optional listener before the
 * base handler.
 */
package app.letter;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import no.mivarex.minbank.core.epoxy.data.LoadingState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import strings.StringLookup;

/**
 * The builder names differ from the base fields they fill: qualificationId sets the letter id,
 * avatarModels the items, purposeName the title and letterValue the value. toString prints the
 * builder names.
 */
public class QualificationLetterModel extends LetterItemModel implements GeneratedModel {
    /**
     * The three listener fields take part in equals and hashCode only by being null or not, so
     * swapping one non-null listener for another does not make two models unequal.
     */
    private OnModelUnboundListener boundListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    public void addTo(EpoxyController controller) {
        // The base call adds the model to the controller. The debug-validation call then lets the
        // library keep the model's state at add time, which the bind-time checks below compare
        // against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(Holder holder) {
        // The base unbind runs before the unbind listener is told.
        super.unbind(holder);
        OnModelUnboundListener boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.onModelUnbound(this, holder);
        }
    }

    public QualificationLetterModel avatarModels(List avatarModels) {
        // onMutation comes before the store so the library can reject a change made after the
        // model was added to a controller. Every fluent setter in this class keeps the same order.
        onMutation();
        super.setItems(avatarModels);
        return this;
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        // After binding, the holder is cast and the add-time state is checked again; a holder of
        // another type fails the cast.
        this.bindModel((Holder) holder, position);
    }

    public QualificationLetterModel expirationNotice(String expirationNotice) {
        onMutation();
        super.setExpirationNotice(expirationNotice);
        return this;
    }

    public void bindModel(Holder holder, int position) {
        // The message comes from the lookup table, and the position is passed along with it to the
        // check.
        validateStateHasNotChangedSinceAdded(StringLookup.lookup(11175), position);
    }

    public void handleChangedBinding(EpoxyViewHolder holder, Holder previouslyBoundModel, int position) {
        // Neither holder argument is read. Only the position and a fixed message reach the check,
        // so any change between adding and binding is reported.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public QualificationLetterModel id(long id) {
        super.id(id);
        return this;
    }

    public QualificationLetterModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public QualificationLetterModel letterValue(String letterValue) {
        onMutation();
        super.setValue(letterValue);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof QualificationLetterModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            QualificationLetterModel other = (QualificationLetterModel) o;
            if (this.boundListener == null != (other.boundListener == null)) {
                return false;
            } else if (this.visibilityStateListener == null != (other.visibilityStateListener == null)) {
                return false;
            } else if (this.visibilityChangedListener == null != (other.visibilityChangedListener == null)) {
                return false;
            } else {
                if (this.getLetterId() != null) {
                    if (!this.getLetterId().equals(other.getLetterId())) {
                        return false;
                    }
                } else if (other.getLetterId() != null) {
                    return false;
                }

                // The click listener and presenter are functions, so only their presence is
                // compared. Two models with different non-null click lambdas but equal data are
                // equal, while a model with a null listener and one with a listener are not.
                if (this.getClickListener() == null != (other.getClickListener() == null)) {
                    return false;
                } else if (this.getPresenter() == null != (other.getPresenter() == null)) {
                    return false;
                } else {
                    // Each value field follows the same null rule: two nulls match, one null
                    // against a value fails, and otherwise equals decides. For example, title "A"
                    // against a null title returns false.
                    if (this.getItems() != null) {
                        if (!this.getItems().equals(other.getItems())) {
                            return false;
                        }
                    } else if (other.getItems() != null) {
                        return false;
                    }

                    if (this.getTitle() != null) {
                        if (!this.getTitle().equals(other.getTitle())) {
                            return false;
                        }
                    } else if (other.getTitle() != null) {
                        return false;
                    }

                    if (this.getValue() != null) {
                        if (!this.getValue().equals(other.getValue())) {
                            return false;
                        }
                    } else if (other.getValue() != null) {
                        return false;
                    }

                    if (this.getExpirationNotice() != null) {
                        if (!this.getExpirationNotice().equals(other.getExpirationNotice())) {
                            return false;
                        }
                    } else if (other.getExpirationNotice() != null) {
                        return false;
                    }

                    if (this.getLoadingState() != null) {
                        if (!this.getLoadingState().equals(other.getLoadingState())) {
                            return false;
                        }
                    } else if (other.getLoadingState() != null) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    public QualificationLetterModel loadingState(LoadingState loadingState) {
        onMutation();
        super.setLoadingState(loadingState);
        return this;
    }

    public QualificationLetterModel presenter(Function1 presenter) {
        onMutation();
        super.setPresenter(presenter);
        return this;
    }

    public QualificationLetterModel clickListener(Function2 clickListener) {
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field for field, so equal models give equal hashes. Each step multiplies
        // by 31 and adds the next term, and the constant 0 term only shifts the result: a base
        // hash of 2 becomes 62. Presence-only fields add 1 or 0.
        int result = super.hashCode();
        result = result * 31 + 0;
        result = result * 31 + (this.boundListener != null ? 1 : 0);
        result = result * 31 + (this.visibilityStateListener != null ? 1 : 0);
        result = result * 31 + (this.visibilityChangedListener != null ? 1 : 0);
        result = result * 31 + (this.getLetterId() != null ? this.getLetterId().hashCode() : 0);
        result = result * 31 + (this.getClickListener() != null ? 1 : 0);
        result = result * 31 + (this.getPresenter() != null ? 1 : 0);
        result = result * 31 + (this.getItems() != null ? this.getItems().hashCode() : 0);
        result = result * 31 + (this.getTitle() != null ? this.getTitle().hashCode() : 0);
        result = result * 31 + (this.getValue() != null ? this.getValue().hashCode() : 0);
        result = result * 31 + (this.getExpirationNotice() != null ? this.getExpirationNotice().hashCode() : 0);
        result = result * 31 + (this.getLoadingState() != null ? this.getLoadingState().hashCode() : 0);
        return result;
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder holder) {
        // The field is read into a local once, and the listener runs before the base handler, so
        // it sees the event first.
        OnModelVisibilityChangedListener visibilityChangedListener = this.visibilityChangedListener;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public void onVisibilityStateChanged(int previousState, Holder holder) {
        // Same order as for visibility changes: the listener runs first, then the base handler
        // with the previous state.
        OnModelVisibilityStateChangedListener visibilityStateListener = this.visibilityStateListener;
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, previousState);
        }
        super.onVisibilityStateChanged(previousState, holder);
    }

    public QualificationLetterModel purposeName(String purposeName) {
        onMutation();
        super.setTitle(purposeName);
        return this;
    }

    public QualificationLetterModel qualificationId(String qualificationId) {
        onMutation();
        super.setLetterId(qualificationId);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        // Pre-bind validation; the previously bound holder is cast but otherwise unused.
        handleChangedBinding(holder, (Holder) object, position);
    }

    @Override
    public String toString() {
        return "QualificationLetterModel_{qualificationId=" + this.getLetterId() + ", avatarModels=" + this.getItems() + ", purposeName=" + this.getTitle() + ", letterValue=" + this.getValue() + ", expirationNotice=" + this.getExpirationNotice() + ", loadingState=" + this.getLoadingState() + "}" + super.toString();
    }
}
