/*
 * Pairs a bundle slot choice with its catalog product as an immutable value whose equality, hash
 * and text form all come from both fields.
 */
package unnamed;

public final class BundleChoiceUi {
    public final CatalogBundleSlotChoice choice;
    public final CatalogProduct product;

    public BundleChoiceUi(CatalogBundleSlotChoice choice, CatalogProduct product) {
        this.choice = choice;
        this.product = product;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BundleChoiceUi)) {
            return false;
        }
        BundleChoiceUi bundleChoiceUi = (BundleChoiceUi) obj;
        if (this.choice.equals(bundleChoiceUi.choice) && this.product.equals(bundleChoiceUi.product)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The hash is the choice hash times 31 plus the product hash; both fields are dereferenced
        // here and in equals, so a null in either throws.
        return this.product.hashCode() + (this.choice.hashCode() * 31);
    }

    public final String toString() {
        return "BundleChoiceUi(choice=" + this.choice + ", product=" + this.product + ")";
    }
}
