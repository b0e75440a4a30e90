/*
 * Maps a TermsAndConditionsResponse into a TermsAndConditionsDto section by section.
 * toTermsAndConditionsDto copies the page title, description and button title. It converts each
 * optional section (conditions, agreement, interest rate, terms, consent and rules) only when it
 * is present, and leaves it null otherwise. Conditions, rules and terms share one shape, a title
 * plus a list of texts, and every text goes through toTextDto in source order.
 */
package app.products3;

import app.consent.TermsAndConditionsDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import no.mivarex.common.data.entity.response.products.TermsAndConditionsResponse;

import kotlin.collections.CollectionsKt;

public abstract class TermsAndConditionsMappersKt {
    public static final TermsAndConditionsDto.Agreement toAgreementDto(TermsAndConditionsResponse.Agreement agreement) {
        return new TermsAndConditionsDto.Agreement(agreement.getTitle(), agreement.getUrl());
    }

    public static final TermsAndConditionsDto.Conditions toConditionsDto(TermsAndConditionsResponse.Conditions conditions) {
        String title = conditions.getTitle();
        Iterable texts = conditions.getTexts();
        // Sized to the text count when texts is a Collection, else 10; empty texts give an empty
        // list, not null.
        Collection textDtos = new ArrayList(CollectionsKt.collectionSizeOrDefault(texts, 10));
        Iterator iterator = texts.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Each element is cast to Text before conversion, and the output keeps the source
            // order.
            textDtos.add(toTextDto((TermsAndConditionsResponse.Text) item));
        }
        return new TermsAndConditionsDto.Conditions(title, (List) textDtos);
    }

    public static final TermsAndConditionsDto.Consent toConsentDto(TermsAndConditionsResponse.Consent consent) {
        return new TermsAndConditionsDto.Consent(consent.getExplanation(), consent.getHeader(), consent.getDescription(), consent.getCheckboxText(), consent.getConsentText());
    }

    public static final TermsAndConditionsDto.InterestRate toInterestRateDto(TermsAndConditionsResponse.InterestRate interestRate) {
        return new TermsAndConditionsDto.InterestRate(interestRate.getFootnote(), interestRate.getRate(), interestRate.getText());
    }

    public static final TermsAndConditionsDto.Rules toRulesDto(TermsAndConditionsResponse.Rules rules) {
        String title = rules.getTitle();
        Iterable texts = rules.getTexts();
        // Same conversion as for conditions: texts are mapped one to one through toTextDto,
        // keeping their order.
        Collection textDtos = new ArrayList(CollectionsKt.collectionSizeOrDefault(texts, 10));
        Iterator iterator = texts.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            textDtos.add(toTextDto((TermsAndConditionsResponse.Text) item));
        }
        return new TermsAndConditionsDto.Rules(title, (List) textDtos);
    }

    public static final TermsAndConditionsDto.Terms toTermsDto(TermsAndConditionsResponse.Terms terms) {
        String title = terms.getTitle();
        Iterable texts = terms.getTexts();
        // Same conversion as for conditions and rules, producing a Terms with the section title.
        Collection textDtos = new ArrayList(CollectionsKt.collectionSizeOrDefault(texts, 10));
        Iterator iterator = texts.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            textDtos.add(toTextDto((TermsAndConditionsResponse.Text) item));
        }
        return new TermsAndConditionsDto.Terms(title, (List) textDtos);
    }

    public static final TermsAndConditionsDto.Text toTextDto(TermsAndConditionsResponse.Text text) {
        // The sorting order is copied as is; the lists built above stay in source order and are
        // not sorted by it.
        return new TermsAndConditionsDto.Text(text.getSystemSortingOrder(), text.getText());
    }

    public static final TermsAndConditionsDto toTermsAndConditionsDto(TermsAndConditionsResponse response) {
        String pageTitle = response.getPageTitle();
        String description = response.getDescription();
        String buttonTitle = response.getButtonTitle();
        TermsAndConditionsResponse.Conditions conditions = response.getConditions();
        // A section missing from the response stays null in the DTO instead of failing the whole
        // mapping.
        TermsAndConditionsDto.Conditions conditionsDto = conditions != null ? toConditionsDto(conditions) : null;
        TermsAndConditionsResponse.Agreement agreement = response.getAgreement();
        TermsAndConditionsDto.Agreement agreementDto = agreement != null ? toAgreementDto(agreement) : null;
        TermsAndConditionsResponse.InterestRate interestRate = response.getInterestRate();
        TermsAndConditionsDto.InterestRate interestRateDto = interestRate != null ? toInterestRateDto(interestRate) : null;
        TermsAndConditionsResponse.Terms terms = response.getTerms();
        TermsAndConditionsDto.Terms termsDto = terms != null ? toTermsDto(terms) : null;
        TermsAndConditionsResponse.Consent consent = response.getConsent();
        TermsAndConditionsDto.Consent consentDto = consent != null ? toConsentDto(consent) : null;
        TermsAndConditionsResponse.Rules rules = response.getRules();
        // Rules is converted inline as the last constructor argument, with the same null handling
        // as the other sections.
        return new TermsAndConditionsDto(pageTitle, description, buttonTitle, conditionsDto, agreementDto, interestRateDto, termsDto, consentDto, rules != null ? toRulesDto(rules) : null);
    }
}
