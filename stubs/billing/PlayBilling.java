/*
 * Stand-in for the Play billing service, which is absent here. It lists the app's subscription
 * plans and products, owns nothing and refuses every purchase (billing unavailable), so the app
 * stays unpaid.
 */
package billing;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayBilling {

    /** Product types: subscription plans and one-time products. */
    public static final String SUBS = "subs";
    public static final String INAPP = "inapp";

    /** Response codes of a purchase flow. */
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;

    /** A product of the store: id, type, title, price and, where offered, a discounted price. */
    public static final class Product {
        public final String id;
        public final String type;
        public final String title;
        public final String price;
        public final String offerPrice;

        public Product(String id, String type, String title, String price, String offerPrice) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.price = price;
            this.offerPrice = offerPrice;
        }
    }

    private static final List<Product> PRODUCTS = Arrays.asList(
            new Product("premium_monthly", SUBS, "Premium, monthly", "$1.99", null),
            new Product("premium_yearly", SUBS, "Premium, yearly", "$14.99", "$7.49"),
            new Product("coffee_small", INAPP, "Small coffee", "$0.99", null),
            new Product("coffee_medium", INAPP, "Big coffee", "$2.99", null),
            new Product("coffee_large", INAPP, "Coffee and cake", "$4.99", null));

    /** The store's products of one type. */
    public List<Product> queryProducts(String type) {
        List<Product> products = new ArrayList<>();
        for (Product product : PRODUCTS) {
            if (product.type.equals(type)) {
                products.add(product);
            }
        }
        return products;
    }

    /** Ids of the owned products of one type: none, as nothing can be bought here. */
    public List<String> queryPurchases(String type) {
        return new ArrayList<>();
    }

    /** Starts buying a product; with no billing service it ends at once, unpaid. */
    public int launchBillingFlow(Activity activity, String productId) {
        return BILLING_UNAVAILABLE;
    }
}
