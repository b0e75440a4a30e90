package app.invoice.forward;

import ae.ArgumentsLookup;

import fe.ArgumentsProvider;

public abstract class EInvoiceIssuerBlockedLookup implements ArgumentsProvider {
    public static String getLookupKey() {
        // A stored value that is not a String fails this cast.
        return (String) ArgumentsLookup.lookupArgument(EInvoiceIssuerBlockedKeys.getKey());
    }
}
