/*
 * Applies developer settings: each of cases 15 to 25 takes a new value and saves it as a string
 * under an android.developer key in the KioskSettingsModel's PreferenceStore. It then pushes the
 * value into a MutableStateFlow. Cases 16 and 18 to 24 first compare with the flow's current value
 * and touch neither store nor flow when nothing would change. Cases 15, 17 and 25 always write and
 * set, and their flows are static fields rather than fields of the receiver. In every case the
 * store is written before the flow is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.ranges.RangesKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Runs a one-argument action picked by caseId on the receiver bound in the superclass (its receiver).
 * Each case casts both the receiver and the argument to its own types, so a caseId paired with the
 * wrong receiver fails with ClassCastException.
 */
public final class SettingsActionHandler extends FunctionReferenceImpl implements Function1 {
    /**
     * Picks the branch in invoke; only 15 to 25 are handled, and any other value throws
     * IllegalStateException on every call.
     */
    public final int caseId;

    public SettingsActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int caseId) {
        // The bound receiver given here is the object invoke casts differently in each case.
        super(arity, receiver, owner, name, signature, flags);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object argument) {
        // Every handled case returns this Unit, so the result carries no status about whether
        // anything was written.
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch(this.caseId) {
            case 15: {
                // Unboxing means a null argument throws NullPointerException here, before anything
                // is stored; booleans are saved as "true" or "false".
                boolean enabled = ((Boolean)argument).booleanValue();
                ((KioskSettingsModel)receiver).store.set("android.developer.tips_qr", String.valueOf(enabled));
                // There is no comparison with the current flow value, so the key is rewritten on
                // every call even when the value is unchanged.
                TipsQrFlag.flow.setValue(((Boolean)argument));
                return unit;
            }
            case 16: {
                boolean enabled = ((Boolean)argument).booleanValue();
                KioskSettingsModel settings = (KioskSettingsModel)receiver;
                MutableStateFlow state = settings.edgeCards;
                // Example: current false and enabled true writes "true" and then sets the flow;
                // current true and enabled true does nothing.
                if(((Boolean)state.getValue()).booleanValue() != enabled) {
                    settings.store.set("android.developer.edge_cards", String.valueOf(enabled));
                    state.setValue(((Boolean)argument));
                }
                return unit;
            }
            case 17: {
                // A null arm is persisted as "auto" and still passed to the experiment state.
                KioskExperimentArm arm = (KioskExperimentArm)argument;
                ((KioskSettingsModel)receiver).store.set("android.developer.experiment.auto_collections", arm == null ? "auto" : arm.key);
                // A non-null arm is saved by its key field rather than by its constant name.
                AutoCollectionsExperiment.state.setValue(arm);
                return unit;
            }
            case 18: {
                boolean enabled = ((Boolean)argument).booleanValue();
                KioskSettingsModel settings = (KioskSettingsModel)receiver;
                MutableStateFlow state = settings.flatSidebar;
                if(((Boolean)state.getValue()).booleanValue() != enabled) {
                    settings.store.set("android.developer.flat_sidebar", String.valueOf(enabled));
                    state.setValue(((Boolean)argument));
                }
                return unit;
            }
            case 19: {
                boolean enabled = ((Boolean)argument).booleanValue();
                KioskSettingsModel settings = (KioskSettingsModel)receiver;
                MutableStateFlow state = settings.whiteCatalogProductCards;
                if(((Boolean)state.getValue()).booleanValue() != enabled) {
                    settings.store.set("android.developer.white_catalog_product_cards", String.valueOf(enabled));
                    state.setValue(((Boolean)argument));
                }
                return unit;
            }
            case 20: {
                WhiteCatalogCardAccessory accessory = (WhiteCatalogCardAccessory)argument;
                // getClass() on the argument and on the receiver throws NullPointerException on
                // null before any store write.
                accessory.getClass();
                KioskSettingsModel settings = (KioskSettingsModel)receiver;
                settings.getClass();
                MutableStateFlow state = settings.whiteCatalogCardAccessory;
                // Reference comparison is enough because enum constants are singletons.
                if(state.getValue() != accessory) {
                    PreferenceStore store = settings.store;
                    String name = accessory.name();
                    String value = name.toLowerCase(Locale.ROOT);
                    value.getClass();
                    store.set("android.developer.white_catalog_card_accessory", value);
                    state.setValue(accessory);
                }
                return unit;
            }
            case 21: {
                KioskWhiteCardTuning layout = (KioskWhiteCardTuning)argument;
                layout.getClass();
                KioskSettingsModel settings = (KioskSettingsModel)receiver;
                PreferenceStore store = settings.store;
                // The layout is rebuilt from the values after RangesKt.coerceIn with their ranges.
                // Both the comparison and the stored values use the rebuilt layout, so an input that
                // ends up equal to the current state writes nothing.
                int nameStep = RangesKt.coerceIn(layout.nameStep, KioskWhiteCardTuning.stepRange);
                int priceStep = RangesKt.coerceIn(layout.priceStep, KioskWhiteCardTuning.stepRange);
                // coerceIn moves an out-of-range value to the nearer end, so with a range 1..4 an
                // input of 9 becomes 4 and 0 becomes 1.
                int columns = RangesKt.coerceIn(layout.columns, KioskWhiteCardTuning.columnRange);
                KioskWhiteCardTuning clamped = new KioskWhiteCardTuning(nameStep, priceStep, columns);
                MutableStateFlow state = settings.whiteCardLayout;
                if(!Intrinsics.areEqual(state.getValue(), clamped)) {
                    // The three keys are written one after another, and the flow is set only after
                    // all of them.
                    store.set("android.developer.white_card_name_step", String.valueOf(nameStep));
                    store.set("android.developer.white_card_price_step", String.valueOf(priceStep));
                    store.set("android.developer.white_card_columns", String.valueOf(columns));
                    state.setValue(clamped);
                }
                return unit;
            }
            case 22: {
                KioskSidebarAccessory accessory = (KioskSidebarAccessory)argument;
                accessory.getClass();
                KioskSettingsModel settings = (KioskSettingsModel)receiver;
                settings.getClass();
                MutableStateFlow state = settings.sidebarAccessory;
                if(state.getValue() != accessory) {
                    PreferenceStore store = settings.store;
                    // The stored strings are mapped by ordinal, not by lowercase name, so
                    // "receiptPhoto" keeps its camel case. An ordinal above 2 throws with neither
                    // store nor state updated. A new constant needs its
                    // own case here.
                    switch(accessory.ordinal()) {
                        case 0: {
                            store.set("android.developer.sidebar_accessory", "none");
                            break;
                        }
                        case 1: {
                            store.set("android.developer.sidebar_accessory", "mascot");
                            break;
                        }
                        case 2: {
                            store.set("android.developer.sidebar_accessory", "receiptPhoto");
                            break;
                        }
                        default: {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    state.setValue(accessory);
                }
                return unit;
            }
            case 23: {
                boolean enabled = ((Boolean)argument).booleanValue();
                KioskSettingsModel settings = (KioskSettingsModel)receiver;
                MutableStateFlow state = settings.receiptPhotoLiveCamera;
                // Same compare-then-write rule as the other boolean toggles: an equal value writes
                // nothing.
                if(((Boolean)state.getValue()).booleanValue() != enabled) {
                    settings.store.set("android.developer.receipt_photo_live_camera", String.valueOf(enabled));
                    state.setValue(((Boolean)argument));
                }
                return unit;
            }
            case 24: {
                KioskCameraPlacement placement = (KioskCameraPlacement)argument;
                placement.getClass();
                KioskSettingsModel settings = (KioskSettingsModel)receiver;
                settings.getClass();
                MutableStateFlow state = settings.cameraPlacement;
                // Stored like the card accessory, as the lowercase constant name under
                // Locale.ROOT, and written only when the placement differs from the current one.
                if(state.getValue() != placement) {
                    PreferenceStore store = settings.store;
                    String name = placement.name();
                    String value = name.toLowerCase(Locale.ROOT);
                    value.getClass();
                    store.set("android.developer.camera_placement", value);
                    state.setValue(placement);
                }
                return unit;
            }
            case 25: {
                boolean enabled = ((Boolean)argument).booleanValue();
                ((KioskSettingsModel)receiver).store.set("android.developer.coming_later", String.valueOf(enabled));
                // Like case 15, this is written and set on every call without a comparison; the
                // flow is a static field reached through the class.
                KioskSettingsModel.comingLater.setValue(((Boolean)argument));
                return unit;
            }
            default:
                throw new IllegalStateException("unknown kind");
        }
    }
}
