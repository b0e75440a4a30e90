/*
 * Holds the text of a terms-and-conditions page: a page title and description that must not be
 * null, an optional button title, and optional sections for conditions, agreement, interest rate,
 * terms, consent and rules. The nested section types are immutable values whose strings must not
 * be null. Conditions, Terms and Rules share one shape, a title plus a list of Text entries, and
 * each entry pairs an integer sort key with its text. Equality and hashing cover every field,
 * nulls included, so two instances match only when every section matches in depth.
 */
package app.consent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class TermsAndConditionsDto {

    /**
     * This and the other section fields may be null; the constructor checks only pageTitle and
     * description.
     */
    private final Agreement agreement;
    /**
     * Null when the page has no button title; equals and hashCode treat null as an ordinary value.
     */
    private final String buttonTitle;
    private final Conditions conditions;
    private final Consent consent;
    private final String description;
    private final InterestRate interestRate;
    private final String pageTitle;
    private final Rules rules;
    private final Terms terms;

    /**
     * The parameter order differs from the field declarations. Callers pass pageTitle, description
     * and buttonTitle, then conditions, agreement, interestRate, terms, consent and rules, which
     * is also the order that equals, hashCode and toString follow.
     */
    public TermsAndConditionsDto(String pageTitle, String description, String buttonTitle, Conditions conditions, Agreement agreement, InterestRate interestRate, Terms terms, Consent consent, Rules rules) {
        // A null for either of these two throws before any field is set; the first check gets its
        // parameter name from StringLookup.
        Intrinsics.checkNotNullParameter(pageTitle, StringLookup.get(11153));
        Intrinsics.checkNotNullParameter(description, "description");
        this.pageTitle = pageTitle;
        this.description = description;
        this.buttonTitle = buttonTitle;
        this.conditions = conditions;
        this.agreement = agreement;
        this.interestRate = interestRate;
        this.terms = terms;
        this.consent = consent;
        this.rules = rules;
    }

    public final Agreement getAgreement() {
        return this.agreement;
    }

    public final String getButtonTitle() {
        return this.buttonTitle;
    }

    public final Conditions getConditions() {
        return this.conditions;
    }

    public final Consent getConsent() {
        return this.consent;
    }

    public final String getDescription() {
        return this.description;
    }

    public final InterestRate getInterestRate() {
        return this.interestRate;
    }

    public final String getPageTitle() {
        return this.pageTitle;
    }

    public final Terms getTerms() {
        return this.terms;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TermsAndConditionsDto)) {
            return false;
        }
        TermsAndConditionsDto termsAndConditionsDto = (TermsAndConditionsDto) o;
        // Fields are compared in constructor order and the first mismatch returns false; areEqual
        // counts two nulls as equal, so two pages that both lack a section still match on it.
        if (!Intrinsics.areEqual(this.pageTitle, termsAndConditionsDto.pageTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, termsAndConditionsDto.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonTitle, termsAndConditionsDto.buttonTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conditions, termsAndConditionsDto.conditions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agreement, termsAndConditionsDto.agreement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.interestRate, termsAndConditionsDto.interestRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.terms, termsAndConditionsDto.terms)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.consent, termsAndConditionsDto.consent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rules, termsAndConditionsDto.rules)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, with 0 for
        // a null optional field. For example, with every optional field null the result is (p * 31
        // + d) * 31^7, where p and d are the hashes of pageTitle and description, and int overflow
        // wraps.
        int hashCode = ((this.pageTitle.hashCode() * 31) + this.description.hashCode()) * 31;
        String str = this.buttonTitle;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Conditions conditions = this.conditions;
        int hashCode3 = (hashCode2 + (conditions == null ? 0 : conditions.hashCode())) * 31;
        Agreement agreement = this.agreement;
        int hashCode4 = (hashCode3 + (agreement == null ? 0 : agreement.hashCode())) * 31;
        InterestRate interestRate = this.interestRate;
        int hashCode5 = (hashCode4 + (interestRate == null ? 0 : interestRate.hashCode())) * 31;
        Terms terms = this.terms;
        int hashCode6 = (hashCode5 + (terms == null ? 0 : terms.hashCode())) * 31;
        Consent consent = this.consent;
        int hashCode7 = (hashCode6 + (consent == null ? 0 : consent.hashCode())) * 31;
        Rules rules = this.rules;
        // The last field is added without a trailing multiply, the same pattern the other hash
        // methods here use.
        return hashCode7 + (rules != null ? rules.hashCode() : 0);
    }

    public String toString() {
        String str = this.pageTitle;
        String str2 = this.description;
        String str3 = this.buttonTitle;
        Conditions conditions = this.conditions;
        Agreement agreement = this.agreement;
        InterestRate interestRate = this.interestRate;
        Terms terms = this.terms;
        Consent consent = this.consent;
        Rules rules = this.rules;
        // Missing sections print as "null", and present ones print through their own toString, so
        // one string shows the whole nested content.
        return "TermsAndConditionsDto(pageTitle=" + str + ", description=" + str2 + ", buttonTitle=" + str3 + ", conditions=" + conditions + ", agreement=" + agreement + ", interestRate=" + interestRate + ", terms=" + terms + ", consent=" + consent + ", rules=" + rules + ')';
    }

    /**
     * A titled link; title and url must not be null, so its hash needs no null guards.
     */
    public static final class Agreement {
        private final String title;
        private final String url;

        public Agreement(String title, String url) {
            // Passing null for either argument throws before any field is set; the first check
            // gets its parameter name from StringLookup.
            Intrinsics.checkNotNullParameter(title, StringLookup.get(4687));
            Intrinsics.checkNotNullParameter(url, "url");
            this.title = title;
            this.url = url;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getUrl() {
            return this.url;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Agreement)) {
                return false;
            }
            Agreement agreement = (Agreement) o;
            if (!Intrinsics.areEqual(this.title, agreement.title)) {
                return false;
            }
            return Intrinsics.areEqual(this.url, agreement.url);
        }

        public int hashCode() {
            // For example, equal titles with different urls give hashes that differ by the
            // difference of the url hashes alone.
            return (this.title.hashCode() * 31) + this.url.hashCode();
        }

        public String toString() {
            return "Agreement(title=" + this.title + ", url=" + this.url + ')';
        }
    }

    /**
     * A titled list of Text entries. Its equality and hash follow List semantics, which compare
     * element by element in order, so the same entries in a different order make an unequal
     * Conditions.
     */
    public static final class Conditions {
        private final List<Text> texts;
        private final String title;

        public Conditions(String title, List<Text> texts) {
            Intrinsics.checkNotNullParameter(title, StringLookup.get(4486));
            Intrinsics.checkNotNullParameter(texts, "texts");
            this.title = title;
            this.texts = texts;
        }


        public final List<Text> getTexts() {
            return this.texts;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Conditions)) {
                return false;
            }
            Conditions conditions = (Conditions) obj;
            if (!Intrinsics.areEqual(this.title, conditions.title)) {
                return false;
            }
            // Uses the list's own equals, so entries that are reordered but otherwise identical do
            // not match.
            return Intrinsics.areEqual(this.texts, conditions.texts);
        }

        public int hashCode() {
            // The list hash depends on each element's hash and position, so it changes when an
            // entry is added, removed or moved.
            return (this.title.hashCode() * 31) + this.texts.hashCode();
        }

        public String toString() {
            return "Conditions(title=" + this.title + ", texts=" + this.texts + ')';
        }
    }

    /**
     * Five strings for the consent block, none of which may be null. The fields are declared in a
     * different order from the constructor parameters; equals, hashCode and toString follow the
     * constructor order, starting with explanation.
     */
    public static final class Consent {
        private final String checkboxText;
        private final String consentText;
        private final String description;
        private final String explanation;
        private final String header;

        public Consent(String explanation, String header, String description, String checkboxText, String consentText) {
            // Every argument is checked before anything is set, so one null among the five throws
            // and leaves no partly built object; the first check gets its parameter name from
            // StringLookup.
            Intrinsics.checkNotNullParameter(explanation, StringLookup.get(4483));
            Intrinsics.checkNotNullParameter(header, "header");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(checkboxText, "checkboxText");
            Intrinsics.checkNotNullParameter(consentText, "consentText");
            this.explanation = explanation;
            this.header = header;
            this.description = description;
            this.checkboxText = checkboxText;
            this.consentText = consentText;
        }

        public final String getCheckboxText() {
            return this.checkboxText;
        }

        public final String getConsentText() {
            return this.consentText;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getExplanation() {
            return this.explanation;
        }

        public final String getHeader() {
            return this.header;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Consent)) {
                return false;
            }
            Consent consent = (Consent) o;
            if (!Intrinsics.areEqual(this.explanation, consent.explanation)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.header, consent.header)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, consent.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.checkboxText, consent.checkboxText)) {
                return false;
            }
            return Intrinsics.areEqual(this.consentText, consent.consentText);
        }

        public int hashCode() {
            // Folds all five fields with the multiplier 31 in constructor order; since each field
            // is weighted by its position, swapping the values of two fields usually changes the
            // hash.
            return (((((((this.explanation.hashCode() * 31) + this.header.hashCode()) * 31) + this.description.hashCode()) * 31) + this.checkboxText.hashCode()) * 31) + this.consentText.hashCode();
        }

        public String toString() {
            String str = this.explanation;
            String str2 = this.header;
            return "Consent(explanation=" + str + ", header=" + str2 + ", description=" + this.description + ", checkboxText=" + this.checkboxText + ", consentText=" + this.consentText + ')';
        }
    }

    /**
     * Holds the rate as a string, not a number, so comparisons are by text: "3.0" and "3.00" are
     * different values to equals and hashCode.
     */
    public static final class InterestRate {
        private final String footnote;
        private final String rate;
        private final String text;

        public InterestRate(String footnote, String rate, String text) {
            // All three parts must not be null; the first check gets its parameter name from
            // StringLookup.
            Intrinsics.checkNotNullParameter(footnote, StringLookup.get(4494));
            Intrinsics.checkNotNullParameter(rate, "rate");
            Intrinsics.checkNotNullParameter(text, "text");
            this.footnote = footnote;
            this.rate = rate;
            this.text = text;
        }

        public final String getFootnote() {
            return this.footnote;
        }

        public final String getRate() {
            return this.rate;
        }

        public final String getText() {
            return this.text;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof InterestRate)) {
                return false;
            }
            InterestRate interestRate = (InterestRate) o;
            if (!Intrinsics.areEqual(this.footnote, interestRate.footnote)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.rate, interestRate.rate)) {
                return false;
            }
            return Intrinsics.areEqual(this.text, interestRate.text);
        }

        public int hashCode() {
            // For example, with footnote, rate and text hashes f, r and t the result is (f * 31 +
            // r) * 31 + t.
            return (((this.footnote.hashCode() * 31) + this.rate.hashCode()) * 31) + this.text.hashCode();
        }

        public String toString() {
            String str = this.footnote;
            String str2 = this.rate;
            return "InterestRate(footnote=" + str + ", rate=" + str2 + ", text=" + this.text + ')';
        }
    }

    /**
     * Has the same shape and checks as Conditions and Terms. Because equals first tests for this
     * exact type, a Rules never equals a Conditions or Terms with the same title and entries.
     */
    public static final class Rules {
        private final List<Text> texts;
        private final String title;

        public Rules(String title, List<Text> texts) {
            // A null title or list throws before assignment, so hashCode can call both without
            // guards.
            Intrinsics.checkNotNullParameter(title, StringLookup.get(4491));
            Intrinsics.checkNotNullParameter(texts, "texts");
            this.title = title;
            this.texts = texts;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Rules)) {
                return false;
            }
            Rules rules = (Rules) obj;
            if (!Intrinsics.areEqual(this.title, rules.title)) {
                return false;
            }
            return Intrinsics.areEqual(this.texts, rules.texts);
        }

        public int hashCode() {
            return (this.title.hashCode() * 31) + this.texts.hashCode();
        }

        public String toString() {
            return "Rules(title=" + this.title + ", texts=" + this.texts + ')';
        }
    }

    /**
     * Same title-plus-entries shape as Conditions; its equality also depends on the order of the
     * entries.
     */
    public static final class Terms {
        private final List<Text> texts;
        private final String title;

        public Terms(String title, List<Text> texts) {
            // A null title or list throws before assignment; the first check gets its parameter
            // name from StringLookup.
            Intrinsics.checkNotNullParameter(title, StringLookup.get(4467));
            Intrinsics.checkNotNullParameter(texts, "texts");
            this.title = title;
            this.texts = texts;
        }

        public final List<Text> getTexts() {
            return this.texts;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Terms)) {
                return false;
            }
            Terms terms = (Terms) obj;
            if (!Intrinsics.areEqual(this.title, terms.title)) {
                return false;
            }
            return Intrinsics.areEqual(this.texts, terms.texts);
        }

        public int hashCode() {
            return (this.title.hashCode() * 31) + this.texts.hashCode();
        }

        public String toString() {
            return "Terms(title=" + this.title + ", texts=" + this.texts + ')';
        }
    }

    /**
     * One entry of a section list, pairing an integer sort key with its text. The key takes part
     * in equality, so the same text under a different key is a different entry.
     */
    public static final class Text {
        private final String text;
        private final int systemSortingOrder;

        /**
         * The parameters take the sort key first and then the text, the reverse of the field
         * declarations.
         */
        public Text(int systemSortingOrder, String text) {
            Intrinsics.checkNotNullParameter(text, StringLookup.get(4462));
            this.systemSortingOrder = systemSortingOrder;
            this.text = text;
        }

        public final String getText() {
            return this.text;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Text)) {
                return false;
            }
            Text text = (Text) obj;
            // The int key is compared first, so entries with different keys are rejected without
            // comparing their text.
            if (this.systemSortingOrder != text.systemSortingOrder) {
                return false;
            }
            return Intrinsics.areEqual(this.text, text.text);
        }

        public int hashCode() {
            // For example, sort key 2 with text "a" hashes to 2 * 31 + "a".hashCode() = 62 + 97 =
            // 159.
            return (this.systemSortingOrder * 31) + this.text.hashCode();
        }

        public String toString() {
            return "Text(systemSortingOrder=" + this.systemSortingOrder + ", text=" + this.text + ')';
        }
    }
}
