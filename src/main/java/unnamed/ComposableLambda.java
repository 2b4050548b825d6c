/*
 * Packs five different composable content blocks into one Function2 class, selected by the kind
 * that each constructor fixes. Every constructor stores its arguments in the same six Object
 * slots, but in a different order, and invoke casts them back according to kind, so what a slot
 * means depends entirely on which constructor ran. Kind 0 builds a full screen itself: a
 * background column with a top bar, a width-limited content column, an input field bound to an
 * editable state, and then either an empty message or a lazy list. The other kinds pass their
 * slots on to screen functions with fixed change flags.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    /**
     * Set only by a constructor; 0 to 3 select their own branch in invoke and 4 falls to default.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Kind 0: the palette colors the screen, onClose goes to the top bar, list and onPick feed the
     * list, str is passed to the item lambda, and state backs the input field.
     */
    public ComposableLambda(ColorPalette palette, Function0 onClose, List list, Function1 onPick, String str, EditableState state) {
        this.kind = 0;
        this.first = palette;
        this.second = onClose;
        this.third = list;
        this.fourth = onPick;
        this.fifth = str;
        this.sixth = state;
    }

    public ComposableLambda(Course course, TableOrder tableOrder, Function1 dataFunction, CourseOptions options, Function0 action, Function0 action2, int i) {
        this.kind = 4;
        this.first = course;
        this.second = action;
        this.third = tableOrder;
        this.fourth = dataFunction;
        this.fifth = options;
        this.sixth = action2;
    }

    public ComposableLambda(KioskSession kioskSession, FormField field, FormField field2, String str, ScrollPosition scrollPosition, Function0 action, int i) {
        this.kind = 3;
        this.first = kioskSession;
        this.second = action;
        this.third = field;
        this.fourth = field2;
        this.fifth = str;
        this.sixth = scrollPosition;
    }

    /**
     * Kind 1 puts the UI state in first and the string in fifth, and invoke reads them back from
     * those slots.
     */
    public ComposableLambda(String str, List list, KioskCatalogUiState kioskCatalogUiState, Function2 function2, Function0 action, Modifier modifier, int i) {
        this.kind = 1;
        this.fifth = str;
        this.third = list;
        this.first = kioskCatalogUiState;
        this.fourth = function2;
        this.second = action;
        this.sixth = modifier;
    }

    /**
     * Kind 2 stores the second DataFunction in first and the third in second, so all four
     * callbacks must be read from exactly these slots.
     */
    public ComposableLambda(List list, String str, Function1 dataFunction, Function1 dataFunction2, Function1 dataFunction3, Function1 dataFunction4, int i) {
        this.kind = 2;
        this.third = list;
        this.fifth = str;
        this.fourth = dataFunction;
        this.first = dataFunction2;
        this.second = dataFunction3;
        this.sixth = dataFunction4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // The body runs only when R allows it; its second argument is false exactly when
                // the low two bits of flags equal 2, and otherwise the group is skipped.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    AppUtils2.observeViewState(0, composer);
                    Modifier backgroundModifier = Backgrounds.background(Sizing.fillSize, ((ColorPalette) this.first).background, ShapePresets.rectangle);
                    HorizontalAlignment centered = Alignments.centered;
                    Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
                    MeasurePolicy outerPolicy = ColumnPolicies.measurePolicy(top, centered, composer, 48);
                    // The composite key hash is read before the node starts so that it can be
                    // attached to that node below.
                    int outerHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
                    Modifier outerModifier = ChannelFactory.materialize(composer, backgroundModifier);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    boolean inserting = composer.getInserting();
                    NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
                    // On first composition a new layout node is created; on recomposition the
                    // existing one is reused. In both cases the setters that follow update the
                    // node's policy, locals, key and modifier.
                    if (inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdates.set(setPolicy, composer, outerPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdates.set(setLocals, composer, outerLocals);
                    Integer outerKey = outerHash;
                    Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdates.set(setKey, composer, outerKey);
                    ComposeHelpers.applyPending(composer);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdates.set(setModifier, composer, outerModifier);
                    Headers.topBar(StringTable.INSTANCE.headerText(), null, null, (Function0) this.second, null, composer, 0, 54);
                    Modifier base = Modifier.Companion;
                    // The content fills its width up to 640 and gets 24 of horizontal padding with
                    // no vertical padding.
                    Modifier contentModifier = Paddings.symmetric(InsetModifiers.apply(Sizing.fillWidth(Sizing.widthIn(base, 0.0F, 640.0F, 1), 1.0F)), 24.0F, 0.0F, 2);
                    MeasurePolicy innerPolicy = ColumnPolicies.measurePolicy(top, Alignments.leading, composer, 6);
                    int innerHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
                    Modifier innerModifier = ChannelFactory.materialize(composer, contentModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setPolicy, composer, innerPolicy);
                    NodeUpdates.set(setLocals, composer, innerLocals);
                    // The inner node repeats the outer setup but updates its key through
                    // KeyUpdates instead of a plain set.
                    KeyUpdates.updateKey(innerHash, composer, setKey, composer);
                    NodeUpdates.set(setModifier, composer, innerModifier);
                    String str = (String) ((EditableState) this.sixth).getValue();
                    // The setter lambda is created only on the first pass, when the composer
                    // returns the EMPTY sentinel, and later passes reuse it without checking their
                    // inputs.
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (remembered == empty) {
                        remembered = new StateSetterLambda((EditableState) this.sixth, 9);
                        composer.updateRememberedValue(remembered);
                    }
                    EventFieldSetter.inputField(str, (Function1) remembered, Sizing.fillWidth(base, 1.0F), false, null, null, ChannelFactory.defaultOptions, null, false, null, null, null, true, 0, 0, CornerShapes.rounded(16.0F), null, composer, 12583344, 12582912, 6160248);
                    // An empty list shows a muted caption in place of the list; the two branches
                    // use different group keys, so switching between them replaces the content.
                    if (((List) this.third).isEmpty()) {
                        composer.startReplaceGroup(979217939);
                        String stringResource = StringTable.INSTANCE.emptyListText();
                        TextViews.text(stringResource, Paddings.sides(base, 0.0F, 28.0F, 0.0F, 0.0F, 13), ((ColorPalette) this.first).mutedText, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TypeScale) composer.consume(TypeScaleLocal.local)).caption, composer, 48, 0, 131064);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(979574687);
                        Modifier listModifier = InsetModifiers.apply(Sizing.fillWidth(base, 1.0F));
                        ContentPadding padding = Paddings.valuesOf(12.0F, 32.0F, 5);
                        // A bitwise OR rather than || makes all four checks run even when an
                        // earlier one already reports a change, and the item lambda is rebuilt if
                        // any of them differs.
                        boolean changed = composer.changedInstance((List) this.third) | composer.changed((Function1) this.fourth) | composer.changed((ColorPalette) this.first) | composer.changed((String) this.fifth);
                        Object remembered2 = composer.rememberedValue();
                        if (changed || remembered2 == empty) {
                            remembered2 = new ItemListLambda((List) this.third, (Function1) this.fourth, (ColorPalette) this.first, (String) this.fifth);
                            composer.updateRememberedValue(remembered2);
                        }
                        DateFormatter2.lazyColumn(listModifier, null, padding, null, null, null, false, null, (Function1) remembered2, composer, 384, 506);
                        composer.endReplaceGroup();
                    }
                    // Closes the inner column node and then the outer one, matching the two
                    // startReusableNode calls; leaving out either would leave the group stack
                    // unbalanced.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                OrderUtils.render((String) this.fifth, (List) this.third, (KioskCatalogUiState) this.first, (Function2) this.fourth, (Function0) this.second, (Modifier) this.sixth, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                SharedHelpersKt.list((List) this.third, (String) this.fifth, (Function1) this.fourth, (Function1) this.first, (Function1) this.second, (Function1) this.sixth, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This branch passes a different fixed flag value than the other forwarding
                // branches.
                SessionScreens.sessionForm((KioskSession) this.first, (FormField) this.third, (FormField) this.fourth, (String) this.fifth, (ScrollPosition) this.sixth, (Function0) this.second, composer4, RecomposeScopeImplKt.updateChangedFlags(24577));
                break;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                CourseScreens.courseCard((Course) this.first, (TableOrder) this.third, (Function1) this.fourth, (CourseOptions) this.fifth, (Function0) this.second, (Function0) this.sixth, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
