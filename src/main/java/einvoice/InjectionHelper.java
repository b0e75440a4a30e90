/*
 * Static setters that write a controller and a web launcher straight into fields of the
 * traffic-list fragment. An injector can assign these dependencies without the fragment
 * constructing them.
 */
package einvoice;

import ciam.login.SamlWebLauncher;

import no.mivarex.minbank.core.epoxy.controller.InvoiceIssuerTrafficListController;
import no.mivarex.minbank.features.payments.agreements.einvoice.issuer.EInvoiceIssuerTrafficListFragment;

public abstract class InjectionHelper {
    public static void setController(EInvoiceIssuerTrafficListFragment f, InvoiceIssuerTrafficListController c) {
        f.controller = c;
    }

    public static void setEventHandler(EInvoiceIssuerTrafficListFragment f, SamlWebLauncher h) {
        f.customTabActivityHelper = h;
    }
}
