/*
 * The rest of ReceiptPhotoContent that no screen draws and nothing in the tree calls: a full-size sheet
 * fading in and out, whose content (PhotoStep) is in no file and whose effect (BlinkLoop, on another
 * version's blink indicators, ImageLoader here) is another screen's cursor blink. Kept out of the build.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import android.content.Context;
import android.provider.Settings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ReceiptPhotoSheet {
    /**
     * Full-size sheet that fades in and out in 240 ms. It is visible until its dismissed state is
     * set, and runs a keyed effect alongside the content.
     */
    public static final void ReceiptPhotoSheet(long bottomSpacing, Function0 onPanelState, Modifier modifier, Composer composer, int i) {
        composer.startRestartGroup(-783555296);
        int changedFlags = i | (composer.changed(bottomSpacing) ? 4 : 2);
        // Only two slots are compared here: bottomSpacing (4/2) and onPanelState (32/16).
        int iChanged = (composer.changedInstance(onPanelState) ? 32 : 16) | changedFlags;
        if (composer.shouldExecute((iChanged & 0x93) != 146, iChanged & 1)) {
            Context context = (Context) composer.consume(AndroidLocals.contextLocal);
            boolean zChanged = composer.changed(context);
            Object objRemember = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The value is read once per Context. A missing setting counts as 1.0 (animations on).
            if (zChanged || objRemember == empty) {
                // System animations count as disabled when the animator duration scale is zero
                Object scaleResult;
                try {
                    scaleResult = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f) == 0.0f;
                } catch (Throwable e) {
                    scaleResult = new Failure(e);
                }
                // If reading the setting throws, the failure is mapped to false, so animations
                // count as enabled.
                objRemember = (Boolean) (scaleResult instanceof Failure ? Boolean.FALSE : scaleResult);
                composer.updateRememberedValue(objRemember);
            }
            Boolean animationsOff = (Boolean) objRemember;
            boolean animationsOffValue = animationsOff;
            // The dismissed flag is reset to false only when bottomSpacing's slot reads 4
            // (changed). A new spacing value therefore shows the sheet again.
            boolean zChanged2 = (iChanged & 0xe) == 4;
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue2 == empty) {
                objRememberedValue2 = KioskUtilsKt.wrapInState(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue2);
            }
            MutableState dismissedState = (MutableState) objRememberedValue2;
            Boolean disableAnimations = (Boolean) composer.consume(AnimationsKt.disableAnimations);
            boolean disableAnimationsValue = disableAnimations;
            boolean inspectionMode = (Boolean) composer.consume(AnimationsKt.inspectionMode);
            Long spacingKey = bottomSpacing;
            boolean visible = !(Boolean) dismissedState.getValue();
            boolean spacingChanged = composer.changed(spacingKey);
            Object objRememberedValue3 = composer.rememberedValue();
            // Rebuilt whenever bottomSpacing changes. It takes the animations-off value in effect
            // at that moment.
            if (spacingChanged || objRememberedValue3 == empty) {
                objRememberedValue3 = new ImageLoader(animationsOffValue);
                composer.updateRememberedValue(objRememberedValue3);
            }
            ImageLoader imageLoader = (ImageLoader) objRememberedValue3;
            // The effect is cancelled and relaunched whenever any of these four keys differs from
            // the previous composition.
            Object[] effectKeys = {spacingKey, animationsOff, visible, disableAnimations};
            boolean zChanged3 = composer.changed(visible) | composer.changed(imageLoader) | composer.changed(animationsOffValue) | composer.changed(disableAnimationsValue);
            Object objRememberedValue4 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue4 == empty) {
                objRememberedValue4 = new BlinkLoop(visible, imageLoader, animationsOffValue, disableAnimationsValue, null);
                composer.updateRememberedValue(objRememberedValue4);
            }
            EffectsKt.LaunchedEffect(effectKeys, (Function2) objRememberedValue4, composer, 0);
            boolean sheetVisible = !(Boolean) dismissedState.getValue();
            EnterSpec enterTransition = Transitions.fadeIn(ComposeUtils.createTweenSpec(240, 6, null), 2);
            ExitSpec exitTransition = Transitions.fadeOut(ComposeUtils.createTweenSpec(240, 6, null), 2);
            // Visibility follows the negated dismissed flag. The content lambda receives the same
            // state holder.
            CollectionOps.animatedVisibility(sheetVisible, modifier.then(SizeKt.fillMaxSize(Modifier.Companion, 1.0f)), enterTransition, exitTransition, null,
                    ComposableLambdaKt.rememberComposableLambda(-1977437704, true, new PhotoStep(imageLoader, disableAnimationsValue, inspectionMode, animationsOffValue, onPanelState, dismissedState, 0), composer, 54), composer, 200064,
                    16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new ReceiptPhotoSheetUpdate(bottomSpacing, onPanelState, modifier, i));
        }
    }

}
