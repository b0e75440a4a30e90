package bankapi;

import android.content.Context;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import environment.EnvironmentProvider;
import no.mivarex.common.environment.Environment;
import strings.StringLookup;

/**
 * Stand-in for the bank's API server (a host that can't be had), for the tests and the start command.
 * It listens on 127.0.0.1 at a free port and answers, from its own state, the calls of the app's Retrofit
 * interfaces that the start and the first tab make: the remote configuration (guest and signed in), the
 * client logger, the customer's details and account settings, the accounts and their balances. Every answer
 * is the API's envelope {"data": ..., "pagination": null, "pollingInfo": null}; a call it doesn't serve gets
 * 404 with the API's error body ({"errorType", "errorMessage", "code"}).
 *
 * A test starts it with start(), changes its state through the setters (maintenance, the minimum OS and app
 * versions, features and constants, the customer, the accounts, failing paths) and points the app at it with
 * pointAppAt(context). The default state: no maintenance, a low minimum OS and app version, one customer with
 * two accounts. Config keys that the app hides are named by the same StringLookup call as the app's
 * constant; nothing is decoded.
 */
public final class BankApiStub {
    /** The AccountsApi's providerType of the bank's own accounts. */
    private static final String INTERNAL = "Internal";
    private static final String CURRENCY = "NOK";

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class).serializeNulls();

    private boolean maintenance;
    private int minPlatformVersion = 21;
    private String minAppVersion = "0.0.0";
    private final Map<String, Object> features = new LinkedHashMap<>();
    private final Map<String, Object> constants = new LinkedHashMap<>();
    private String firstName = "Kari";
    private String lastName = "Nordmann";
    private boolean bankCustomer = true;
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final List<String> requests = new ArrayList<>();

    private BankApiStub() throws IOException {
        addAccount("12030000003", "Everyday account", "CURRENT_ACCOUNT", "12500.00");
        addAccount("12030000011", "Savings account", "SAVING_ACCOUNT", "48000.00");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "bank-api-stub");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a server with the default state on 127.0.0.1, at a free port. */
    public static BankApiStub start() {
        try {
            BankApiStub stub = new BankApiStub();
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL, ending with a slash as Retrofit wants. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * Points the app at this server through its own settings: the CUSTOM environment with this URL, and
     * developer mode (outside it the splash switches back to PROD). The app reads them when its object graph
     * is built, so this comes before the app starts.
     */
    public void pointAppAt(Context context) {
        EnvironmentProvider environment = new EnvironmentProvider(context);
        environment.setCustomUrl(url());
        environment.setEnvironment(Environment.CUSTOM);
        context.getSharedPreferences("DevSettings", Context.MODE_PRIVATE).edit().putBoolean("developer_mode", true).commit();
    }

    /** Planned maintenance: the app is blocked (no action to continue). */
    public synchronized void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** The lowest Android SDK level the app may run on. */
    public synchronized void setMinPlatformVersion(int sdk) {
        minPlatformVersion = sdk;
    }

    /** The lowest app version (x.y.z) that may be used; an older app is asked to update. */
    public synchronized void setMinAppVersion(String version) {
        minAppVersion = version;
    }

    public synchronized void setFeature(String key, boolean on) {
        features.put(key, on);
    }

    /**
     * A config constant. Strings and booleans are sent as they are; other values (numbers, maps, lists) as
     * their JSON text, the form in which the app decodes a constant of another type.
     */
    public synchronized void setConstant(String key, Object value) {
        constants.put(key, value instanceof String || value instanceof Boolean ? value : json.toJson(value));
    }

    public synchronized void setCustomer(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /** Whether the signed-in user is the bank's customer (else the app's non-customer mode). */
    public synchronized void setBankCustomer(boolean customer) {
        bankCustomer = customer;
    }

    public synchronized void clearAccounts() {
        accounts.clear();
    }

    /**
     * Adds one of the customer's accounts. subCategory is a name of the API's account sub-categories
     * (CURRENT_ACCOUNT, SAVING_ACCOUNT, BSU_ACCOUNT, MORTGAGE_LOAN, ...); balance is a decimal in NOK.
     */
    public synchronized void addAccount(String accountNumber, String displayName, String subCategory, String balance) {
        accounts.add(new Account(accountNumber, displayName, subCategory, balance));
    }

    /** Answers the path (e.g. "retail/configs/v3/configs/guest") with this HTTP status; 0 answers it again. */
    public synchronized void setFailure(String path, int status) {
        if (status == 0) {
            failures.remove(path);
        } else {
            failures.put(path, status);
        }
    }

    /** The calls received so far, each as "METHOD path". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            exchange.getRequestBody().readAllBytes();
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            int status = 200;
            Object body;
            synchronized (this) {
                requests.add(method + " " + path);
                Integer failure = failures.get(path);
                if (failure != null) {
                    status = failure;
                    body = error("STUB_FAILURE", "Failure set by the test");
                } else {
                    body = answer(method, path, query);
                    if (body == null) {
                        status = 404;
                        body = error("NOT_FOUND", "Not served by the stand-in: " + method + " " + path);
                    }
                }
            }
            byte[] bytes = json.toJson(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    /** The envelope of the API's answer to a call, or null for a call not served. */
    private Object answer(String method, String path, Map<String, String> query) {
        switch (method + " " + path) {
            case "GET retail/configs/v3/configs/guest":
            case "GET retail/configs/v2/configs":
                return envelope(config());
            case "POST retail/clientlogger/v2/android":
            case "POST wealth/clientlogger/v2/android":
                return envelope(null);
            case "GET retail/customers/v1/customers/details":
                return envelope(customerDetails());
            case "GET retail/customer/v1/account-settings":
                return envelope(new ArrayList<>());
            case "GET retail/accounts/v4/accounts":
                return envelope(isInternal(query.get("providerType")) ? accountList() : new ArrayList<>());
            case "GET retail/accounts-v2/v5/accounts/internal":
                return envelope(accountList());
            case "GET retail/accounts/v4/accounts/balances":
                return envelope(isInternal(query.get("providerType")) ? balances(query.get("type")) : new ArrayList<>());
            default:
                return null;
        }
    }

    /**
     * The app asks for its own accounts with a providerType it hides (AccountsApi.getAccounts' default
     * StringLookup.lookup(11993), BalanceService's default StringLookup.get(7702)), or with none; other
     * provider types name external banks, of which this customer has none.
     */
    private static boolean isInternal(String providerType) {
        return providerType == null || INTERNAL.equals(providerType)
                || StringLookup.lookup(11993).equals(providerType) || StringLookup.get(7702).equals(providerType);
    }

    /** ConfigResponse: features, and constants whose values of other types than string or boolean are JSON text. */
    private Map<String, Object> config() {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("CONSTANT_BLOCK_APP", json.toJson(map(
                "type", "WARNING",
                "action", null,
                "continueAction", null,
                "isEnabled", maintenance,
                "title", localised("Planned maintenance", "Planlagt vedlikehold"),
                "description", localised("The bank's services are closed for maintenance.",
                        "Bankens tjenester er stengt for vedlikehold."))));
        values.put("CONSTANT_MIN_PLATFORM_VERSION", json.toJson(map(
                "minSdk", minPlatformVersion,
                "expireDate", "2030-01-01",
                "titleEn", "Your Android version is no longer supported",
                "descriptionEn", "Update your phone's Android version to go on using the app.",
                "titleNo", "Android-versjonen din støttes ikke lenger",
                "descriptionNo", "Oppdater Android-versjonen på telefonen for å fortsette å bruke appen.")));
        // The key of app.remoteconfig2.AppVersion: the lowest app version that may be used.
        values.put(StringLookup.lookup(2177), minAppVersion);
        values.putAll(constants);
        return map("features", new LinkedHashMap<>(features), "constants", values, "userRole", null);
    }

    /** CustomerDetailsResponse. */
    private Map<String, Object> customerDetails() {
        return map(
                "firstName", firstName,
                "lastName", lastName,
                "postalAddress", Arrays.asList(map(
                        "postalAddressGroup", "RESIDENCE",
                        "postalAddressCountry", "NO",
                        "postalCodeName", "OSLO",
                        "postalCode", "0150",
                        "addressLine1", "Storgata 1",
                        "addressLine2", null,
                        "addressLine3", null,
                        "postalAddressType", null,
                        "sourceOfAddress", "PUBLIC_REGISTER",
                        "changeableByCustomer", false,
                        "objectId", "address-1")),
                "electronicAddress", Arrays.asList(map(
                        "electronicAddressType", "EMAIL",
                        "electronicAddressValue", "customer@example.com",
                        "electronicAddressGroup", "PRIMARY",
                        "objectId", "email-1")),
                "phone", Arrays.asList(map(
                        "phoneType", "MOBILE",
                        "phoneNumber", "91234567",
                        "phoneGroup", "PRIMARY",
                        "phoneCountryPrefix", "+47",
                        "objectId", "phone-1")),
                "dateOfBirth", "1990-01-01",
                "uniqueId", "01019012345",
                "partyId", "party-1",
                "partyIdHashed", "party-1-hashed",
                "displayLoyaltyProgram", "NONE",
                "ongoingDueDiligenceDetails", map(
                        "required", false,
                        "title", "",
                        "description", "",
                        "ssoPath", "",
                        "postponeLimits", null),
                "isDnbCustomer", bankCustomer,
                "shouldAskForEmail", false,
                "shouldAskForPhone", false);
    }

    /** A list of AccountsResponse. */
    private List<Object> accountList() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < accounts.size(); i++) {
            Account account = accounts.get(i);
            boolean loan = account.isLoan();
            list.add(map(
                    "accountIdentifier", account.identifier(),
                    "accountNumber", account.number,
                    "accountSubCategory", account.subCategory,
                    "alias", null,
                    "blocked", false,
                    "canBePrimary", !loan,
                    "canPayDomesticInstantlyFrom", !loan,
                    "category", loan ? "LOAN" : "DEPOSIT",
                    "creditCardTransferToAllowed", false,
                    "currency", CURRENCY,
                    "displayAccountDescription", account.name,
                    "displayAvailableBalance", true,
                    "displayName", account.name,
                    "displayTransactions", true,
                    "kid", null,
                    "logoAccessKey", null,
                    "owner", true,
                    "ownerName", firstName + " " + lastName,
                    "paymentFromAllowed", !loan,
                    "paymentRestriction", "NONE",
                    "paymentToAllowed", true,
                    "primary", i == 0,
                    "prioritized", false,
                    "productType", account.subCategory,
                    "providerId", INTERNAL,
                    "providerLoginStatus", null,
                    "providerLoginTokenExpiry", null,
                    "providerType", INTERNAL,
                    "recurringTransferFromAllowed", !loan,
                    "recurringTransferToAllowed", true,
                    "showBookedBalance", false,
                    "standingOrdersFetchAllowed", true,
                    "status", "ACTIVE",
                    "systemSortingOrder", i,
                    "transferFromAllowed", !loan,
                    "transferToAllowed", true,
                    "userSortingOrder", null,
                    "visible", true,
                    "withdrawalAllowed", !loan));
        }
        return list;
    }

    /** A list of BalanceResponse of the balance type asked for (DEBIT: deposits, LOAN: loans, CREDIT: cards). */
    private List<Object> balances(String type) {
        List<Object> list = new ArrayList<>();
        for (Account account : accounts) {
            String accountType = account.isLoan() ? "LOAN" : "DEBIT";
            if (type != null && !type.equals(accountType)) {
                continue;
            }
            Map<String, Object> amount = money(account.balance);
            list.add(map(
                    "accountNumber", account.number,
                    "accountIdentifier", account.identifier(),
                    "displayBalance", amount,
                    "bookedBalance", amount,
                    "creditLimit", money("0"),
                    "availableBalanceWithCredit", amount,
                    "availableBalanceWithoutCredit", amount,
                    "viewType", account.isLoan() ? "LOAN" : "BSU_ACCOUNT".equals(account.subCategory) ? "BSU" : "DEPOSIT",
                    "reservedAmount", money("0"),
                    "usedAmount", null,
                    "bsu", null,
                    "remainingFreeWithdrawals", null,
                    "mortgageTotalDisbursedAmount", null,
                    "providerId", INTERNAL,
                    "providerType", INTERNAL));
        }
        return list;
    }

    private static Map<String, Object> money(String value) {
        return map("currency", CURRENCY, "value", value);
    }

    private static Map<String, Object> localised(String en, String nb) {
        return map("en", en, "nb", nb);
    }

    private static Map<String, Object> envelope(Object data) {
        return map("data", data, "pagination", null, "pollingInfo", null);
    }

    private static Map<String, Object> error(String code, String message) {
        return map("errorType", code, "errorMessage", message, "code", code);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static final class Account {
        final String number;
        final String name;
        final String subCategory;
        final String balance;

        Account(String number, String name, String subCategory, String balance) {
            this.number = number;
            this.name = name;
            this.subCategory = subCategory;
            this.balance = balance;
        }

        String identifier() {
            return "account-" + number;
        }

        boolean isLoan() {
            return "MORTGAGE_LOAN".equals(subCategory) || "OTHER_LOANS".equals(subCategory);
        }
    }
}
