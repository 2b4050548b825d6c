/*
 * Composes the kiosk settings controls from a settings model and a set of observed State values.
 * Each time the composer lets the body run, it reads the current value of every State, pairs that
 * value with a remembered setter on the model, and passes the pairs to
 * KioskDebugSettings.SettingsToggles. It then composes a separate AutoCollectionsArmSelector for
 * the experiment arm. A remembered setter is rebuilt only when the model changes, and when the
 * composer allows the group to be skipped, nothing is read.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

/**
 * Holds its inputs as fields for invoke, which takes a Composer and an Integer of flags as its two
 * arguments.
 */
public final class KioskSettingsComposable implements Function2 {
    public final KioskSettingsModel settings;
    /**
     * May be null; the code here uses only whether it is present, as the flag handed to
     * SettingsToggles.
     */
    public final RealtimeClient eventBus;
    /**
     * Read with getValue inside the body, so the values passed on are the ones current when the
     * body runs.
     */
    public final State edgeCardsEnabled;
    public final State flatSidebarEnabled;
    public final State whiteCatalogProductCardsEnabled;
    public final State whiteCatalogCardAccessory;
    public final State whiteCardTuning;
    public final State sidebarAccessory;
    public final State receiptPhotoLiveCameraEnabled;
    public final State cameraPlacement;
    public final State comingLaterEnabled;
    public final State autoCollectionsArm;

    public KioskSettingsComposable(KioskSettingsModel settings, RealtimeClient eventBus, State edgeCardsEnabled, State flatSidebarEnabled, State whiteCatalogProductCardsEnabled, State whiteCatalogCardAccessory, State whiteCardTuning, State sidebarAccessory, State receiptPhotoLiveCameraEnabled, State cameraPlacement, State comingLaterEnabled, State autoCollectionsArm) {
        this.settings = settings;
        this.eventBus = eventBus;
        this.edgeCardsEnabled = edgeCardsEnabled;
        this.flatSidebarEnabled = flatSidebarEnabled;
        this.whiteCatalogProductCardsEnabled = whiteCatalogProductCardsEnabled;
        this.whiteCatalogCardAccessory = whiteCatalogCardAccessory;
        this.whiteCardTuning = whiteCardTuning;
        this.sidebarAccessory = sidebarAccessory;
        this.receiptPhotoLiveCameraEnabled = receiptPhotoLiveCameraEnabled;
        this.cameraPlacement = cameraPlacement;
        this.comingLaterEnabled = comingLaterEnabled;
        this.autoCollectionsArm = autoCollectionsArm;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // Starts true and is cleared below only when eventBus is null.
        boolean hasEventBus = true;
        // The first argument is false only when the low two flag bits equal 2: flags 2 gives false
        // with bit 0 clear, and flags 3 gives true with bit 0 set. When shouldExecute refuses, the
        // else branch skips to the end of the group.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            boolean edgeCards = (Boolean) edgeCardsEnabled.getValue();
            KioskSettingsModel model = settings;
            // changed(model) compares the model with the value recorded in its slot, so a new
            // model instance forces the setter below to be rebuilt.
            boolean edgeCardsChanged = composer.changed(model);
            Object edgeCardsSetter = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Each setter reference is remembered and only recreated when the model changes.
            if (edgeCardsChanged || edgeCardsSetter == empty) {
                // Binds the model's setEdgeCardsEnabled by name and JVM signature; storing the
                // handler with updateRememberedValue lets later runs read it back instead of
                // allocating a new one.
                SettingsActionHandler handler = new SettingsActionHandler(1, model, KioskSettingsModel.class, "setEdgeCardsEnabled", "setEdgeCardsEnabled(Z)V", 0, 0, 16);
                composer.updateRememberedValue(handler);
                edgeCardsSetter = handler;
            }
            // Cast to KFunction and later to Function1, so it can be handed on as a one-argument
            // callback.
            KFunction edgeCardsRef = (KFunction) edgeCardsSetter;
            boolean flatSidebar = (Boolean) flatSidebarEnabled.getValue();
            boolean flatSidebarChanged = composer.changed(model);
            Object flatSidebarSetter = composer.rememberedValue();
            // Each following setter uses the same remember pattern; rememberedValue reads slots in
            // call order, so these blocks must run in the same order every time or values would
            // land in the wrong slots.
            if (flatSidebarChanged || flatSidebarSetter == empty) {
                SettingsActionHandler handler = new SettingsActionHandler(1, model, KioskSettingsModel.class, "setFlatSidebarEnabled", "setFlatSidebarEnabled(Z)V", 0, 0, 18);
                composer.updateRememberedValue(handler);
                flatSidebarSetter = handler;
            }
            KFunction flatSidebarRef = (KFunction) flatSidebarSetter;
            boolean whiteCards = (Boolean) whiteCatalogProductCardsEnabled.getValue();
            boolean whiteCardsChanged = composer.changed(model);
            Object whiteCardsSetter = composer.rememberedValue();
            if (whiteCardsChanged || whiteCardsSetter == empty) {
                SettingsActionHandler handler = new SettingsActionHandler(1, model, KioskSettingsModel.class, "setWhiteCatalogProductCardsEnabled",
                        "setWhiteCatalogProductCardsEnabled(Z)V", 0, 0, 19);
                composer.updateRememberedValue(handler);
                whiteCardsSetter = handler;
            }
            KFunction whiteCardsRef = (KFunction) whiteCardsSetter;
            WhiteCatalogCardAccessory accessory = (WhiteCatalogCardAccessory) whiteCatalogCardAccessory.getValue();
            boolean accessoryChanged = composer.changed(model);
            Object accessorySetter = composer.rememberedValue();
            if (accessoryChanged || accessorySetter == empty) {
                // Setters for the accessory, tuning, placement and arm values take an object
                // argument, as their signatures show, while the toggle setters take a boolean.
                SettingsActionHandler handler = new SettingsActionHandler(1, model, KioskSettingsModel.class, "setWhiteCatalogCardAccessory",
                        "setWhiteCatalogCardAccessory(Lcom/calrorel/kiosk/ui/WhiteCatalogCardAccessory;)V", 0, 0, 20);
                composer.updateRememberedValue(handler);
                accessorySetter = handler;
            }
            KFunction accessoryRef = (KFunction) accessorySetter;
            KioskWhiteCardTuning tuning = (KioskWhiteCardTuning) whiteCardTuning.getValue();
            boolean tuningChanged = composer.changed(model);
            Object tuningSetter = composer.rememberedValue();
            if (tuningChanged || tuningSetter == empty) {
                SettingsActionHandler handler = new SettingsActionHandler(1, model, KioskSettingsModel.class, "setWhiteCardTuning",
                        "setWhiteCardTuning(Lcom/calrorel/kiosk/ui/KioskWhiteCardTuning;)V", 0, 0, 21);
                composer.updateRememberedValue(handler);
                tuningSetter = handler;
            }
            KFunction tuningRef = (KFunction) tuningSetter;
            KioskSidebarAccessory sidebar = (KioskSidebarAccessory) sidebarAccessory.getValue();
            boolean sidebarChanged = composer.changed(model);
            Object sidebarSetter = composer.rememberedValue();
            if (sidebarChanged || sidebarSetter == empty) {
                SettingsActionHandler handler = new SettingsActionHandler(1, model, KioskSettingsModel.class, "setSidebarAccessory",
                        "setSidebarAccessory(Lcom/calrorel/kiosk/ui/KioskSidebarAccessory;)V", 0, 0, 22);
                composer.updateRememberedValue(handler);
                sidebarSetter = handler;
            }
            KFunction sidebarRef = (KFunction) sidebarSetter;
            boolean liveCamera = (Boolean) receiptPhotoLiveCameraEnabled.getValue();
            boolean liveCameraChanged = composer.changed(model);
            Object liveCameraSetter = composer.rememberedValue();
            if (liveCameraChanged || liveCameraSetter == empty) {
                SettingsActionHandler handler = new SettingsActionHandler(1, model, KioskSettingsModel.class, "setReceiptPhotoLiveCameraEnabled",
                        "setReceiptPhotoLiveCameraEnabled(Z)V", 0, 0, 23);
                composer.updateRememberedValue(handler);
                liveCameraSetter = handler;
            }
            KFunction liveCameraRef = (KFunction) liveCameraSetter;
            KioskCameraPlacement placement = (KioskCameraPlacement) cameraPlacement.getValue();
            boolean placementChanged = composer.changed(model);
            Object placementSetter = composer.rememberedValue();
            if (placementChanged || placementSetter == empty) {
                SettingsActionHandler handler = new SettingsActionHandler(1, model, KioskSettingsModel.class, "setCameraPlacement",
                        "setCameraPlacement(Lcom/calrorel/kiosk/ui/KioskCameraPlacement;)V", 0, 0, 24);
                composer.updateRememberedValue(handler);
                placementSetter = handler;
            }
            KFunction placementRef = (KFunction) placementSetter;
            boolean comingLater = (Boolean) comingLaterEnabled.getValue();
            boolean comingLaterChanged = composer.changed(model);
            Object comingLaterSetter = composer.rememberedValue();
            if (comingLaterChanged || comingLaterSetter == empty) {
                SettingsActionHandler handler = new SettingsActionHandler(1, model, KioskSettingsModel.class, "setComingLaterEnabled", "setComingLaterEnabled(Z)V", 0, 0, 25);
                composer.updateRememberedValue(handler);
                comingLaterSetter = handler;
            }
            KFunction comingLaterRef = (KFunction) comingLaterSetter;
            if (eventBus == null) {
                hasEventBus = false;
            }
            Function1 onEdgeCards = (Function1) edgeCardsRef;
            Function1 onFlatSidebar = (Function1) flatSidebarRef;
            Function1 onWhiteCards = (Function1) whiteCardsRef;
            Function1 onAccessory = (Function1) accessoryRef;
            Function1 onTuning = (Function1) tuningRef;
            Function1 onSidebar = (Function1) sidebarRef;
            Function1 onLiveCamera = (Function1) liveCameraRef;
            Function1 onPlacement = (Function1) placementRef;
            Function1 onComingLater = (Function1) comingLaterRef;
            KioskWhiteCardTuning defaults = KioskWhiteCardTuning.defaults;
            // Passes each current value next to its setter, together with hasEventBus and the
            // composer, and 0 for both trailing int arguments.
            KioskDebugSettings.SettingsToggles(edgeCards, onEdgeCards, flatSidebar, onFlatSidebar, whiteCards, onWhiteCards, accessory, onAccessory, tuning, onTuning, sidebar, onSidebar,
                    liveCamera, onLiveCamera, placement, onPlacement, hasEventBus, comingLater, onComingLater, composer, 0, 0);
            // The arm value and its setter are read only after SettingsToggles has been called,
            // which keeps the call order the same on every run.
            KioskExperimentArm arm = (KioskExperimentArm) autoCollectionsArm.getValue();
            boolean armChanged = composer.changed(model);
            Object armSetter = composer.rememberedValue();
            if (armChanged || armSetter == empty) {
                SettingsActionHandler handler = new SettingsActionHandler(1, model, KioskSettingsModel.class, "setAutoCollectionsArm",
                        "setAutoCollectionsArm(Lcom/calrorel/client/kiosk/experiments/KioskExperimentArm;)V", 0, 0, 17);
                composer.updateRememberedValue(handler);
                armSetter = handler;
            }
            // Receives the current arm and its setter as a one-argument callback, with 0 as the
            // int argument.
            KioskDebugSettings.AutoCollectionsArmSelector(arm, (Function1) (KFunction) armSetter, composer, 0);
        } else {
            // Leaves this group as it was in the previous composition: no State is read and no
            // setter is created.
            composer.skipToGroupEnd();
        }
        // Returns Unit in both branches.
        return Unit.INSTANCE;
    }
}
