// Stand-in for the billing connector (the Play store's billing, not served here): what went wrong.
package games.moisoni.google_iab.enums;

public enum ErrorType {
    ERROR,
    USER_CANCELED,
    SERVICE_UNAVAILABLE,
    BILLING_UNAVAILABLE,
    ITEM_UNAVAILABLE,
    DEVELOPER_ERROR,
    ITEM_ALREADY_OWNED,
    ITEM_NOT_OWNED,
    CLIENT_NOT_READY,
    CLIENT_DISCONNECTED,
    UNKNOWN_ERROR,
    FEATURE_NOT_SUPPORTED,
    ALREADY_ACKNOWLEDGED,
    CONSUME_WARNING,
    ACKNOWLEDGE_WARNING,
    SERVICE_DISCONNECTED
}
