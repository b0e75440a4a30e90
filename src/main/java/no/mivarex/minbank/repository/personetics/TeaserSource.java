package no.mivarex.minbank.repository.personetics;

import app.flow.Flow2;

public interface TeaserSource {
    /**
     * TeaserRepository maps each response to a TeaserWrapperDto, or to null when there is no data.
     */
    Flow2<status.Resource<no.mivarex.minbank.models.dto.TeaserWrapperDto>> observeTeasers();
}
