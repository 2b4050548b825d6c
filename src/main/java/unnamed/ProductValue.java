package unnamed;

/** A catalog placement (CatalogEntityPlacement): a bundle (BundleWrapper) or a product (ProductWrapper). */
public interface ProductValue {
}
