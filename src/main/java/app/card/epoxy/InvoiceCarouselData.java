package app.card.epoxy;

import com.airbnb.epoxy.p_2;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import we.s_2;

import strings.StringLookup;

/**
 * Both id and controller are required, and equality holds only when both match. The controller
 * object itself takes part, not any value derived from it.
 */
public final class InvoiceCarouselData extends CarouselDefaults {
    private final String id;
    private final p_2 controller;

    public InvoiceCarouselData(String id, p_2 controller) {
        s_2.i(id, StringLookup.get(11279));
        s_2.i(controller, "controller");
        this.id = id;
        this.controller = controller;
    }

    public final p_2 getController() {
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
        return s_2.d(this.id, invoiceCarouselData.id) && s_2.d(this.controller, invoiceCarouselData.controller);
    }

    /**
     * Example: id hash h and controller hash k give h*31 + k. Both are dereferenced directly, so
     * neither may be null.
     */
    @Override
    public int hashCode() {
        return (this.id.hashCode() * 31) + this.controller.hashCode();
    }

    @Override
    public String toString() {
        String id = this.id;
        p_2 controller = this.controller;
        return "InvoiceCarouselData(id=" + id + ", controller=" + controller + ")";
    }
}
