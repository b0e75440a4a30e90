/*
 * Returns the string that StringLookup holds under key 1800, with no other logic.
 */
package no.mivarex.minbank.features.pdfviewer;

import strings.StringLookup;

public abstract class PdfViewerConstants {
    public static String getKey() {
        return StringLookup.get(1800);
    }
}
