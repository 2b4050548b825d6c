/*
 * Renders one card screen from the fields set at construction. When j receives a non-null
 * ContentState, it draws that state directly through CardScreens.renderContent. Otherwise it draws
 * a surface whose body is a remembered CardScreenLambda built from nearly every other field.
 * onAction is only used on the content path. enabled is read on both paths: it picks the
 * background here and is also passed into the lambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CardScreenContent implements po2 {
    public final UiState uiState;
    public final Function0 onAction;
    public final boolean enabled;
    public final CatalogProduct colors;
    public final boolean loading;
    public final fy4 typography;
    public final List items;
    public final TableOrder shape;
    public final Set flags;
    public final Function3 handler;
    public final Integer titleResId;
    public final Function0 onDismiss;
    public final Integer subtitleResId;
    public final Function1 onConfirm;
    public final Integer iconResId;
    public final Function1 onCancel;
    public final Function1 onRetry;
    public final boolean showBackButton;
    public final Function0 onBack;

    public CardScreenContent(UiState uiState, Function0 clock3, boolean z, CatalogProduct catalogProduct, boolean z2, fy4 typography, List list, TableOrder shape, Set flags, Function3 handler, Integer num, Function0 clock32, Integer num2, Function1 dataFunction, Integer num3, Function1 dataFunction2, Function1 dataFunction3, boolean z3, Function0 clock33) {
        this.uiState = uiState;
        this.onAction = clock3;
        this.enabled = z;
        this.colors = catalogProduct;
        this.loading = z2;
        this.typography = typography;
        this.items = list;
        this.shape = shape;
        this.flags = flags;
        this.handler = handler;
        this.titleResId = num;
        this.onDismiss = clock32;
        this.subtitleResId = num2;
        this.onConfirm = dataFunction;
        this.iconResId = num3;
        this.onCancel = dataFunction2;
        this.onRetry = dataFunction3;
        this.showBackButton = z3;
        this.onBack = clock33;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        // Only obj2, obj3 and obj4 feed the drawing; obj is cast to ki and null-checked, then
        // ignored.
        ContentState contentState = (ContentState) obj2;
        Composer composer = (Composer) obj3;
        int iIntValue = ((Integer) obj4).intValue();
        ((ki) obj).getClass();
        // When bits 16 and 32 of the flag word are both clear, a composer call decides whether 32
        // or 16 is OR-ed in: f is used if bit 64 is clear, h otherwise.
        if ((iIntValue & 48) == 0) {
            iIntValue |= ((iIntValue & 64) == 0 ? composer.changed(contentState) : composer.changedInstance(contentState)) ? 32 : 16;
        }
        // R receives bit 1 of the flags and whether the bits masked by 145 differ from 144. When
        // it returns false, U is called and neither branch draws.
        if (!composer.shouldExecute((iIntValue & 145) != 144, iIntValue & 1)) {
            composer.skipToGroupEnd();
        } else if (contentState != null) {
            composer.startReplaceGroup(-1326929380);
            ScreenStyle screenStyle = Theme.base;
            // The state bits are shifted down and 3072 is added. With iIntValue 32, (32 >> 3) & 14
            // is 4, so 3076 is passed.
            CardScreens.renderContent(contentState, this.uiState, this.onAction, screenStyle, composer, ((iIntValue >> 3) & 14) | 3072);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1326317595);
            CoroutineScope3 base = Theme.base;
            CoroutineScope3 modifier = EmptyScope.INSTANCE;
            // A disabled card gets the uiState background applied over the empty modifier. An
            // enabled card keeps the empty modifier before it is combined with Theme.base.
            if (!this.enabled) {
                modifier = ComposeSupport.applyBackgroundModifier(modifier, CardScreens.backgroundOf(this.uiState.background), Equality.defaultValue);
            }
            CollectionArrays.surface(base.combine(modifier), null, CatalogUtilsKt.rememberLinkedState(895271002, new CardScreenLambda(this.colors, this.loading, this.typography, this.items, this.shape, this.flags, this.handler, this.titleResId, this.onDismiss, this.enabled, this.uiState, this.subtitleResId, this.onConfirm, this.iconResId, this.onCancel, this.onRetry, this.showBackButton, this.onBack), composer), composer, 3072, 6);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
