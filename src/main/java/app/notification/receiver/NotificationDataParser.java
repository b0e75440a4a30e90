/*
 * Builds typed push-notification objects from the string map of a notification payload. parse
 * picks the target type by testing cls against each response class in a fixed order. It reads the
 * shared meta block and, for invoice and payment types, an amount block, then fills the remaining
 * fields from plain map entries. Meta and amount arrive as JSON text inside the map and are parsed
 * with org.json. Absent keys mostly become empty strings, while a missing amount or an unmatched
 * class ends in ParseException.
 */
package app.notification.receiver;

import app.push.AmountData;
import app.push.FailedPaymentPushResponse;
import app.push.InvoiceForwardPushResponse;
import app.push.InvoicePushResponse;
import app.push.MessagePushResponse;
import app.push.Meta;
import app.push.PaymentReceivePushResponse;
import app.push.PushResponse;

import java.text.ParseException;
import java.util.Map;

import no.mivarex.minbank.business.fcm.models.ImportanceEnum;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class NotificationDataParser {
    /**
     * Single shared instance; the constructor is private and the parser keeps no state between
     * calls.
     */
    public static final NotificationDataParser INSTANCE = new NotificationDataParser();

    /**
     * Every map value read here is cast to String, so a non-string value throws
     * ClassCastException; a missing key gives null before the defaults below apply.
     */
    public final PushResponse parse(Class cls, Map data) throws ParseException, JSONException {
        Intrinsics.checkNotNullParameter(cls, "cls");
        Intrinsics.checkNotNullParameter(data, "data");
        // isAssignableFrom matches cls when it is the response class or any supertype of it, so
        // passing PushResponse.class takes this first branch; the branch order decides which type
        // a broad class gets.
        if(cls.isAssignableFrom(InvoicePushResponse.class)){
            // Meta is read before amount, so a malformed meta JSON fails first even when the
            // amount is also missing.
            Meta meta = parseMeta(data);
            AmountData amount = parseAmount(data);
            String orEmpty = (String) data.get("requestedExecutionDate");
            if(orEmpty == null){
                orEmpty = "";
            }
            String invoiceType = (String) data.get("invoiceType");
            if(invoiceType == null){
                invoiceType = "";
            }
            String providerName = (String) data.get("providerName");
            if(providerName == null){
                providerName = "";
            }
            String title = (String) data.get("title");
            if(title == null){
                title = "";
            }
            String body = (String) data.get("body");
            if(body == null){
                body = "";
            }
            // invoiceReference, cid, creditAccountNumber and proposedDebitAccountNumber are passed
            // as read and may be null, unlike the fields defaulted above.
            return new InvoicePushResponse(
                    meta,
                    amount,
                    orEmpty,
                    (String) data.get("invoiceReference"),
                    invoiceType,
                    providerName,
                    (String) data.get("cid"),
                    (String) data.get("creditAccountNumber"),
                    (String) data.get("proposedDebitAccountNumber"),
                    title,
                    body);
        } else if(cls.isAssignableFrom(FailedPaymentPushResponse.class)){
            Meta meta = parseMeta(data);
            AmountData amount = parseAmount(data);
            String paymentId = (String) data.get("paymentId");
            if(paymentId == null){
                paymentId = "";
            }
            String requestedExecutionDate = (String) data.get("requestedExecutionDate");
            if(requestedExecutionDate == null){
                requestedExecutionDate = "";
            }
            String debitAccountNumber = (String) data.get("debitAccountNumber");
            if(debitAccountNumber == null){
                debitAccountNumber = "";
            }
            String creditAccountNumber = (String) data.get("creditAccountNumber");
            if(creditAccountNumber == null){
                creditAccountNumber = "";
            }
            String invoiceReference = (String) data.get("invoiceReference");
            if(invoiceReference == null){
                invoiceReference = "";
            }
            String title = (String) data.get("title");
            if(title == null){
                title = "";
            }
            String body = (String) data.get("body");
            if(body == null){
                body = "";
            }
            // beneficiaryName and cid may be null here; every other string is defaulted to empty.
            return new FailedPaymentPushResponse(
                    meta,
                    amount,
                    paymentId,
                    requestedExecutionDate,
                    debitAccountNumber,
                    creditAccountNumber,
                    (String) data.get("beneficiaryName"),
                    (String) data.get("cid"),
                    invoiceReference,
                    title,
                    body);
        } else if(cls.isAssignableFrom(PaymentReceivePushResponse.class)){
            Meta meta = parseMeta(data);
            AmountData amount = parseAmount(data);
            String paymentId = (String) data.get("paymentId");
            if(paymentId == null){
                paymentId = "";
            }
            String requestedExecutionDate = (String) data.get("requestedExecutionDate");
            if(requestedExecutionDate == null){
                requestedExecutionDate = "";
            }
            String accountIdentifier = (String) data.get("accountIdentifier");
            if(accountIdentifier == null){
                accountIdentifier = "";
            }
            String providerType = (String) data.get("providerType");
            if(providerType == null){
                providerType = "";
            }
            String providerId = (String) data.get("providerId");
            if(providerId == null){
                providerId = "";
            }
            String debitAccountNumber = (String) data.get("debitAccountNumber");
            if(debitAccountNumber == null){
                debitAccountNumber = "";
            }
            String creditAccountNumber = (String) data.get("creditAccountNumber");
            if(creditAccountNumber == null){
                creditAccountNumber = "";
            }
            // These two are the only strings in this branch left null when absent.
            String beneficiaryName = (String) data.get("beneficiaryName");
            String cid = (String) data.get("cid");
            String title = (String) data.get("title");
            if(title == null){
                title = "";
            }
            String body = (String) data.get("body");
            if(body == null){
                body = "";
            }
            return new PaymentReceivePushResponse(
                    meta,
                    amount,
                    paymentId,
                    requestedExecutionDate,
                    debitAccountNumber,
                    creditAccountNumber,
                    accountIdentifier,
                    providerId,
                    providerType,
                    beneficiaryName,
                    cid,
                    title,
                    body);
        } else if(cls.isAssignableFrom(MessagePushResponse.class)){
            // Message and invoice-forward notifications carry no amount, so a payload without one
            // still parses.
            Meta meta = parseMeta(data);
            String title = (String) data.get("title");
            if(title == null){
                title = "";
            }
            String body = (String) data.get("body");
            if(body == null){
                body = "";
            }
            return new MessagePushResponse(
                    meta,
                    title,
                    body);
        } else if(cls.isAssignableFrom(InvoiceForwardPushResponse.class)){
            Meta meta = parseMeta(data);
            String title = (String) data.get("title");
            if(title == null){
                title = "";
            }
            String body = (String) data.get("body");
            if(body == null){
                body = "";
            }
            // Any class not matched by the five checks falls to the ParseException below, with
            // error offset 0.
            return new InvoiceForwardPushResponse(
                    meta,
                    title,
                    body);
        } else throw new ParseException("Could not parse the notification data", 0);
    }

    /**
     * Reads the amount entry as a JSON object with string fields currency and value; the map key
     * comes from StringLookup.
     */
    private AmountData parseAmount(Map map) throws ParseException, JSONException {
        String key = StringLookup.get(11265);
        // Only a missing key is a ParseException; a key mapped to null becomes an empty string,
        // which JSONObject rejects with JSONException.
        if(!map.containsKey(key))
            throw new ParseException("Data is missing amount.", 0);

        String amount = (String) map.get(key);
        JSONObject json = new JSONObject(amount != null ? amount : "");
        // getString throws JSONException when either field is absent.
        String currency = json.getString("currency");
        String value = json.getString("value");
        Intrinsics.checkNotNull(currency);
        Intrinsics.checkNotNull(value);
        return new AmountData(currency, value);
    }

    /**
     * Reads importance and sound from the meta JSON, using the same defaults whether the meta key
     * is absent or the JSON lacks those fields.
     */
    private Meta parseMeta(Map map) throws JSONException {
        if(!map.containsKey("meta"))
            return new Meta(
                    ImportanceEnum.DEFAULT,
                    "dnb_soundlogo");

        String meta = (String) map.get("meta");
        // A meta key mapped to null becomes an empty string, and that fails JSONObject parsing
        // with JSONException.
        JSONObject metadata = new JSONObject(meta != null ? meta : "");
        String importance = metadata.optString("importance", "DEFAULT");
        String sound = metadata.optString("sound", "dnb_soundlogo");
        Intrinsics.checkNotNull(importance);
        // valueOf is case-sensitive and throws IllegalArgumentException for a name that is not an
        // ImportanceEnum constant, e.g. "default" instead of "DEFAULT".
        ImportanceEnum importanceEnum = ImportanceEnum.valueOf(importance);
        Intrinsics.checkNotNull(sound);
        return new Meta(importanceEnum, sound);
    }

    private NotificationDataParser() {
    }
}
