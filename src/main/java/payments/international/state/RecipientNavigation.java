/*
 * Defines the navigation requests of the recipient flow as small value classes. Each class carries
 * only the data its target needs. Classes with data compare and hash by their fields through
 * null-safe Intrinsics.areEqual, and NavigateBack and NavigateToHome each use one static instance.
 * Equal requests of the same class are interchangeable, while requests of different classes never
 * compare equal, even when they carry the same DTO.
 */
package payments.international.state;

import java.util.List;

import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem;
import no.mivarex.minbank.features.payments.international.newrecipient.state.CurrencyItem;
import no.mivarex.minbank.features.payments.international.newrecipient.state.RecipientAddress;
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientsItemDto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Marker type with no methods, so a consumer picks the target screen by the concrete class.
 */
public interface RecipientNavigation {

    /**
     * Requests the bank-account step with the chosen country and currency and any accounts already
     * chosen.
     */
    final class NavigateToBankAccount implements RecipientNavigation {
        private final CountryItem countryItem;
        private final CurrencyItem currencyItem;
        private final List accountInfoList;

        /**
         * The country and currency are checked non-null, but the account list is stored unchecked
         * and may be null.
         */
        public NavigateToBankAccount(CountryItem countryItem, CurrencyItem currencyItem, List accountInfoList) {
            Intrinsics.checkNotNullParameter(countryItem, StringLookup.get(11442));
            Intrinsics.checkNotNullParameter(currencyItem, "currencyItem");
            this.countryItem = countryItem;
            this.currencyItem = currencyItem;
            this.accountInfoList = accountInfoList;
        }

        public final List getAccountInfoList() {
            return accountInfoList;
        }

        public final CountryItem getCountryItem() {
            return countryItem;
        }

        public final CurrencyItem getCurrencyItem() {
            return currencyItem;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NavigateToBankAccount)) return false;

            NavigateToBankAccount other = (NavigateToBankAccount) o;
            if (!Intrinsics.areEqual(countryItem, other.countryItem)) return false;
            if (!Intrinsics.areEqual(currencyItem, other.currencyItem)) return false;
            // The list may be null, and areEqual treats two null lists as equal.
            if (!Intrinsics.areEqual(accountInfoList, other.accountInfoList))
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields left to right: with a country hash of 1, a currency hash of 2 and a
            // null list, i = 31*1+2 = 33 and the result is 31*33+0 = 1023.
            int i = 31 * countryItem.hashCode() + currencyItem.hashCode();
            List list = accountInfoList;
            return 31 * i + (list == null ? 0 : list.hashCode());
        }

        @Override
        public String toString() {
            return "NavigateToBankAccount(countryItem=" + countryItem + ", currencyItem=" + currencyItem + ", accountInfoList=" + accountInfoList + ")";
        }
    }

    /**
     * Requests the currency picker for a country, with the current currency code if one is known.
     */
    final class NavigateToCurrencyPicker implements RecipientNavigation {
        private final String countryCode;
        private final String selectedCurrencyCode;

        /**
         * Only the country code is checked, so the selected currency code may be null.
         */
        public NavigateToCurrencyPicker(String countryCode, String selectedCurrencyCode) {
            Intrinsics.checkNotNullParameter(countryCode, StringLookup.get(11428));
            this.countryCode = countryCode;
            this.selectedCurrencyCode = selectedCurrencyCode;
        }

        public final String getCountryCode() {
            return countryCode;
        }

        public final String getSelectedCurrencyCode() {
            return selectedCurrencyCode;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NavigateToCurrencyPicker)) return false;

            NavigateToCurrencyPicker other = (NavigateToCurrencyPicker) o;
            if (!Intrinsics.areEqual(countryCode, other.countryCode)) return false;
            if (!Intrinsics.areEqual(selectedCurrencyCode, other.selectedCurrencyCode))
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            // The country hash times 31 plus the selected-code hash, with 0 for null: a country
            // hash of 5 and no selected code give 155.
            int i = 31 * countryCode.hashCode();
            String str = selectedCurrencyCode;
            return i + (str == null ? 0 : str.hashCode());
        }

        @Override
        public String toString() {
            return "NavigateToCurrencyPicker(countryCode=" + countryCode + ", selectedCurrencyCode=" + selectedCurrencyCode + ")";
        }

    }

    /**
     * Requests the address step, carrying the country and any existing address.
     */
    final class NavigateToRecipientAddress implements RecipientNavigation {
        private final CountryItem countryItem;
        private final RecipientAddress recipientAddress;

        /**
         * Nothing is null-checked here, so either field may be null, and equals, hashCode and
         * toString all handle that.
         */
        public NavigateToRecipientAddress(CountryItem countryItem, RecipientAddress recipientAddress) {
            this.countryItem = countryItem;
            this.recipientAddress = recipientAddress;
        }

        public final CountryItem getCountryItem() {
            return countryItem;
        }

        public final RecipientAddress getRecipientAddress() {
            return recipientAddress;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NavigateToRecipientAddress)) return false;

            NavigateToRecipientAddress other = (NavigateToRecipientAddress) o;
            if (!Intrinsics.areEqual(countryItem, other.countryItem)) return false;
            if (!Intrinsics.areEqual(recipientAddress, other.recipientAddress)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            CountryItem countryItem = this.countryItem;
            // A null country adds 0, so with both fields null the hash is 0.
            int countryItemHash = countryItem == null ? 0 : countryItem.hashCode();
            RecipientAddress recipientAddress = this.recipientAddress;
            // The country hash is scaled by 31 before the address hash is added: a country hash of
            // 3 and a null address give 93.
            return countryItemHash * 31 + (recipientAddress != null ? recipientAddress.hashCode() : 0);
        }

        @Override
        public String toString() {
            CountryItem countryItem = this.countryItem;
            RecipientAddress recipientAddress = this.recipientAddress;
            // The class-name prefix comes from StringLookup, and the field text is then appended
            // as in the other toString methods.
            return StringLookup.get(11418) + countryItem + ", recipientAddress=" + recipientAddress + ")";
        }

    }

    /**
     * Requests the payment screen for a newly created recipient, passing the recipient DTO.
     */
    final class NavigateToPaymentAfterCreate implements RecipientNavigation {
        private final InternationalRecipientsItemDto internationalRecipientsItemDto;

        /**
         * The DTO is required, and the null check throws on null.
         */
        public NavigateToPaymentAfterCreate(InternationalRecipientsItemDto internationalRecipientsItemDto) {
            Intrinsics.checkNotNullParameter(internationalRecipientsItemDto, StringLookup.get(11435));
            this.internationalRecipientsItemDto = internationalRecipientsItemDto;
        }

        public final InternationalRecipientsItemDto getInternationalRecipientsItemDto() {
            return internationalRecipientsItemDto;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NavigateToPaymentAfterCreate)) return false;

            NavigateToPaymentAfterCreate other = (NavigateToPaymentAfterCreate) o;
            if (!Intrinsics.areEqual(internationalRecipientsItemDto, other.internationalRecipientsItemDto))
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Uses the DTO hash alone, which matches equals comparing only the DTO.
            return internationalRecipientsItemDto.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToPaymentAfterCreate" + "(internationalRecipientsItemDto=" + internationalRecipientsItemDto + ")";
        }

    }

    /**
     * Carries the same payload as the other DTO requests, but the instanceof check in equals keeps
     * it unequal to them, so consumers must branch on the class.
     */
    final class NavigateBackAfterUpdate implements RecipientNavigation {
        private final InternationalRecipientsItemDto internationalRecipientsItemDto;

        /**
         * The DTO is required, and the null check throws on null.
         */
        public NavigateBackAfterUpdate(InternationalRecipientsItemDto internationalRecipientsItemDto) {
            Intrinsics.checkNotNullParameter(internationalRecipientsItemDto, StringLookup.get(11219));
            this.internationalRecipientsItemDto = internationalRecipientsItemDto;
        }

        public final InternationalRecipientsItemDto getInternationalRecipientsItemDto() {
            return internationalRecipientsItemDto;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NavigateBackAfterUpdate)) return false;

            NavigateBackAfterUpdate other = (NavigateBackAfterUpdate) o;
            if (!Intrinsics.areEqual(internationalRecipientsItemDto, other.internationalRecipientsItemDto))
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            return internationalRecipientsItemDto.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateBackAfterUpdate" + "(internationalRecipientsItemDto=" + internationalRecipientsItemDto + ")";
        }

    }

    /**
     * Differs from NavigateToPaymentAfterCreate only by class: both hold a recipient DTO, so the
     * class alone selects going back instead of going on to payment.
     */
    final class NavigateBackAfterCreate implements RecipientNavigation {
        private final InternationalRecipientsItemDto internationalRecipientsItemDto;

        /**
         * The DTO is required, and the null check throws on null.
         */
        public NavigateBackAfterCreate(InternationalRecipientsItemDto internationalRecipientsItemDto) {
            Intrinsics.checkNotNullParameter(internationalRecipientsItemDto, StringLookup.get(11253));
            this.internationalRecipientsItemDto = internationalRecipientsItemDto;
        }

        public final InternationalRecipientsItemDto getInternationalRecipientsItemDto() {
            return internationalRecipientsItemDto;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NavigateBackAfterCreate)) return false;

            NavigateBackAfterCreate other = (NavigateBackAfterCreate) o;
            if (!Intrinsics.areEqual(internationalRecipientsItemDto, other.internationalRecipientsItemDto))
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            return internationalRecipientsItemDto.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateBackAfterCreate" + "(internationalRecipientsItemDto=" + internationalRecipientsItemDto + ")";
        }

    }

    /**
     * Plain back navigation with no data. The constructor is private, so INSTANCE is the only
     * object created here.
     */
    final class NavigateBack implements RecipientNavigation {
        public static final NavigateBack INSTANCE = new NavigateBack();

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NavigateBack)) return false;
            NavigateBack other = (NavigateBack) o;
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed hash that agrees with equals, which treats every NavigateBack as equal.
            return 1127177100;
        }

        @Override
        public String toString() {
            return StringLookup.get(11236);
        }

        private NavigateBack() {}
    }

    /**
     * Requests going back after a deletion, carrying only the removed recipient's ID.
     */
    final class NavigateBackAfterDelete implements RecipientNavigation {
        private final String recipientId;

        /**
         * The ID must be non-null, and equals and hashCode use only this string.
         */
        public NavigateBackAfterDelete(String recipientId) {
            Intrinsics.checkNotNullParameter(recipientId, StringLookup.get(11205));
            this.recipientId = recipientId;
        }

        public final String getRecipientId() {
            return recipientId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NavigateBackAfterDelete)) return false;

            NavigateBackAfterDelete other = (NavigateBackAfterDelete) o;
            if (!Intrinsics.areEqual(recipientId, other.recipientId)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return recipientId.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateBackAfterDelete" + "(recipientId=" + recipientId + ")";
        }

    }

    /**
     * Requests the home screen with no data. The constructor is private, so INSTANCE is the only
     * object created here.
     */
    final class NavigateToHome implements RecipientNavigation {
        public static final NavigateToHome INSTANCE = new NavigateToHome();

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NavigateToHome)) return false;
            NavigateToHome other = (NavigateToHome) o;
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed hash that agrees with equals, which treats every NavigateToHome as equal.
            return -1828911804;
        }

        @Override
        public String toString() {
            return StringLookup.get(11451);
        }

        private NavigateToHome() {}
    }

}
