/*
 * Property reference to contentType on ProductModifierUiModel, shared as one instance. get casts
 * the receiver to that model and returns its getContentType result, throwing ClassCastException
 * for any other receiver.
 */
package unnamed;

public final class ProductModifierContentTypeAccessor extends PropertyAccessorBase {
   public static final ProductModifierContentTypeAccessor INSTANCE = new ProductModifierContentTypeAccessor(ProductModifierUiModel.class, "contentType",
           "getContentType()Lcom/calrorel/kiosk/ui/catalog/ProductModifierLazyContentType;");

   public ProductModifierContentTypeAccessor(Class owner, String name, String signature) {
      super(owner, name, signature);
   }

   public final Object get(Object receiver) {
      return ((ProductModifierUiModel)receiver).getContentType();
   }
}
