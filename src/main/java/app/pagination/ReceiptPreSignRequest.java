package app.pagination;

/**
 * What the receipt service needs to ask for a pre-signed upload url: the transaction the receipt
 * belongs to, its account and the receipt's content type.
 */
public final class ReceiptPreSignRequest {
    private final String transactionId;
    private final String accountIdentifier;
    private final String contentType;

    public ReceiptPreSignRequest(String transactionId, String accountIdentifier, String contentType) {
        this.transactionId = transactionId;
        this.accountIdentifier = accountIdentifier;
        this.contentType = contentType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getAccountIdentifier() {
        return accountIdentifier;
    }

    public String getContentType() {
        return contentType;
    }
}
