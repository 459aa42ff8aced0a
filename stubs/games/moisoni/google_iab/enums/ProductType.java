// Stand-in for the billing connector (the Play store's billing, not served here).
package games.moisoni.google_iab.enums;

public enum ProductType {
    NON_CONSUMABLE
}
