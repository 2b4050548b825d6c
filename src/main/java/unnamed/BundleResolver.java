/*
 * Function over a CatalogSource's floor whose behaviour depends on variant. Variant 0 maps an
 * Integer key to its list in listsByKey and wraps it in a ListResult. Any other variant turns a
 * ResolveRequest into a ResolvedItem for a product or a bundle, or returns null.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;

public final class BundleResolver implements Function1 {
   public final CatalogSource source;
   public final int variant;

   @Override
   public final Object invoke(Object value) {
      CatalogSource source = this.source;
      switch (this.variant) {
         case 0: {
            Integer key = (Integer)value;
            List found = (List)((Floor)source.floor).listsByKey.get(key);
            // A missing key yields the empty list, so the ListResult never holds null.
            List lists = found == null ? EmptyList.INSTANCE : found;
            return new ListResult(0, lists);
         }
         default: {
            Floor floor = (Floor)source.floor;
            ResolveRequest request = (ResolveRequest)value;
            Map options = request.options;
            Number key = request.key;
            String type = request.type;
            // Only the types "product" and "bundle" resolve. Any other type, a null key or a
            // lookup that finds nothing falls through to null. For example, type "bundle" with key
            // 3 looks up getBundles() with 3 and, on a hit, builds an item with the bundle's name
            // and a null product.
            if (type.equals("product")) {
               if (key != null) {
                  Product product = floor.findProduct(key.intValue());
                  if (product != null) {
                     return new ResolvedItem(request.id, "product", product.name, request.payload, product, null, null, options);
                  }
               }
            } else if (type.equals("bundle") && key != null) {
               Bundle bundle = (Bundle)floor.getBundles().get(key.intValue());
               if (bundle != null) {
                  return new ResolvedItem(request.id, "bundle", bundle.name, request.payload, null, bundle, null, options);
               }
            }
            return null;
         }
      }
   }

   public BundleResolver(CatalogSource source, int variant) {
      this.variant = variant;
      this.source = source;
   }
}
