/*
 * Suspending teaser fetch that returns the result or the suspension marker.
 */
package no.mivarex.minbank.repository.personetics;

import kotlin.coroutines.Continuation;

public interface TeaserService {
    Object getTeasers(Continuation continuation);
}
