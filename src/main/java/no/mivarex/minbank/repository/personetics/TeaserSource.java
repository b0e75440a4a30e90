/*
 * Exposes teasers as a Flow of Resource-wrapped TeaserWrapperDto values.
 */
package no.mivarex.minbank.repository.personetics;

import kotlinx.coroutines.flow.Flow;

public interface TeaserSource {
    Flow<status.Resource<no.mivarex.minbank.models.dto.TeaserWrapperDto>> observeTeasers();
}
