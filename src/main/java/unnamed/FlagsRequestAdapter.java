/*
 * Captures PostHogFlagsRequest as the type argument of TypeHolder through an empty subclass.
 */
package unnamed;

import com.posthog.internal.PostHogFlagsRequest;

public final class FlagsRequestAdapter extends TypeHolder<PostHogFlagsRequest> {}
