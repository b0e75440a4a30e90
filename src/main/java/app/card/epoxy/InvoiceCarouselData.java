/*
 * Pairs a required string id with a required EpoxyController. It defines equality, hashing and a
 * printed form based on both fields.
 */
package app.card.epoxy;

import com.airbnb.epoxy.EpoxyController;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class InvoiceCarouselData extends CarouselDefaults {
    private final String id;
    private final EpoxyController controller;

    public InvoiceCarouselData(String id, EpoxyController controller) {
        Intrinsics.checkNotNullParameter(id, StringLookup.get(11279));
        Intrinsics.checkNotNullParameter(controller, "controller");
        this.id = id;
        this.controller = controller;
    }

    public final EpoxyController getController() {
        return this.controller;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvoiceCarouselData)) {
            return false;
        }
        InvoiceCarouselData invoiceCarouselData = (InvoiceCarouselData) obj;
        // The controller is compared through its own equals, so equality depends on that type's
        // definition and not only on id.
        return Intrinsics.areEqual(this.id, invoiceCarouselData.id) && Intrinsics.areEqual(this.controller, invoiceCarouselData.controller);
    }

    @Override
    public int hashCode() {
        // Needs no null guards because the constructor checked both fields. With id hash h and
        // controller hash c, the result is h*31 + c.
        return (this.id.hashCode() * 31) + this.controller.hashCode();
    }

    @Override
    public String toString() {
        String id = this.id;
        EpoxyController controller = this.controller;
        return "InvoiceCarouselData(id=" + id + ", controller=" + controller + ")";
    }
}
