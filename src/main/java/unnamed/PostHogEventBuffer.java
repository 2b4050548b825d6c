/*
 * Fixes the element type of vb7 to PostHog events and adds no members of its own.
 */
package unnamed;

import com.posthog.PostHogEvent;

public final class PostHogEventBuffer extends vb7<PostHogEvent> {}
