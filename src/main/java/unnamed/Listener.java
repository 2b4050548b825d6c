/*
 * A ListEventSource that is handed a PackageInfoSnapshot through onChanged.
 */
package unnamed;

public interface Listener extends ListEventSource {
    void onChanged(PackageInfoSnapshot packageInfoSnapshot);
}
