/*
 * Restart blocks of the mascot card's composables (PhotoCardKt): each composes its function again
 * with the same arguments, written from their updateScope calls.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class PhotoSectionLambda implements Function2 {
    final boolean visible;
    final Function0 photoAction;
    final Function1 onVisible;
    final Function1 onTap;
    final long tintGlow;
    final Modifier modifier;
    final ImageBitmap photo;
    final int changed;

    PhotoSectionLambda(boolean visible, Function0 photoAction, Function1 onVisible, Function1 onTap, long tintGlow, Modifier modifier,
            ImageBitmap photo, int changed) {
        this.visible = visible;
        this.photoAction = photoAction;
        this.onVisible = onVisible;
        this.onTap = onTap;
        this.tintGlow = tintGlow;
        this.modifier = modifier;
        this.photo = photo;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        PhotoCardKt.PhotoSection(visible, photoAction, onVisible, onTap, tintGlow, modifier, photo, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

final class CaptionLambda implements Function2 {
    final String text;
    final Modifier modifier;
    final int changed;

    CaptionLambda(String text, Modifier modifier, int changed, int kind) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        PhotoCardKt.Caption(text, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

final class CameraIconLambda implements Function2 {
    final Function0 onClick;
    final Modifier modifier;
    final int changed;

    CameraIconLambda(Function0 onClick, Modifier modifier, int changed, int kind) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        PhotoCardKt.CameraIcon(onClick, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
