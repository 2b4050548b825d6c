/*
 * Composes the catalog screen body for a given expanded flag by gathering view-model callbacks,
 * state values and optional slots into one CatalogContent call. Callbacks that refer to the view
 * model are cached in the composer's slots and rebuilt only when the view model changes. The
 * section slot and the header are built only when their data is non-empty. Each optional part is
 * wrapped in its own composer group so the group structure is the same on both branches.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.text.StringsKt;

/**
 * All state is passed in through the constructor; the only input that changes per call is the
 * expanded flag given to invoke.
 */
public final class CatalogPanel implements Function3 {
    public final KioskSession viewModel;
    public final boolean wideLayout;
    public final boolean placeholderEnabled;
    public final List sections;
    public final CatalogPage uiState;
    public final Function1 onSectionSelected;
    public final Function1 onItemSelected;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final List filters;
    public final Function1 onFilterSelected;
    public final FocusRequester focusHandle;
    public final LazyGridState gridState;
    public final MutableState catalogState;
    public final MutableState titleState;
    public final MutableState primaryOverlayState;
    public final MutableState secondaryOverlayState;
    public final MutableState refreshState;
    public final MutableState scrollState;
    public final LazyListState listState;
    public final State headerState;
    public final MutableState filtersState;

    public CatalogPanel(KioskSession viewModel, boolean wideLayout, boolean placeholderEnabled, List sections,
            CatalogPage uiState, Function1 onSectionSelected, Function1 onItemSelected, Function0 onPrimaryAction,
            Function0 onSecondaryAction, List filters, Function1 onFilterSelected, FocusRequester focusHandle, LazyGridState gridState,
            MutableState catalogState, MutableState titleState, MutableState primaryOverlayState, MutableState secondaryOverlayState,
            MutableState refreshState, MutableState scrollState, LazyListState listState, State headerState, MutableState filtersState) {
        this.viewModel = viewModel;
        this.wideLayout = wideLayout;
        this.placeholderEnabled = placeholderEnabled;
        this.sections = sections;
        this.uiState = uiState;
        this.onSectionSelected = onSectionSelected;
        this.onItemSelected = onItemSelected;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.filters = filters;
        this.onFilterSelected = onFilterSelected;
        this.focusHandle = focusHandle;
        this.gridState = gridState;
        this.catalogState = catalogState;
        this.titleState = titleState;
        this.primaryOverlayState = primaryOverlayState;
        this.secondaryOverlayState = secondaryOverlayState;
        this.refreshState = refreshState;
        this.scrollState = scrollState;
        this.listState = listState;
        this.headerState = headerState;
        this.filtersState = filtersState;
    }

    @Override
    public final Object invoke(Object expandedArg, Object composerArg, Object changedArg) {
        boolean expanded = (Boolean) expandedArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // If bits 1 and 2 carry no information about expanded yet, the composer is asked: 4 means
        // expanded changed and 2 means it did not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(expanded) ? 4 : 2;
        }
        // composer.shouldExecute gets the low bit and whether the masked flags differ from 18. For
        // example, expanded unchanged (2) plus bit 16 gives 18. When it returns false, the body is
        // skipped through composer.skipToGroupEnd.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            KioskSession viewModel = this.viewModel;
            boolean viewModelChanged = composer.changedInstance(viewModel);
            // Reuses the cached openCatalogCollection reference unless the view model changed or
            // the slot still holds the Composer.Companion.getEmpty() marker. In that case a new
            // reference is stored with updateRememberedValue.
            Object openCollection = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (viewModelChanged || openCollection == empty) {
                Function1 reference = id -> { viewModel.openCatalogCollection((Integer) id); return Unit.INSTANCE; };
                composer.updateRememberedValue(reference);
                openCollection = reference;
            }
            Function1 openCollectionFunction = (Function1) openCollection;
            State catalogState = this.catalogState;
            CatalogCollection collection = ((CatalogScreenState) catalogState.getValue()).collection;
            Function2 header = null;
            // The collection title is null when the catalog state has no collection.
            String collectionTitle = collection != null ? collection.title : null;
            String title = (String) this.titleState.getValue();
            // A second, separate cache slot for the trackCategorySelected reference, using the
            // same rebuild rule as above.
            boolean viewModelChangedAgain = composer.changedInstance(viewModel);
            Object trackCategory = composer.rememberedValue();
            if (viewModelChangedAgain || trackCategory == empty) {
                Function1 reference = id -> { viewModel.selectCategory((Integer) id); return Unit.INSTANCE; };
                composer.updateRememberedValue(reference);
                trackCategory = reference;
            }
            Function1 trackCategoryFunction = (Function1) trackCategory;
            // Wide layouts get 112 and others get 24. The value is passed as CatalogContent's
            // padding argument.
            float padding = this.wideLayout ? 112.0F : 24.0F;
            boolean showPlaceholder;
            // The placeholder shows only when both overlays are null, no refresh is running,
            // placeholders are enabled and the panel is not expanded. Any one of these failing
            // hides it.
            if ((CatalogOverlay) this.primaryOverlayState.getValue() == null
                    && (CatalogOverlay) this.secondaryOverlayState.getValue() == null
                    && !CatalogComponentsKt.isRefreshing(this.refreshState) && this.placeholderEnabled && !expanded) {
                showPlaceholder = true;
            } else {
                showPlaceholder = false;
            }
            String query = viewModel.headerText();
            // hasQuery is false for a null query. Otherwise it is the negation of
            // StringsKt.isBlank(query).
            boolean hasQuery = !(query == null || StringsKt.isBlank(query));
            List sections = this.sections;
            // An empty section list is turned into null, so no section slot is built for it.
            if (sections.isEmpty()) {
                sections = null;
            }
            Function1 onSectionSelected = this.onSectionSelected;
            SectionSlot sectionSlot;
            if (sections == null) {
                // Opens and immediately closes a group, so the no-sections path still leaves a
                // group with its own key.
                composer.startReplaceGroup(-909197485);
                composer.endReplaceGroup();
                sectionSlot = null;
            } else {
                composer.startReplaceGroup(-909197484);
                MutableState scrollState = this.scrollState;
                boolean scrollChanged = composer.changed(scrollState);
                LazyListState listState = this.listState;
                // The checks are joined with | rather than ||, so all three composer.changed calls
                // run every time.
                boolean anyChanged = scrollChanged | composer.changed(listState) | composer.changed(onSectionSelected);
                Object onSelect = composer.rememberedValue();
                if (anyChanged || onSelect == empty) {
                    // The selection handler captures listState, onSectionSelected and scrollState,
                    // which is why a change to any of them rebuilds it.
                    onSelect = new SectionSelectLambda(listState, onSectionSelected, scrollState, 8);
                    composer.updateRememberedValue(onSelect);
                }
                Function1 onSelectFunction = (Function1) onSelect;
                sectionSlot = new SectionSlot(sections, onSelectFunction);
                composer.endReplaceGroup();
            }
            State headerState = this.headerState;
            // The header is built only when the header state has items; otherwise header stays
            // null and CatalogContent gets no header.
            if (!((HeaderState) headerState.getValue()).items.isEmpty()) {
                composer.startReplaceGroup(-908747457);
                header = ComposableLambdaKt.rememberComposableLambda(-545297112, true, new HeaderLambda(viewModel, this.filtersState, headerState, catalogState, 1), composer, 54);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-908109477);
                composer.endReplaceGroup();
            }
            Function1 openCollectionCallback = openCollectionFunction;
            Function1 trackCategoryCallback = trackCategoryFunction;
            // Argument order must match CatalogContent's parameter list. The trailing 48, 0, 0 are
            // passed unchanged as flags.
            CatalogComponentsKt.CatalogContent(this.uiState, modifier, onSectionSelected, this.onItemSelected,
                    openCollectionCallback, this.onPrimaryAction, this.onSecondaryAction, this.filters, collectionTitle,
                    title, this.onFilterSelected, trackCategoryCallback, padding, showPlaceholder, hasQuery,
                    this.focusHandle, header, sectionSlot, this.gridState, composer, 48, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
