/*
 * Kinds 0-15 of the R8-merged ValueProvider2, moved here whole (see README "R8-merged bags"):
 * Compose's defaults (arrangement, the empty image vector, icon resources, static and providable
 * locals, the 48dp minimum size, keyboard option defaults).
 */
package unnamed;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.IntSerializer;
import java.lang.annotation.Annotation;

/**
 * The constructor argument picks which value get() returns. Nothing is cached, so the cases that
 * construct objects build a new one on every call.
 */
public final class ComposeValueProvider2 implements ValueSupplier {
    public final int W;

    public ComposeValueProvider2(int i) {
        this.W = i;
    }

    @Override
    public final Object get() {
        int i2 = this.W;
        Object invoke = null;
        // Values not listed, including negatives, fall to the default case.
        switch (i2) {
            case 0:
                invoke = ArrangementConstants.of(1, 1, 0, 28);
                break;
            case 1:
                float f2 = 1.0f;
                invoke = new ImageVectorBuilder("emptyImageVector", f2, f2, f2, f2, 0L, 0, false, 224).build();
                break;
            case 2:
                invoke = new AssetHolder((ImageAsset) IconResources.imageAsset.getValue());
                break;
            case 3:
                invoke = (IconResource) IconResources.iconResource.getValue();
                break;
            case 4:
                invoke = (IconPainter) IconResources.iconPainter.getValue();
                break;
            case 5: {
                StaticLocal local = EmptyValueLocal.local;
                invoke = EmptyValue.INSTANCE;
                break;
            }
            case 6: {
                ProvidableLocal local = FlagLocal.local;
                invoke = Boolean.FALSE;
                break;
            }
            case 7: {
                ProvidableLocal local = NullableLocal.local;
                invoke = null;
                break;
            }
            case 8:
                invoke = new Dimension(48.0F);
                break;
            case 9:
                invoke = InputOptionDefault.DEFAULT;
                break;
            case 10:
                invoke = InputTypeDefault.DEFAULT;
                break;
            case 11:
                invoke = InputActionDefault.DEFAULT;
                break;
            case 12:
                invoke = InputCaseDefault.DEFAULT;
                break;
            case 13:
                invoke = InputHintDefault.DEFAULT;
                break;
            case 14: {
                ProvidableLocal local = UnitLocal.local;
                invoke = VoidResult.INSTANCE;
                break;
            }
            case 15:
                // Wraps the case 14 provider, which yields VoidResult.INSTANCE.
                invoke = new DefaultedLocal(new ComposeValueProvider2(14), true);
                break;
        }
        return invoke;
    }
}
