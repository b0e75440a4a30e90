/*
 * Supplies the details screen key, read from StringLookup at a fixed index.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details;

import strings.StringLookup;

public abstract class DetailsScreenKey
{
    public static String getScreenKey()
    {
        return StringLookup.get(8902);
    }
}
