/*
 * Declares access to default creation extras and a default provider factory.
 */
package unnamed;

public interface DefaultViewModelOwner {
   AttributeBase getDefaultViewModelCreationExtras();

   ProviderFactory getDefaultViewModelProviderFactory();
}
