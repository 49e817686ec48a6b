// Stand-in for the store billing library's product details.
package billing;

public class ProductDetails {
    public String title;
    public String formattedPrice;
}
