/*
 * Epoxy model that creates a fresh ShimmerHolder for each new view and routes Epoxy's untyped
 * callbacks to typed methods on that holder. handlePreBind runs before the view is bound and
 * handlePostBind runs after it, and both pass through validateStateHasNotChangedSinceAdded with
 * the adapter position. Visibility callbacks are cast and sent to visibilityStateChanged or
 * visibilityChanged, which notify an optional listener and then the parent. unbind goes through
 * bound, which runs the parent's unbind before an optional listener.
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

/**
 * An Epoxy view model for displaying a shimmer placeholder of a selectable account.
 */
public class SelectableAccountShimmerModel extends ShimmerAccountModel implements GeneratedModel, SelectableAccountShimmerModelBuilder {
    /**
     * Returns a new holder on every call, so no holder state is shared between views.
     */
    @NonNull
    @Override
    protected ShimmerHolder createNewHolder(@NonNull ViewParent parent) {
        return new ShimmerHolder();
    }

    /**
     * Both bind paths hand validateStateHasNotChangedSinceAdded a message and the adapter position; only this path looks its message
     * up, while the changed-model path below passes fixed text.
     */
    public void bind(@NonNull ShimmerHolder holder, int i) {
         validateStateHasNotChangedSinceAdded(StringLookup.get(7696), i);
     }

    /**
     * Called from handlePreBind, before the view is bound. In Epoxy this check throws if the
     * model's hash code no longer matches the one taken when the model was added.
     */
    public void bindWithChangedModelError(@NonNull EpoxyViewHolder viewHolder, @NonNull ShimmerHolder holder, int i) {
         validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
     }

    /**
     * Overridden only to narrow the return type, so chained builder calls keep this class.
     */
    @Override
    public SelectableAccountShimmerModel id ( long id ) {
        super.id ( id );
        return this;
    }

    /**
     * The text goes to the CharSequence overload of id, so it feeds the model id and is not kept
     * as a separate field.
     */
    @Override
    public SelectableAccountShimmerModel setText ( @Nullable CharSequence text ) {
        super.id ( text );
        return this;
    }

     private OnModelVisibilityChangedListener onVisibilityStateChangedListener;

    /**
     * The listener is read into a local once, so the null check and the call see the same value.
     * The listener always runs before the parent's handler.
     */
    public void visibilityStateChanged(float percentVisibleHeight, float percentVisibleWidth, int passedVisibleHeight, int passedVisibleWidth, @NonNull ShimmerHolder object) {
         OnModelVisibilityChangedListener listener = onVisibilityStateChangedListener;
         if (listener != null) {
             listener.onVisibilityChanged ( this, object, percentVisibleHeight, percentVisibleWidth, passedVisibleHeight, passedVisibleWidth );
         }
         super.onVisibilityChanged ( percentVisibleHeight, percentVisibleWidth, passedVisibleHeight, passedVisibleWidth, object );
     }

     private OnModelVisibilityStateChangedListener onVisibilityChangedListener;

    public void visibilityChanged(int visibilityState, @NonNull ShimmerHolder object) {
         OnModelVisibilityStateChangedListener listener = onVisibilityChangedListener;
         if (listener != null) {
             listener.onVisibilityStateChanged ( this, object, visibilityState );
         }
         super.onVisibilityStateChanged ( visibilityState, object );
     }

     /**
      * Notified by bound after the parent's unbind has run. When it is null, no notification is
      * sent.
      */
     private OnModelUnboundListener onBoundListener;

    @Override
    public void addTo(@NonNull EpoxyController controller) {
         super.addTo ( controller );
         addWithDebugValidation ( controller );
     }

    /**
     * Reached from unbind. The parent's unbind runs first, then the listener, if set, receives
     * this model and the holder.
     */
    public void bound(@NonNull ShimmerHolder object) {
         super.unbind ( object );
         if (onBoundListener != null) {
             onBoundListener.onModelUnbound ( this, object );
         }
     }

    @Override
    public void handlePostBind(Object object, int i) {
        bind((ShimmerHolder) object, i);
    }

    /**
     * Listeners count only by whether they are null. Two models whose parents compare equal, and
     * whose listeners are set or unset alike, are equal even when they hold different listener
     * objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ( ! (o instanceof SelectableAccountShimmerModel) ) {
            return false;
        }
        if (! super.equals(o)) {
            return false;
        }
        SelectableAccountShimmerModel that = (SelectableAccountShimmerModel) o;
        if ((onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 when set. For a parent hash of 1 with all listeners
        // null, the result is 31^4 = 923521; with only onBoundListener set, it is 924482.
        int result = super.hashCode();
        // The constant 0 step adds nothing but still multiplies by 31, which shifts the later
        // terms.
        result = 31 * result + 0;
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        return result;
    }

    /**
     * Epoxy's Object-typed callback. The cast throws ClassCastException if the holder is not a
     * ShimmerHolder.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int passedVisibleHeight, int passedVisibleWidth, @androidx.annotation.Nullable Object object) {
        visibilityStateChanged(percentVisibleHeight, percentVisibleWidth, passedVisibleHeight, passedVisibleWidth, (ShimmerHolder) object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, @androidx.annotation.Nullable Object object) {
        visibilityChanged(visibilityState, (ShimmerHolder) object);
    }

    @Override
    public void unbind(@NonNull Object object) {
        bound((ShimmerHolder) object);
    }

    /**
     * Runs before Epoxy binds the view, so a model changed after being added is caught first.
     */
    @Override
    public void handlePreBind(@NonNull EpoxyViewHolder holder, @NonNull Object object, int position) {
        bindWithChangedModelError(holder, (ShimmerHolder) object, position);
    }

    @Override
    public String toString() {
        return "SelectableAccountShimmerModel_{}" + super.toString();
    }

    /**
     * The super.onVisibilityChanged call inside visibilityStateChanged binds to the parent's onVisibilityChanged, not to this
     * override, so the two do not call each other in a loop.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int passedVisibleHeight, int passedVisibleWidth, @NonNull EpoxyHolder object) {
         visibilityStateChanged ( percentVisibleHeight, percentVisibleWidth, passedVisibleHeight, passedVisibleWidth, (ShimmerHolder) object );
     }

    @Override
    public void onVisibilityStateChanged(int visibilityState, @NonNull EpoxyHolder object) {
        visibilityChanged(visibilityState, (ShimmerHolder) object);
    }
}
