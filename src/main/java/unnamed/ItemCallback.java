/*
 * Receives the clicked list item together with its position.
 */
package unnamed;

public interface ItemCallback {

    void onItemClicked(ListItem item, int position);
}
