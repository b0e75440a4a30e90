/*
 * Two tests build a ProfileDetailViewModel from the application graph and pass a
 * CustomerDetailsDto to buildItems. They then read the mixed item list back: the titles of every
 * ListItemModel in order, the header's initials and the account row's click listener. The inputs
 * are ordered to catch wrong picks: a fixed-line phone is also primary and listed first, and the
 * alternative e-mail comes before the primary one. The second test removes the postal address to
 * show that the mailing row degrades to empty text.
 */
package no.mivarex.minbank.features.profile.profiledetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.accounts.view.ProfileHeader;
import app.accounts.view.TextWithTextButtonRight;
import components.ListItemModel;
import injection.ApplicationComponent;
import injection.InjectionApplication;
import no.mivarex.common.remoteconfig.values.constant.ConstantSeasonalTheming;
import no.mivarex.minbank.models.aws.CustomerDetailsElectronicAddressGroup;
import no.mivarex.minbank.models.aws.CustomerDetailsElectronicAddressType;
import no.mivarex.minbank.models.aws.CustomerDetailsPhoneGroup;
import no.mivarex.minbank.models.aws.CustomerDetailsPhoneType;
import no.mivarex.minbank.models.aws.CustomerDetailsPostalAddressGroup;
import no.mivarex.minbank.models.aws.CustomerDetailsSourceOfAddress;
import no.mivarex.minbank.models.dto.CustomerDetailsDto;
import no.mivarex.minbank.models.dto.CustomerDetailsElectronicAddressDto;
import no.mivarex.minbank.models.dto.CustomerDetailsOngoingDueDiligenceDetailsDto;
import no.mivarex.minbank.models.dto.CustomerDetailsPhoneDto;
import no.mivarex.minbank.models.dto.CustomerDetailsPostalAddressDto;
import strings.StringKey;

/**
 * The profile details' contact rows come from the customer's own lists: the phone row is the primary mobile as
 * "(+prefix) number", the e-mail rows are the primary (labelled primary when an alternative exists) and the
 * alternative e-mail, then the mailing address; with no primary account the account row offers the change. The header
 * shows the customer's initials.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileContactRowsRuleTest {
    @Test
    public void contactRowsComeFromPhonesAndEmails() {
        ApplicationComponent graph = (ApplicationComponent) ((InjectionApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        // Constructed directly with the graph's customer service, account repository, resource
        // provider, item store, SSO service and IO dispatcher; buildItems is then called without
        // any loading.
        ProfileDetailViewModel viewModel = new ProfileDetailViewModel(graph.getCustomerService(), graph.getAccountRepository(),
                graph.getResourceProvider(), graph.getItemStateStore(), graph.getSsoService(), graph.getIoDispatcher());
        // Both phones are PRIMARY with prefix "47", but only the second is MOBILE. An expected
        // "(+47) 12345678" rather than "(+47) 22222222" therefore proves the phone row requires
        // the mobile type. The e-mails arrive alternative-first, so a primary-first row order
        // shows buildItems reorders them by group.
        CustomerDetailsDto dto = new CustomerDetailsDto("Kari", "Nordmann",
                Collections.singletonList(new CustomerDetailsPostalAddressDto(CustomerDetailsPostalAddressGroup.CONTACT, "NO", "Oslo",
                        "0155", "Street 1", null, null, null, CustomerDetailsSourceOfAddress.CUSTOMER, true, null)),
                Arrays.asList(
                        new CustomerDetailsElectronicAddressDto(CustomerDetailsElectronicAddressType.EMAIL, "alt@example.no",
                                CustomerDetailsElectronicAddressGroup.ALTERNATIVE, null),
                        new CustomerDetailsElectronicAddressDto(CustomerDetailsElectronicAddressType.EMAIL, "kari@example.no",
                                CustomerDetailsElectronicAddressGroup.PRIMARY, null)),
                Arrays.asList(
                        new CustomerDetailsPhoneDto(CustomerDetailsPhoneType.PHONE, "22222222", CustomerDetailsPhoneGroup.PRIMARY, "47", null),
                        new CustomerDetailsPhoneDto(CustomerDetailsPhoneType.MOBILE, "12345678", CustomerDetailsPhoneGroup.PRIMARY, "47", null)),
                LocalDate.of(1990, 1, 31), "u1", "p1", null,
                new CustomerDetailsOngoingDueDiligenceDetailsDto(false, "", "", "", null), "", "", null, true, false, false);

        // The seasonal theme settings are all null, so theming contributes nothing to the items
        // being checked.
        List<Object> items = viewModel.buildItems(new ProfileDetailViewModel.CustomerDetailItemData(dto,
                new ConstantSeasonalTheming.SeasonalThemeSettings(null, null, null)));

        // Collects titles from ListItemModel items only, in list order; headers and other item
        // types are skipped.
        List<String> rows = new ArrayList<>();
        ListItemModel primaryEmail = null;
        TextWithTextButtonRight accountRow = null;
        for (Object item : items) {
            if (item instanceof ListItemModel) {
                rows.add(((ListItemModel) item).getTitle());
                // The primary e-mail row is found by its title so its top description (the primary
                // label) can be checked below.
                if ("kari@example.no".equals(((ListItemModel) item).getTitle())) primaryEmail = (ListItemModel) item;
            }
            // Keeps the last TextWithTextButtonRight seen; this data is expected to produce one
            // account row.
            if (item instanceof TextWithTextButtonRight) accountRow = (TextWithTextButtonRight) item;
        }
        // The mailing address is compared with dto.getMailingAddress() rather than a literal, so
        // the row must use the DTO's own formatting of the postal address.
        assertEquals(Arrays.asList("(+47) 12345678", "kari@example.no", "alt@example.no", dto.getMailingAddress()), rows);
        // The label is looked up through the same resource provider the view model uses, so the
        // check does not depend on the actual wording.
        assertEquals(graph.getResourceProvider().getString(StringKey.D_75_PROFILE_EMAIL_PRIMARY_TITLE), primaryEmail.getDescriptionTop());
        // The change action (the primary account toggle is on) is what opens the account list sheet.
        assertNotNull(accountRow.getTextButtonClickListener());
    }

    @Test
    public void noPostalAddressLeavesTheMailingAddressRowEmpty() {
        ApplicationComponent graph = (ApplicationComponent) ((InjectionApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        ProfileDetailViewModel viewModel = new ProfileDetailViewModel(graph.getCustomerService(), graph.getAccountRepository(),
                graph.getResourceProvider(), graph.getItemStateStore(), graph.getSsoService(), graph.getIoDispatcher());
        // The postal address list is empty, and there is exactly one primary e-mail and one
        // primary mobile.
        CustomerDetailsDto dto = new CustomerDetailsDto("Kari", "Nordmann", Collections.emptyList(),
                Collections.singletonList(new CustomerDetailsElectronicAddressDto(CustomerDetailsElectronicAddressType.EMAIL,
                        "kari@example.no", CustomerDetailsElectronicAddressGroup.PRIMARY, null)),
                Collections.singletonList(new CustomerDetailsPhoneDto(CustomerDetailsPhoneType.MOBILE, "12345678",
                        CustomerDetailsPhoneGroup.PRIMARY, "47", null)),
                LocalDate.of(1990, 1, 31), "u1", "p1", null,
                new CustomerDetailsOngoingDueDiligenceDetailsDto(false, "", "", "", null), "", "", null, true, false, false);

        List<Object> items = viewModel.buildItems(new ProfileDetailViewModel.CustomerDetailItemData(dto,
                new ConstantSeasonalTheming.SeasonalThemeSettings(null, null, null)));
        List<String> rows = new ArrayList<>();
        for (Object item : items) {
            // Same title collection as the first test, in item order.
            if (item instanceof ListItemModel) rows.add(((ListItemModel) item).getTitle());
        }
        // The mailing address row shows no address rather than the text "null"; the header shows the initials.
        assertEquals(Arrays.asList("(+47) 12345678", "kari@example.no", ""), rows);
        // The header must be the first item. "Kari" plus "Nordmann" gives "KN", one initial from
        // each name.
        assertEquals("KN", ((ProfileHeader) items.get(0)).getInitials());
    }
}
