/*
 * Value for a tips card: a required id, optional TipsData, a hide flag and two optional callbacks,
 * a Function3 for card clicks and a Function1 for closing. The class stores and returns these and
 * calls neither callback. All five fields go into equals and hashCode, so the callbacks' own
 * equals decides whether two otherwise identical cards match.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import strings.StringLookup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TipsCard extends CarouselDefaults {

    /**
     * Not final, like the two callback fields, but no code here reassigns them after construction.
     * All three still feed equals and hashCode.
     */
    private boolean canHide;

    private final String id;

    private Function3 onClickTipsCard;

    private Function1 onCloseClick;

    private final TipsData tipData;

    /**
     * Only id is null-checked. tipData and both callbacks may be null.
     */
    public TipsCard(String id, TipsData tipData, boolean canHide, Function3 onClickTipsCard, Function1 onCloseClick) {
        super();
        Intrinsics.checkNotNullParameter(id, StringLookup.get(10368));
        this.id = id;
        this.tipData = tipData;
        this.canHide = canHide;
        this.onClickTipsCard = onClickTipsCard;
        this.onCloseClick = onCloseClick;
    }

    public final boolean getCanHide() {
        return this.canHide;
    }

    public final String getId() {
        return this.id;
    }

    public final Function3 getOnClickTipsCard() {
        return this.onClickTipsCard;
    }

    public final Function1 getOnCloseClick() {
        return this.onCloseClick;
    }

    public final TipsData getTipData() {
        return this.tipData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TipsCard)) {
            return false;
        }
        TipsCard that = (TipsCard) other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tipData, that.tipData)) {
            return false;
        }
        if (this.canHide != that.canHide) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClickTipsCard, that.onClickTipsCard)) {
            return false;
        }
        // Null-safe: two cards with null close callbacks are equal on this field.
        return Intrinsics.areEqual(this.onCloseClick, that.onCloseClick);
    }

    public int hashCode() {
        int result = this.id.hashCode() * 31;
        TipsData tipData = this.tipData;
        int tipDataHash = tipData != null ? tipData.hashCode() : 0;
        // Example: id "a" (97), null tipData and canHide true give ((97*31+0)*31+1)*31 = 2889758
        // before the callback steps.
        result = (((result + tipDataHash) * 31) + (this.canHide ? 1 : 0)) * 31;
        Function3 onClickTipsCard = this.onClickTipsCard;
        result = (result + (onClickTipsCard != null ? onClickTipsCard.hashCode() : 0)) * 31;
        Function1 onCloseClick = this.onCloseClick;
        // A null onCloseClick adds 0, and its hash is added last without a further *31.
        return result + (onCloseClick != null ? onCloseClick.hashCode() : 0);
    }

    public String toString() {
        return "TipsCard(id=" + this.id + ", tipData=" + this.tipData + ", canHide=" + this.canHide + ", onClickTipsCard=" + this.onClickTipsCard + ", onCloseClick=" + this.onCloseClick + ')';
    }
}
