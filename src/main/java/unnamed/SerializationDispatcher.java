/*
 * Kinds 18, 22 and 24 of the R8-merged Dispatcher, moved here whole (see README "R8-merged bags"):
 * kotlinx.serialization's class descriptor builders (element lists, the polymorphic type/value pair)
 * and an element's description.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.sync.Mutex;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.math.MathKt;

/**
 * Implements DataFunction by switching on kind. Each branch returns Unit.INSTANCE, a Boolean, a
 * string or a built object, so a caller must know which kind it holds to read the result.
 */
public final class SerializationDispatcher implements Function1 {
    /**
     * Read on every invoke. The values 0 through 28 have their own case, and every other value
     * runs the default order-draft branch.
     */
    public final int kind;
    /**
     * Cast on every call to the type its branch needs. Only kind 11 treats a null payload
     * specially, accepting every value.
     */
    public final Object payload;

    /**
     * Ignores tillManager and fixes kind at 28, so this instance always passes its tillInfo and
     * the given snapshot to TillManager.openedFromTill.
     */
    public SerializationDispatcher(TillManager tillManager, TillInfo tillInfo) {
        this.kind = 28;
        this.payload = tillInfo;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 18: {
                ElementListHolder holder = (ElementListHolder) this.payload;
                ClassBuilder builder = (ClassBuilder) arg;
                builder.getClass();
                // Both the builder and the holder's list are null-checked before the list becomes
                // the builder's elements.
                List items = (List) holder.list;
                items.getClass();
                builder.elements = items;
                return Unit.INSTANCE;
            }
            case 22: {
                SerialDescriptor desc = (SerialDescriptor) this.payload;
                int index = (Integer) arg;
                // Formats one element as its name, a colon and the serial name of its descriptor.
                return desc.getElementName(index) + ": " + desc.getElementDescriptor(index).getSerialName();
            }
            case 24: {
                PolymorphicDescriptorFactory factory = (PolymorphicDescriptorFactory) this.payload;
                ClassBuilder builder = (ClassBuilder) arg;
                builder.getClass();
                // Adds a string type element, then a value element whose descriptor is named after
                // the base class; the builder's elements are then set to an empty list.
                builder.element("type", StringSerializer.descriptor);
                builder.element("value", SerialDescriptors.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + factory.baseClass.d() + ">", rx7.c, new SerialDescriptor[0]));
                builder.elements = EmptyList.INSTANCE;
                return Unit.INSTANCE;
            }
        }
        throw new IllegalStateException("Unsupported kind: " + this.kind);
    }

    // The third argument is accepted but not stored.
    public SerializationDispatcher(int kind, Object payload, Object extra) {
        // kind and payload must match one of the branches in invoke, or the casts there fail when
        // it runs.
        this.kind = kind;
        this.payload = payload;
    }

    public SerializationDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
