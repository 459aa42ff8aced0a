// Stand-in for the billing connector (the Play store's billing, not served here): a product's
// details, which the store never fetches here.
package games.moisoni.google_iab.models;

public class ProductInfo {
}
