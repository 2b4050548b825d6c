/*
 * Three callbacks that share one SearchController, chosen by kind. Kind 0 builds a SearchResult
 * from the controller's current query and adds it to the list it receives, returning whether one
 * was added. Kind 1 takes new text as a QueryInput and writes it to the controller's session,
 * creating the session and its query on first use. Any other kind sets the session's active flag.
 * Kind 1, and the flag branch when a session exists, then invalidate the controller's semantics,
 * measurement and draw.
 */
package unnamed;

import java.util.List;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchStateUpdater implements Function1 {

    public SearchStateUpdater(final SearchController controller, final int i) {
        this.kind = i;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean v = true;
        int i = kind;
        SearchController controller = this.controller;
        switch (i) {
            case 0: {
                // obj must be a List. It is only appended to, never read or cleared.
                List ls = (List) obj;
                SearchQuery query = controller.currentQuery();
                // The copy starts from the controller's selector. Which fields the override
                // arguments replace is decided inside Selector.copy by the last argument.
                Selector selector =
                        Selector.copy(controller.selector, Color.DEFAULT, 0L, (String) null, (String) null, 0L,
                                (String) null, 0, 0L, 16777214);
                LayoutDirection2 direction = query.direction;
                SearchResult found = null;
                SearchResult created;
                // A result needs direction, density, paragraph and intrinsics on the query. If any
                // is null, created stays null, nothing is added and false is returned.
                if (direction != null) {
                    DensityScope density = query.density;
                    if (density != null) {
                        String str = query.text;
                        QueryInput queryInput = new QueryInput(str);
                        if (query.paragraph != null && query.intrinsics != null) {
                            // clears bits 2..32 of the packed constraints
                            long constraints = query.constraints & ~0x1fffffffcL;
                            int maxCount = query.maxCount;
                            boolean wrap = query.wrap;
                            int mode = query.mode;
                            Source source = query.source;
                            EmptyItems empty = EmptyItems.INSTANCE;
                            // The request and the paging object share the same queryInput,
                            // selector, empty items, density, source and masked constraints.
                            // Paging reads maxCount and mode from the same query.
                            SearchRequest request =
                                    new SearchRequest(queryInput, selector, empty, maxCount, wrap, mode, density,
                                            direction, source, constraints);
                            SearchRequestB requestB = new SearchRequestB(queryInput, selector, empty,
                                    density, source, wrap);
                            int pagingMaxCount = query.maxCount;
                            int pagingMode = query.mode;
                            SearchPaging paging = new SearchPaging(requestB, constraints, pagingMaxCount, pagingMode);
                            long layoutSize = query.layoutSize;
                            created = new SearchResult(request, paging, layoutSize);
                        } else {
                            created = null;
                        }
                    } else {
                        created = null;
                    }
                } else {
                    created = null;
                }
                if (created != null) {
                    ls.add(created);
                    found = created;
                }

                // Autoboxed into a Boolean: true exactly when a result was added to the list.
                return found == null ? false : v;
            }
            case 1: {
                String str = ((QueryInput) obj).text;
                SearchSession session = controller.session;
                if (session != null) {
                    // Only a different text touches the query. When the text is unchanged, the
                    // invalidations below still run and TRUE is still returned.
                    if (!Intrinsics.areEqual(str, session.substitute)) {
                        session.substitute = str;
                        SearchQuery query = session.query;
                        // A session with no query only records the new substitute.
                        if (query != null) {
                            Selector selector = controller.selector;
                            Source source = controller.source;
                            int mode = controller.mode;
                            boolean wrap = controller.wrap;
                            int maxCount = controller.maxCount;
                            int minCount = controller.minCount;

                            query.text = str;
                            query.selector = selector;
                            query.source = source;
                            query.mode = mode;
                            query.wrap = wrap;
                            query.maxCount = maxCount;
                            query.minCount = minCount;
                            // The old flags move two bits left and bit 1 is set. For example,
                            // flags 1 becomes 6.
                            query.flags = query.flags << 2 | 2;
                            query.invalidate();
                        }
                    }
                } else {
                    // On first input the session keeps controller.text as its original and the new
                    // text as its substitute. The query copies the controller's settings and takes
                    // its density from the current query.
                    String original = controller.text;
                    session = new SearchSession(original, str);
                    Selector selector = controller.selector;
                    Source source = controller.source;
                    int mode = controller.mode;
                    boolean wrap = controller.wrap;
                    int maxCount = controller.maxCount;
                    int minCount = controller.minCount;
                    SearchQuery query =
                            new SearchQuery(str, selector, source,
                                    mode, wrap, maxCount, minCount);
                    DensityScope density = controller.currentQuery().density;
                    query.setDensity(density);
                    session.query = query;
                    controller.session = session;
                }
                // This point is reached on every QueryInput, whether or not anything changed.
                AlignmentUtils.invalidateSemantics(controller);
                ResultKt.invalidateMeasurement(controller);
                CollectionArrays.invalidateDraw(controller);
                return Boolean.TRUE;
            }
            default: {
                // obj must be a Boolean. With no session nothing is invalidated and false is
                // returned.
                boolean z = ((Boolean) obj).booleanValue();
                SearchSession session =
                        controller.session;
                if (session != null) {
                    session.active = z;
                    AlignmentUtils.invalidateSemantics(controller);
                    ResultKt.invalidateMeasurement(controller);
                    CollectionArrays.invalidateDraw(controller);
                } else {
                    v = false;
                }

                return Boolean.valueOf(v);
            }
        }
    }

    /**
     * Values other than 0 and 1 all take the Boolean branch of apply.
     */
    public final int kind;
    public final SearchController controller;
}
