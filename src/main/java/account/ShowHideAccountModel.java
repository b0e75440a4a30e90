/*
 * Epoxy model built on the show/hide base class that creates a fresh holder for each new view and
 * routes Epoxy's untyped callbacks to typed methods. handlePreBind and handlePostBind each run
 * validateStateHasNotChangedSinceAdded with the adapter position. Visibility callbacks for Object
 * and EpoxyHolder are cast and sent to visibilityStateChanged or visibilityChanged, which notify
 * an optional listener before the base class. Builder-style setters return this for chaining, and
 * setOnShowHideListener2 forwards to the base listener that the click handler reads. equals and
 * hashCode extend the parent's result with whether each of four listeners is set.
 */
package account;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;
import kotlin.jvm.functions.Function0;

/**
 * A custom Epoxy view model for displaying a button for the user to show and hide accounts.
 */
public class ShowHideAccountModel extends ShowHideAccountBaseModel implements GeneratedModel {
    /**
     * Returns a new holder on each call. Its button stays null until bindView runs on it.
     */
    @NonNull
    @Override
    protected ShowHideAccountHolder createNewHolder(@NonNull ViewParent parent) {
        return new ShowHideAccountHolder();
    }

    /**
     * Reached from handlePostBind, after the view is bound. Its message is fetched through
     * StringLookup, unlike the fixed message on the pre-bind path.
     */
    public void bind(@NonNull ShowHideAccountHolder holder, int i) {
         validateStateHasNotChangedSinceAdded(StringLookup.get(7650), i);
     }

    /**
     * Reached from handlePreBind. In Epoxy this throws if the model's hash code no longer matches
     * the one taken when the model was added.
     */
    public void bindWithChangedModelError(@NonNull EpoxyViewHolder viewHolder, @NonNull ShowHideAccountHolder holder, int i) {
         validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
     }

    @Override
    public ShowHideAccountModel id ( long id ) {
        super.id ( id );
        return this;
    }

    @Override
    public void addTo(@NonNull EpoxyController controller) {
         super.addTo ( controller );
         addWithDebugValidation ( controller );
     }

    /**
     * Returns this so calls can be chained, the same way id does.
     */
    public ShowHideAccountModel setTitle(@Nullable CharSequence text ) {
        // The text goes to the CharSequence overload of id, so it changes the model id rather than
        // being stored as a title.
        super.id ( text );
        return this;
    }

    /**
     * onMutation runs before the new listener is stored. The base class then reads that listener on each
     * click.
     */
    public ShowHideAccountModel setOnShowHideListener2(@Nullable Function0 listener) {
        onMutation();
        
        // The listener is stored in the base class, so the handler set by bindClickListener sees
        // it on the next click without a rebind.
        super.setOnShowHideListener ( listener );
        return this;
    }

     private OnModelVisibilityChangedListener onVisibilityStateChangedListener;

    /**
     * Reads the listener once into a local. The listener runs before the base class's
     * onVisibilityChanged.
     */
    public void visibilityStateChanged(float percentVisibleHeight, float percentVisibleWidth, int passedVisibleHeight, int passedVisibleWidth, @NonNull ShowHideAccountHolder object) {
         OnModelVisibilityChangedListener listener = onVisibilityStateChangedListener;
         if (listener != null) {
             listener.onVisibilityChanged ( this, object, percentVisibleHeight, percentVisibleWidth, passedVisibleHeight, passedVisibleWidth );
         }
         super.onVisibilityChanged ( percentVisibleHeight, percentVisibleWidth, passedVisibleHeight, passedVisibleWidth, object );
     }

     private OnModelVisibilityStateChangedListener onVisibilityChangedListener;

    public void visibilityChanged(int visibilityState, @NonNull ShowHideAccountHolder object) {
         OnModelVisibilityStateChangedListener listener = onVisibilityChangedListener;
         if (listener != null) {
             listener.onVisibilityStateChanged ( this, object, visibilityState );
         }
         super.onVisibilityStateChanged ( visibilityState, object );
     }

     /**
      * Notified by bound after the parent's unbind. When it is null, no notification is sent.
      */
     private OnModelUnboundListener onBoundListener;

    /**
     * Reached from unbind. The parent's unbind runs first, then the optional listener receives
     * this model and the holder.
     */
    public void bound(@NonNull ShowHideAccountHolder object) {
         super.unbind ( object );
         if (onBoundListener != null) {
             onBoundListener.onModelUnbound ( this, object );
         }
     }

    @Override
    public void handlePostBind(Object object, int i) {
        bind((ShowHideAccountHolder) object, i);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ( ! (o instanceof ShowHideAccountModel) ) {
            return false;
        }
        if (! super.equals(o)) {
            return false;
        }
        ShowHideAccountModel that = (ShowHideAccountModel) o;
        if ((onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        // Like the other listeners, the show/hide listener is compared only by whether it is null.
        // Models that differ only in which function they hold are therefore equal.
        if ((getOnShowHideListener() == null) != (that.getOnShowHideListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each set listener adds 1 at its step. For a parent hash of 2 with no
        // listeners, the result is 2 × 31^5 = 57258302; setting only the show/hide listener gives
        // 57258303.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (getOnShowHideListener() != null ? 1 : 0);
        return result;
    }

    /**
     * The cast throws ClassCastException if Epoxy passes a holder of another type.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int passedVisibleHeight, int passedVisibleWidth, @androidx.annotation.Nullable Object object) {
        visibilityStateChanged(percentVisibleHeight, percentVisibleWidth, passedVisibleHeight, passedVisibleWidth, (ShowHideAccountHolder) object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, @androidx.annotation.Nullable Object object) {
        visibilityChanged(visibilityState, (ShowHideAccountHolder) object);
    }

    @Override
    public void unbind(@NonNull Object object) {
        bound((ShowHideAccountHolder) object);
    }

    /**
     * Runs before Epoxy binds the view, so a change made after the model was added is caught
     * before the click handler is attached.
     */
    @Override
    public void handlePreBind(@NonNull EpoxyViewHolder holder, @NonNull Object object, int position) {
        bindWithChangedModelError(holder, (ShowHideAccountHolder) object, position);
    }

    @Override
    public String toString() {
        return "ShowHideAccountModel_{}" + super.toString();
    }

    /**
     * Here super.onVisibilityChanged inside visibilityStateChanged reaches the base class version, so this override
     * is not re-entered.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int passedVisibleHeight, int passedVisibleWidth, @NonNull EpoxyHolder object) {
         visibilityStateChanged ( percentVisibleHeight, percentVisibleWidth, passedVisibleHeight, passedVisibleWidth, (ShowHideAccountHolder) object );
     }

    @Override
    public void onVisibilityStateChanged(int visibilityState, @NonNull EpoxyHolder object) {
        visibilityChanged(visibilityState, (ShowHideAccountHolder) object);
    }
}
