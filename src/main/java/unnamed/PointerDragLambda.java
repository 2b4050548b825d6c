/*
 * Composable content lambda that renders a box. Its modifier starts from SizeModifiersKt.fillMax,
 * adds a cached drag callback, then adds kioskCoreConfig with the stored offset and a default
 * shape, and finally a shared pointer input handler. It skips its group when the change flags and
 * composer allow.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PointerDragLambda implements Function3 {
    public final PointerTarget target;
    public final long offset;
    public final PollingDelegate onDrag;
    public final PollingDelegate onDragEnd;

    public PointerDragLambda(PointerTarget target, long offset, PollingDelegate onDrag, PollingDelegate onDragEnd) {
        this.target = target;
        this.offset = offset;
        this.onDrag = onDrag;
        this.onDragEnd = onDragEnd;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        SlotTable slotTable = (SlotTable) p1;
        Composer composer = (Composer) p2;
        int paramsBits = ((Integer) p3).intValue();
        slotTable.getClass();

        // Flags 16 give 16 & 17 = 16, so parameters count as unchanged and the composer may skip;
        // flags 17 or 0 fail that test and force execution.
        boolean executeNeeded = composer.shouldExecute((paramsBits & 17) != 16, paramsBits & 1);
        Unit unit = Unit.INSTANCE;

        if (executeNeeded) {
            LazyListKt fillMax = SizeModifiersKt.fillMax;
            boolean targetChanged = composer.changed(this.target);
            Object dragCallback = composer.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();

            // The task is keyed only on target, so new onDrag or onDragEnd callbacks with the same
            // target keep the cached task.
            if (targetChanged || dragCallback == emptyValue) {
                dragCallback = new DispatchTask(this.target, this.onDrag, this.onDragEnd, 15);
                composer.updateRememberedValue(dragCallback);
            }

            Modifier cornerBase = ComposeUtils.colorAliasY(fillMax, (Function1) dragCallback);
            ShapeKind defaultShape = MediaUtils.s;
            long cornerRadius = this.offset;

            Modifier shadowed = ComposeUtils.kioskCoreConfig(cornerBase, cornerRadius, defaultShape);
            // Remembered slots are read in call order, so this read must stay after the first one;
            // the handler is stored once and then reused.
            Object pointerHandler = composer.rememberedValue();
            if (pointerHandler == emptyValue) {
                pointerHandler = DragEventHandlers.INSTANCE;
                composer.updateRememberedValue(pointerHandler);
            }

            ScopeFactory.box(PointerInputKt.pointerInput(shadowed, unit, (PointerInputEventHandler) pointerHandler), composer, 0);
            return unit;
        }

        // Skipping leaves this group's earlier output in place.
        composer.skipCurrentGroup();
        return unit;
    }
}
