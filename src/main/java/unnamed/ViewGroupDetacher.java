/*
 * Removes a detached child from the ArrayList the registry keeps for the host's container,
 * dropping only its first equal entry, then calls the child's onDetach with this detacher.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class ViewGroupDetacher extends NoOpListener {

	public final ViewHost host;

	public final Registry registry;

	public ViewGroupDetacher(ViewHost host, Registry registry) {
		this.host = host;
		this.registry = registry;
	}

	@Override
	public void detach(Attachment child) {
		ViewGroup group = this.host.container;
		((ArrayList) this.registry.get(group)).remove(child);
		child.onDetach(this);
	}
}
