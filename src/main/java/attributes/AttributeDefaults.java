package attributes;

/**
 * Icon holder of the e-invoice issuer history items (InvoiceIssuerHistoryItemFactory). NO_ICON is
 * what an item without an icon carries: no drawable (0), which leaves the item's image empty.
 */
public final class AttributeDefaults {
    public static final int NO_ICON = 0;

    private AttributeDefaults() {
    }
}
