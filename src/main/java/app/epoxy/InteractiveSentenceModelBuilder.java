/*
 * Chainable setter contract for line spacing, entries, summary and paragraph, each returning the
 * builder for further calls.
 */
package app.epoxy;

import java.util.List;

public interface InteractiveSentenceModelBuilder {

    InteractiveSentenceModelBuilder lineSpacingExtra(int lineSpacingExtra);

    InteractiveSentenceModelBuilder entries(List entries);

    InteractiveSentenceModelBuilder summary(CharSequence summary);

    InteractiveSentenceModelBuilder paragraph(String obj);
}
