package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.w0_2;
import com.airbnb.epoxy.x0_2;

import kotlin.jvm.functions.Function0;

import strings.StringLookup;

/**
 * Generated-style builder over the header base. The fluent setters headerText, rightText,
 * showBottomSeparator and setListenerModel each call f6 before writing.
 */
public class CardContentHeaderModel
extends CardContentHeaderModelBase
implements g0_2 {
    /**
     * These listeners enter equals and hashCode only as set or unset.
     */
    private v0_2 boundListener;
    private x0_2 visibilityListener;
    private w0_2 visibilityStateListener;

    @Override
    public void J5(com.airbnb.epoxy.p_2 controller) {
        super.J5(controller);
        this.K5(controller);
    }

    /**
     * The base unbind clears the click first, and boundListener is then notified with the same
     * holder.
     */
    @Override
    public void unbindHolder(CardContentHeaderModelBase.Holder holder) {
        super.unbindHolder(holder);
        v0_2 listener = this.boundListener;
        if (listener != null) {
            listener.a(this, holder);
        }
    }

    public CardContentHeaderModel setListenerModel(Function0 listener) {
        this.f6();
        super.setListener(listener);
        return this;
    }

    @Override
    protected CardContentHeaderModelBase.Holder t6(ViewParent parent) {
        return new CardContentHeaderModelBase.Holder();
    }

    public void bindWithPosition(CardContentHeaderModelBase.Holder holder, int position) {
        p6(StringLookup.get(13003), position);
    }

    public void validateBind(c0_2 viewHolder, CardContentHeaderModelBase.Holder previouslyBoundModel, int position) {
        p6("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * null is accepted and stored, but a later bindHolder then throws from getHeaderText.
     */
    public CardContentHeaderModel headerText(String headerText) {
        this.f6();
        this.headerText = headerText;
        return this;
    }

    @Override
    public CardContentHeaderModel W5(long id) {
        super.W5(id);
        return this;
    }

    public CardContentHeaderModel setRightTextSequence(CharSequence rightTextSequence) {
        super.X5(rightTextSequence);
        return this;
    }

    public void onVisibilityStateChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, CardContentHeaderModelBase.Holder holder) {
        w0_2 listener = this.visibilityStateListener;
        if (listener != null) {
            listener.a(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx);
        }
        super.x6(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, holder);
    }

    public void onVisibilityChanged(int visibilityPercentage, CardContentHeaderModelBase.Holder holder) {
        x0_2 listener = this.visibilityListener;
        if (listener != null) {
            listener.a(this, holder, visibilityPercentage);
        }
        super.y6(visibilityPercentage, holder);
    }

    /**
     * As with headerText, a null stored here makes bindHolder throw from getRightText.
     */
    public CardContentHeaderModel rightText(String rightText) {
        this.f6();
        this.rightText = rightText;
        return this;
    }

    public CardContentHeaderModel showBottomSeparator(boolean showBottomSeparator) {
        this.f6();
        super.setShowBottomSeparator(showBottomSeparator);
        return this;
    }

    /**
     * The untyped entry points cast to the base Holder. Any other holder type throws
     * ClassCastException.
     */
    @Override
    public void Z0(Object object, int position) {
        this.bindWithPosition((CardContentHeaderModelBase.Holder) object, position);
    }

    /**
     * The click listener is compared only by presence. Two models differing only in their click
     * lambda are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CardContentHeaderModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        CardContentHeaderModel core = (CardContentHeaderModel) object;
        core.getClass();
        if ((this.boundListener == null) != (core.boundListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (core.visibilityListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (core.visibilityStateListener == null)) {
            return false;
        }
        // Text fields are read directly rather than through the getters, which throw when unset.
        // The same applies in hashCode and toString.
        String headerText = this.headerText;
        if (headerText != null ? !headerText.equals(core.headerText) : core.headerText != null) {
            return false;
        }
        String rightText = this.rightText;
        if (rightText != null ? !rightText.equals(core.rightText) : core.rightText != null) {
            return false;
        }
        if (this.getShowBottomSeparator() != core.getShowBottomSeparator()) {
            return false;
        }
        return (this.getListener() == null) == (core.getListener() == null);
    }

    @Override
    public int hashCode() {
        // Eight multiply-by-31 steps. With super hash h, the separator shown, and nothing else
        // set, the result is h·31^8 + 31, since the separator's 1 is multiplied once more by the
        // listener step.
        int n = super.hashCode();
        n = 31 * n + 0;
        n = 31 * n + (this.boundListener != null ? 1 : 0);
        n = 31 * n + (this.visibilityListener != null ? 1 : 0);
        n = 31 * n + (this.visibilityStateListener != null ? 1 : 0);
        n = 31 * n + (this.headerText != null ? this.headerText.hashCode() : 0);
        n = 31 * n + (this.rightText != null ? this.rightText.hashCode() : 0);
        n = 31 * n + (this.getShowBottomSeparator() ? 1 : 0);
        n = 31 * n + (this.getListener() != null ? 1 : 0);
        return n;
    }

    @Override
    public void i6(float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, Object object) {
        this.onVisibilityStateChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, (CardContentHeaderModelBase.Holder) object);
    }

    @Override
    public void j6(int visibilityPercentage, Object object) {
        this.onVisibilityChanged(visibilityPercentage, (CardContentHeaderModelBase.Holder) object);
    }

    @Override
    public void o6(Object object) {
        this.unbindHolder((CardContentHeaderModelBase.Holder) object);
    }

    @Override
    public void p5(c0_2 viewHolder, Object object, int position) {
        this.validateBind(viewHolder, (CardContentHeaderModelBase.Holder) object, position);
    }

    @Override
    public String toString() {
        // Unset text prints as "null" here instead of throwing.
        return "CardContentHeaderModel_{headerText=" + this.headerText + ", rightText=" + this.rightText + ", showBottomSeparator=" + this.getShowBottomSeparator() + "}" + super.toString();
    }

    @Override
    public void x6(float percentVisibleHeight, float percentVisibleWidth, int visibleHeightPx, int visibleWidthPx, com.airbnb.epoxy.s_2 holder) {
        this.onVisibilityStateChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, (CardContentHeaderModelBase.Holder) holder);
    }

    @Override
    public void y6(int visibilityPercentage, com.airbnb.epoxy.s_2 holder) {
        this.onVisibilityChanged(visibilityPercentage, (CardContentHeaderModelBase.Holder) holder);
    }
}
