/*
 * Renders one kiosk screen inside two nested layout nodes, then draws the shared content and, on
 * the catalog screen only, a message overlay. The ordinal of screen picks a branch. Each branch
 * reads the PairingUiState held in uiState and chooses one of these: a status card, the
 * pairing-request flow, the setup panel, the catalog route or the cart panel. Callbacks that call
 * into engine are remembered in the composer and rebuilt only when engine changes, or, for one
 * flow, when uiState changes too. Every a0 or Y call opens a group that a matching p(false)
 * closes, and the two p(true) calls close the inner node and then the outer node.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Composable body held as an lo2: o receives the composer and the changed flags, emits the screen
 * and returns p59.a.
 */
public final class KioskScreenComposable implements Function2 {
    public final rg5 modifier;
    public final Function0 onClose;
    /**
     * Emitted on every screen, after the inner node closes, as the next child of the outer node.
     */
    public final fa1 content;
    /**
     * Its ordinal selects the branch, and an equality test against ScreenState.CATALOG decides
     * whether the message overlay is added.
     */
    public final ScreenState screen;
    public final AppEngine engine;
    public final Filter filter;
    /**
     * Passed only to the catalog overlay, while filter goes to both the cart panel and the
     * overlay.
     */
    public final Filter secondaryFilter;
    public final String label;
    /**
     * Captured by the remembered position callback on the catalog screen and also passed to the
     * overlay.
     */
    public final u06 listState;
    public final Function0 onBack;
    /**
     * Forwarded only to CatalogRoute.
     */
    public final Function0 onCatalogAction;
    /**
     * Forwarded only to EngineSetupPanel.
     */
    public final Function0 onSetupAction;
    /**
     * The pairing screen shows a link only when both linkLabel and onLinkClick are non-null.
     */
    public final String linkLabel;
    public final Function1 onLinkClick;
    /**
     * Holds the PairingUiState that every branch reads again with getValue and casts at each use.
     */
    public final fl5 uiState;
    /**
     * Read as a Boolean for the cart panel, and the same state is wrapped by the remembered
     * StateCallback.
     */
    public final fl5 switchState;

    public KioskScreenComposable(rg5 modifier, Function0 onClose, fa1 content, ScreenState screen, AppEngine engine, Filter filter, Filter secondaryFilter, String label, u06 listState, Function0 onBack, Function0 onCatalogAction, Function0 onSetupAction, String linkLabel, Function1 onLinkClick, fl5 uiState, fl5 switchState) {
        this.modifier = modifier;
        this.onClose = onClose;
        this.content = content;
        this.screen = screen;
        this.engine = engine;
        this.filter = filter;
        this.secondaryFilter = secondaryFilter;
        this.label = label;
        this.listState = listState;
        this.onBack = onBack;
        this.onCatalogAction = onCatalogAction;
        this.onSetupAction = onSetupAction;
        this.linkLabel = linkLabel;
        this.onLinkClick = onLinkClick;
        this.uiState = uiState;
        this.switchState = switchState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        xp2 composer = (xp2) composerArg;
        int changed = (Integer) changedArg;
        // R receives the lowest changed bit and whether the two low bits differ from 2. When it
        // returns false, the whole body is skipped and the else branch runs instead.
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            ga8 ignored = d84.a;
            rg5 baseModifier = this.modifier;
            // getClass throws NullPointerException when modifier or onClose is null, so both fail
            // before any node is started.
            baseModifier.getClass();
            Function0 closeAction = this.onClose;
            closeAction.getClass();
            // The outer node's modifier is built from modifier and onClose, passed both directly
            // and wrapped in WrappedCallback, so onClose is attached to the box that holds every
            // screen.
            rg5 clickableModifier = zf8.a(baseModifier, closeAction, new WrappedCallback(2, closeAction));
            ny topStart = lq7.Y;
            // Outer box node
            jb5 outerPolicy = p10.d(topStart, false);
            // The key hash is taken from composer.T before the node starts and is written into
            // that node a few steps later.
            int outerKeyHash = Long.hashCode(composer.T);
            u36 outerLocals = composer.l();
            rg5 outerModifier = i39.T(composer, clickableModifier);
            ib1.h.getClass();
            composer.d0();
            boolean inserting = composer.S;
            pq4 nodeFactory = ku4.P0;
            // While the composer is inserting, a new node is created from nodeFactory; otherwise
            // m0 keeps the existing node, and the setters below update it in either case.
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            la1 setMeasurePolicy = g22.g0;
            va3.L(setMeasurePolicy, composer, outerPolicy);
            la1 setLocals = g22.f0;
            va3.L(setLocals, composer, outerLocals);
            Integer outerHash = outerKeyHash;
            la1 setKeyHash = g22.h0;
            va3.L(setKeyHash, composer, outerHash);
            va3.I(composer);
            la1 setModifier = g22.e0;
            va3.L(setModifier, composer, outerModifier);
            // Inner fill-size box node
            gd2 fillModifier = j48.c;
            jb5 innerPolicy = p10.d(topStart, false);
            int innerKeyHash = Long.hashCode(composer.T);
            u36 innerLocals = composer.l();
            rg5 innerModifier = i39.T(composer, fillModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            va3.L(setMeasurePolicy, composer, innerPolicy);
            va3.L(setLocals, composer, innerLocals);
            w51.v(innerKeyHash, composer, setKeyHash, composer);
            va3.L(setModifier, composer, innerModifier);
            ScreenState currentScreen = this.screen;
            int ordinal = currentScreen.ordinal();
            AppEngine engine = this.engine;
            Filter filter = this.filter;
            String label = this.label;
            u06 listState = this.listState;
            Function0 onBack = this.onBack;
            fl5 uiState = this.uiState;
            // Compared with what O returns; a match means nothing is stored yet, so a new callback
            // is built and stored with j0.
            tk empty = ob1.a;
            // Stays null unless the pairing screen has both link values, and StatusCard then
            // receives null.
            fa1 linkContent = null;
            // Set only from a non-null cart; a null cart or a null item list falls back to r42.X.
            List items = null;
            // Each case opens its own group with a distinct key before emitting, so groups from
            // different screens never share a key.
            switch (ordinal) {
                case 0:
                case 3:
                    {
                        composer.a0(318389997);
                        String pairingCode = ((PairingUiState) uiState.getValue()).pairingCode;
                        // A null code, or one that dc8.N0 accepts, shows the loading card; any
                        // other code shows the paired card with that code.
                        if (pairingCode != null && !StringsKt.isBlank(pairingCode)) {
                            composer.a0(1280195059);
                            String title = AppStrings.current.pairedTitle();
                            String subtitle = AppStrings.current.pairedSubtitle();
                            String code = ((PairingUiState) uiState.getValue()).pairingCode;
                            b43 icon = ha3.o();
                            String actionText = AppStrings.current.pairedAction();
                            // h reports whether engine differs from the value seen last time.
                            // Together with O and j0, this keeps one EngineCallback per engine,
                            // rebuilt only when engine changes or nothing is stored yet.
                            boolean engineChanged = composer.h(engine);
                            Object callback = composer.O();
                            if (engineChanged || callback == empty) {
                                callback = new EngineCallback(engine, 5);
                                composer.j0(callback);
                            }
                            StatusCard.show(title, subtitle, fillModifier, actionText, false, code, icon, false, (Function0) callback, onBack, null, composer, 384, 1168);
                            composer.p(false);
                        } else {
                            composer.a0(1280754981);
                            StatusCard.show(AppStrings.current.loadingTitle(), AppStrings.current.loadingSubtitle(), fillModifier, null, false, null, null, true, null, onBack, null, composer,
                                    12583296, 1400);
                            composer.p(false);
                        }
                        // Closes the group opened with key 318389997 after the inner group has
                        // closed, because the p(false) calls must mirror the a0 calls in reverse
                        // order.
                        composer.p(false);
                        break;
                    }
                case 1:
                    {
                        composer.a0(318266725);
                        String title = AppStrings.current.pairingTitle();
                        String subtitle;
                        // Only null is tested here, so any non-null code, even one dc8.N0 would
                        // accept, gives the paired subtitle and action text.
                        if (((PairingUiState) uiState.getValue()).pairingCode == null) {
                            subtitle = AppStrings.current.pairingPrompt();
                        } else {
                            subtitle = AppStrings.current.pairedSubtitle();
                        }
                        String actionText;
                        if (((PairingUiState) uiState.getValue()).pairingCode == null) {
                            actionText = AppStrings.current.requestCodeAction();
                        } else {
                            actionText = AppStrings.current.pairedAction();
                        }
                        // The card is busy for every status except IDLE, CANCELING included.
                        boolean busy = ((PairingUiState) uiState.getValue()).status != PairingState.IDLE;
                        String code = ((PairingUiState) uiState.getValue()).pairingCode;
                        // Rounded.DevicesOther icon, built once and cached
                        b43 icon = iu1.n;
                        if (icon == null) {
                            a43 builder = new a43("Rounded.DevicesOther", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = ha9.a;
                            g78 paint = new g78(p51.b);
                            oo path = new oo(3);
                            path.s(3.0F, 7.0F);
                            path.l(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                            path.p(16.0F);
                            path.l(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.u(-0.45F, -1.0F, -1.0F, -1.0F);
                            path.q(3.0F, 4.0F);
                            path.l(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.y(12.0F);
                            path.l(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.p(3.0F);
                            path.l(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.u(-0.45F, -1.0F, -1.0F, -1.0F);
                            path.q(4.0F, 18.0F);
                            path.l(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                            path.q(3.0F, 7.0F);
                            path.i();
                            path.s(12.0F, 12.0F);
                            path.p(-2.0F);
                            path.l(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.y(0.78F);
                            path.l(-0.61F, 0.55F, -1.0F, 1.33F, -1.0F, 2.22F);
                            path.l(0.0F, 0.89F, 0.39F, 1.67F, 1.0F, 2.22F);
                            path.q(9.0F, 19.0F);
                            path.l(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.p(2.0F);
                            path.l(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.y(-0.78F);
                            path.l(0.61F, -0.55F, 1.0F, -1.34F, 1.0F, -2.22F);
                            path.u(-0.39F, -1.67F, -1.0F, -2.22F);
                            path.q(13.0F, 13.0F);
                            path.l(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                            path.i();
                            path.s(11.0F, 17.5F);
                            path.l(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                            path.u(0.67F, -1.5F, 1.5F, -1.5F);
                            path.u(1.5F, 0.67F, 1.5F, 1.5F);
                            path.u(-0.67F, 1.5F, -1.5F, 1.5F);
                            path.i();
                            path.s(22.0F, 8.0F);
                            path.p(-6.0F);
                            path.l(-0.5F, 0.0F, -1.0F, 0.5F, -1.0F, 1.0F);
                            path.y(10.0F);
                            path.l(0.0F, 0.5F, 0.5F, 1.0F, 1.0F, 1.0F);
                            path.p(6.0F);
                            path.l(0.5F, 0.0F, 1.0F, -0.5F, 1.0F, -1.0F);
                            path.q(23.0F, 9.0F);
                            path.l(0.0F, -0.5F, -0.5F, -1.0F, -1.0F, -1.0F);
                            path.i();
                            path.s(21.0F, 18.0F);
                            path.p(-4.0F);
                            path.y(-8.0F);
                            path.p(4.0F);
                            path.y(8.0F);
                            path.i();
                            // Adds the finished path with the paint built from p51.b; e() then
                            // produces the icon, and storing it in iu1.n makes later calls skip
                            // this block.
                            a43.d(builder, path.a, paint, null, 1.0F, 0, 2, 1.0F);
                            icon = builder.e();
                            iu1.n = icon;
                        }
                        Function0 action;
                        // Without a code, the action asks engine for one through
                        // requestPairingCode; once a code exists, EngineCallback kind 6 is used.
                        // Each choice sits in its own group, so the remembered slot of one never
                        // serves the other.
                        if (((PairingUiState) uiState.getValue()).pairingCode == null) {
                            composer.a0(1277014087);
                            boolean engineChanged = composer.h(engine);
                            Object callback = composer.O();
                            if (engineChanged || callback == empty) {
                                callback = new BoundFunctionReference(0, engine, AppEngine.class, "requestPairingCode", "requestPairingCode()V", 0, 0, 22);
                                composer.j0(callback);
                            }
                            yo2 reference = (yo2) callback;
                            composer.p(false);
                            action = (Function0) reference;
                        } else {
                            composer.a0(1277078474);
                            boolean engineChanged = composer.h(engine);
                            Object callback = composer.O();
                            if (engineChanged || callback == empty) {
                                callback = new EngineCallback(engine, 6);
                                composer.j0(callback);
                            }
                            action = (Function0) callback;
                            composer.p(false);
                        }
                        String linkLabel = this.linkLabel;
                        Function1 linkAction;
                        // Because of the assignment inside the condition, linkAction is read only
                        // when linkLabel is non-null.
                        if (linkLabel != null && (linkAction = this.onLinkClick) != null) {
                            composer.a0(1277348980);
                            // k64.E builds the card's last content argument from a LabelContent
                            // that holds the label and the click handler.
                            linkContent = k64.E(1276589451, new LabelContent(29, linkLabel, linkAction), composer);
                            composer.p(false);
                        } else {
                            // This empty group keeps the group sequence the same shape whether or
                            // not a link is shown.
                            composer.a0(1277458875);
                            composer.p(false);
                        }
                        StatusCard.show(title, subtitle, fillModifier, actionText, busy, code, icon, false, action, onBack, linkContent, composer, 384, 128);
                        composer.p(false);
                        break;
                    }
                case 2:
                    {
                        composer.a0(1277582224);
                        // On this screen a pending request id takes priority over any pairing
                        // code.
                        String pendingRequestId = ((PairingUiState) uiState.getValue()).pendingRequestId;
                        if (pendingRequestId != null && !StringsKt.isBlank(pendingRequestId)) {
                            composer.a0(318309269);
                            boolean canceling = ((PairingUiState) uiState.getValue()).status == PairingState.CANCELING;
                            boolean hasError = ((PairingUiState) uiState.getValue()).error != null;
                            // The non-short-circuit | runs both change checks on every pass, so
                            // the composer always sees both calls; the callback is rebuilt when
                            // either uiState or engine changes.
                            boolean inputsChanged = composer.f(uiState) | composer.h(engine);
                            Object callback = composer.O();
                            if (inputsChanged || callback == empty) {
                                callback = new EngineStateCallback(engine, uiState, 2);
                                composer.j0(callback);
                            }
                            // canceling is true only for CANCELING status and hasError whenever
                            // error is non-null; for example, a CANCELING state that carries an
                            // error passes true, true.
                            Flows.show(pendingRequestId, canceling, hasError, (Function0) callback, composer, 0);
                            composer.p(false);
                        } else {
                            String pairingCode = ((PairingUiState) uiState.getValue()).pairingCode;
                            if (pairingCode != null && !StringsKt.isBlank(pairingCode)) {
                                composer.a0(1278076457);
                                String title = AppStrings.current.pairedTitle();
                                String subtitle = AppStrings.current.pairedSubtitle();
                                String code = ((PairingUiState) uiState.getValue()).pairingCode;
                                b43 icon = ha3.o();
                                String actionText = AppStrings.current.pairedAction();
                                boolean engineChanged = composer.h(engine);
                                Object callback = composer.O();
                                if (engineChanged || callback == empty) {
                                    // Here the card action calls refreshPairingStatus on engine,
                                    // unlike cases 0, 3 and 8, which use EngineCallback kinds 5
                                    // and 4.
                                    callback = new BoundFunctionReference(0, engine, AppEngine.class, "refreshPairingStatus",
                                            "refreshPairingStatus()V", 0, 0, 23);
                                    composer.j0(callback);
                                }
                                Function0 refreshAction = (Function0) (yo2) callback;
                                StatusCard.show(title, subtitle, fillModifier, actionText, false, code, icon, false, refreshAction, onBack, null, composer, 384, 1168);
                                composer.p(false);
                            } else {
                                composer.a0(318339613);
                                StatusCard.show(AppStrings.current.loadingTitle(), AppStrings.current.loadingSubtitle(), fillModifier, null, false, null, null, true, null, onBack, null, composer,
                                        12583296, 1400);
                                composer.p(false);
                            }
                        }
                        composer.p(false);
                        break;
                    }
                case 4:
                    composer.a0(318258217);
                    // The panel receives engine, onSetupAction, onBack and fillModifier, and its
                    // group is closed right after.
                    EngineSetupPanel.show(engine, this.onSetupAction, onBack, fillModifier, composer, 3072);
                    composer.p(false);
                    break;
                case 5:
                    {
                        composer.a0(1278967893);
                        String title = AppStrings.current.lockedTitle();
                        String subtitle = AppStrings.current.lockedSubtitle();
                        // The code may be null here and is passed to the locked card as it is.
                        String code = ((PairingUiState) uiState.getValue()).pairingCode;
                        // Rounded.Lock icon, built once and cached
                        b43 icon = p83.a;
                        if (icon == null) {
                            a43 builder = new a43("Rounded.Lock", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = ha9.a;
                            g78 paint = new g78(p51.b);
                            oo path = new oo(3);
                            path.s(18.0F, 8.0F);
                            path.p(-1.0F);
                            path.q(17.0F, 6.0F);
                            path.l(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
                            path.t(7.0F, 3.24F, 7.0F, 6.0F);
                            path.y(2.0F);
                            path.q(6.0F, 8.0F);
                            path.l(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.y(10.0F);
                            path.l(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.p(12.0F);
                            path.l(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.q(20.0F, 10.0F);
                            path.l(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.i();
                            path.s(12.0F, 17.0F);
                            path.l(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                            path.u(0.9F, -2.0F, 2.0F, -2.0F);
                            path.u(2.0F, 0.9F, 2.0F, 2.0F);
                            path.u(-0.9F, 2.0F, -2.0F, 2.0F);
                            path.i();
                            path.s(9.0F, 8.0F);
                            path.q(9.0F, 6.0F);
                            path.l(0.0F, -1.66F, 1.34F, -3.0F, 3.0F, -3.0F);
                            path.u(3.0F, 1.34F, 3.0F, 3.0F);
                            path.y(2.0F);
                            path.q(9.0F, 8.0F);
                            path.i();
                            a43.d(builder, path.a, paint, null, 1.0F, 0, 2, 1.0F);
                            icon = builder.e();
                            p83.a = icon;
                        }
                        String actionText = AppStrings.current.pairedAction();
                        boolean engineChanged = composer.h(engine);
                        Object callback = composer.O();
                        if (engineChanged || callback == empty) {
                            callback = new EngineCallback(engine, 3);
                            composer.j0(callback);
                        }
                        StatusCard.show(title, subtitle, fillModifier, actionText, false, code, icon, false, (Function0) callback, onBack, null, composer, 384, 1168);
                        composer.p(false);
                        break;
                    }
                case 6:
                    {
                        composer.a0(1269323359);
                        // Y opens a group keyed by sessionId, so a new session id gives
                        // CatalogRoute a fresh group; the two p(false) calls below close this
                        // group and the a0 group.
                        composer.Y(318230644, ((PairingUiState) uiState.getValue()).sessionId);
                        long sessionId = ((PairingUiState) uiState.getValue()).sessionId;
                        Object onPositioned = composer.O();
                        // Remembered without any change check, so the callback built on first
                        // entry keeps the listState captured at that time for as long as the slot
                        // lives.
                        if (onPositioned == empty) {
                            onPositioned = new ListStateCallback(listState, 1);
                            composer.j0(onPositioned);
                        }
                        // f10.J adds the position callback to fillModifier before the modifier
                        // reaches CatalogRoute.
                        CatalogComponentsKt.CatalogRoute(engine, sessionId, f10.J(fillModifier, (Function1) onPositioned), onBack, this.onCatalogAction, false, composer, 384, 96);
                        composer.p(false);
                        composer.p(false);
                        break;
                    }
                case 7:
                    {
                        composer.a0(318211718);
                        CartInfo cart = ((PairingUiState) uiState.getValue()).cart;
                        if (cart != null) {
                            items = cart.items;
                        }
                        // For example, a cart with items [a, b] passes that list, while a null
                        // cart passes r42.X.
                        List cartItems = items == null ? r42.X : items;
                        long sessionId = ((PairingUiState) uiState.getValue()).sessionId;
                        boolean busy = ((PairingUiState) uiState.getValue()).busy;
                        fl5 switchState = this.switchState;
                        // Read again on every pass, while onSwitch below is created only once and
                        // then kept.
                        boolean switchValue = (Boolean) switchState.getValue();
                        Object onSwitch = composer.O();
                        if (onSwitch == empty) {
                            onSwitch = new StateCallback(switchState, 19);
                            composer.j0(onSwitch);
                        }
                        CartPanel.show(engine, cartItems, label, sessionId, busy, switchValue, (Function1) onSwitch, filter, onBack, fillModifier, composer, 806879232);
                        composer.p(false);
                        break;
                    }
                case 8:
                    {
                        composer.a0(1279489623);
                        String title = AppStrings.current.pairedTitle();
                        String subtitle = AppStrings.current.pairedSubtitle();
                        String code = ((PairingUiState) uiState.getValue()).pairingCode;
                        b43 icon = ha3.o();
                        String actionText = AppStrings.current.pairedAction();
                        boolean engineChanged = composer.h(engine);
                        Object callback = composer.O();
                        if (engineChanged || callback == empty) {
                            callback = new EngineCallback(engine, 4);
                            composer.j0(callback);
                        }
                        StatusCard.show(title, subtitle, fillModifier, actionText, false, code, icon, false, (Function0) callback, onBack, null, composer, 384, 1168);
                        composer.p(false);
                        break;
                    }
                default:
                    // An ordinal outside 0 to 8 opens and closes an empty group, calls f61.c and
                    // returns null instead of p59.a.
                    composer.a0(318211598);
                    composer.p(false);
                    f61.c();
                    return null;
            }
            // Closes the inner node, so the content emitted next becomes a later child of the
            // outer node.
            composer.p(true);
            Integer noChanges = 0;
            // content is always called with 0 as its changed flags, after whichever screen was
            // drawn.
            this.content.o(composer, noChanges);
            // Only the catalog screen adds MessageBuilder, which also receives onClose and
            // secondaryFilter.
            if (currentScreen == ScreenState.CATALOG) {
                composer.a0(-1992240952);
                MessageBuilder.show(engine, filter, this.secondaryFilter, label, listState, closeAction, composer, 24576);
                composer.p(false);
            } else {
                composer.a0(-1991917095);
                composer.p(false);
            }
            // Closes the outer node opened at the start of the body.
            composer.p(true);
        } else {
            // Reached when R returns false, so nothing is emitted on this pass.
            composer.U();
        }
        // p59.a is returned on both the emitting and the skipping paths.
        return Unit.INSTANCE;
    }
}
