/*
 * The checkout's payment method picker (PrinterUi's PaymentMethodPicker, moved out of it whole): the offered
 * methods, always in the order counter, card, QR, phone, as the choice section's tiles; the card's tile can
 * carry a preview line, and the chosen method shows its spinner. The first parameter reaches the tiles'
 * clickable as its enabled flag.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PaymentPicker {
    /**
     * The picker's methods, by ordinal (the picker's branches read it): the tree's PaymentMethod of this
     * picker, whose name the bridge's serializable PaymentMethod (TERMINAL_CARD, CASH, CASHIER) holds.
     */
    public enum Method {
        COUNTER,
        CARD,
        QR,
        PHONE
    }

    public static final void PaymentMethodPicker(boolean locked, String error, Method currentChoice, boolean offerReceipt, boolean offerCard, boolean offerQr, boolean offerTerm,
            String preview, String selectedLabel, Function1 onSelect, Composer composer, int $changed, int $changed1) {
        composer.startRestartGroup(-1011804663);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(locked) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(error) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer.changed(currentChoice == null ? -1 : currentChoice.ordinal()) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer.changed(offerReceipt) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= composer.changed(offerCard) ? 16384 : 8192;
        }
        // Bits 32, 128 and 256 of the second flag word mark offerQr, preview and selectedLabel as
        // defaulted; the body uses false, null and null.
        int qrDefault = $changed1 & 32;
        if (qrDefault != 0) {
            $dirty |= 196608;
        } else if ((196608 & $changed) == 0) {
            $dirty |= composer.changed(offerQr) ? 131072 : 65536;
        }
        if ((1572864 & $changed) == 0) {
            $dirty |= composer.changed(offerTerm) ? 1048576 : 524288;
        }
        int previewDefault = $changed1 & 128;
        String preview2;
        if (previewDefault != 0) {
            $dirty |= 12582912;
            preview2 = preview;
        } else if ((12582912 & $changed) == 0) {
            preview2 = preview;
            $dirty |= composer.changed(preview) ? 8388608 : 4194304;
        } else {
            preview2 = preview;
        }
        int labelDefault = $changed1 & 256;
        if (labelDefault != 0) {
            $dirty |= 100663296;
        } else if (($changed & 100663296) == 0) {
            $dirty |= composer.changed(selectedLabel) ? 67108864 : 33554432;
        }
        if (($changed & 805306368) == 0) {
            $dirty |= composer.changedInstance(onSelect) ? 536870912 : 268435456;
        }
        String selectedLabel2;
        // The mask 0x12492493 covers ten slots, and 306783378 is all ten reading "unchanged".
        if (composer.shouldExecute(($dirty & 0x12492493) != 306783378, $dirty & 1)) {
            if (qrDefault != 0) {
                offerQr = false;
            }
            Integer selectedIndex = null;
            if (previewDefault != 0) {
                preview2 = null;
            }
            selectedLabel2 = labelDefault != 0 ? null : selectedLabel;
            // Offered methods are always listed as counter, card, QR, phone. The selected index is
            // a position in this filtered list. For example, with counter off and card on, CARD
            // sits at index 0.
            List all = CollectionsKt.createListBuilder();
            if (offerReceipt) {
                all.add(Method.COUNTER);
            }
            if (offerCard) {
                all.add(Method.CARD);
            }
            if (offerQr) {
                all.add(Method.QR);
            }
            if (offerTerm) {
                all.add(Method.PHONE);
            }
            List offered = CollectionsKt.build(all);
            String choiceTitle = Localization.current.paymentPending();
            String choiceDetail = Localization.current.paymentSubtitle();
            if (currentChoice != null) {
                // A current choice that is not offered yields no selection, never an index of -1.
                int indexOf = offered.indexOf(currentChoice);
                Integer index = indexOf;
                if (indexOf >= 0) {
                    selectedIndex = index;
                }
            }
            composer.startReplaceGroup(-1681629303);
            // Initial capacity is the size of the offered list; the 10 applies only when that size
            // is unavailable.
            ArrayList options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(offered, 10));
            ListIterator iterator = offered.listIterator(0);
            while (true) {
                ListIterator cursor = iterator;
                if (!cursor.hasNext()) {
                    break;
                }
                Method method = (Method) cursor.next();
                // The branch is chosen by ordinal: 0 counter, 1 card, 2 QR, 3 phone. Reordering
                // the Method constants changes which icon, label and callback each method
                // receives. An unknown ordinal closes its empty group and is reported through
                // ErrorLog.noWhenBranch.
                int ordinal = method.ordinal();
                Object it = Composer.Companion.getEmpty();
                ChoiceEntry choiceEntry;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                composer.startReplaceGroup(-938883726);
                                composer.endReplaceGroup();
                                ErrorLog.noWhenBranch();
                                return;
                            }
                            composer.startReplaceGroup(-938853949);
                            ImageVector phoneIcon = VectorIcons.phoneIphone;
                            if (phoneIcon == null) {
                                ImageVector.Builder builder = VectorIcons.builder("Rounded.PhoneIphone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                Brush fill = VectorIcons.solid(ColorKt.Color(0xFF000000L));
                                PathBuilder path = new PathBuilder();
                                path.moveTo(15.5f, 1.0f);
                                path.horizontalLineToRelative(-8.0f);
                                path.curveTo(6.12f, 1.0f, 5.0f, 2.12f, 5.0f, 3.5f);
                                path.verticalLineToRelative(17.0f);
                                path.curveTo(5.0f, 21.88f, 6.12f, 23.0f, 7.5f, 23.0f);
                                path.horizontalLineToRelative(8.0f);
                                path.curveToRelative(1.38f, 0.0f, 2.5f, -1.12f, 2.5f, -2.5f);
                                path.verticalLineToRelative(-17.0f);
                                path.curveTo(18.0f, 2.12f, 16.88f, 1.0f, 15.5f, 1.0f);
                                path.close();
                                path.moveTo(11.5f, 22.0f);
                                path.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                                path.reflectiveCurveToRelative(0.67f, -1.5f, 1.5f, -1.5f);
                                path.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f);
                                path.reflectiveCurveToRelative(-0.67f, 1.5f, -1.5f, 1.5f);
                                path.close();
                                path.moveTo(16.0f, 18.0f);
                                path.lineTo(7.0f, 18.0f);
                                path.lineTo(7.0f, 4.0f);
                                path.horizontalLineToRelative(9.0f);
                                path.verticalLineToRelative(14.0f);
                                path.close();
                                VectorIcons.addPath(builder, path.getNodes(), fill, null, 1.0f, 0, 2, 1.0f);
                                phoneIcon = builder.build();
                                VectorIcons.phoneIphone = phoneIcon;
                            }
                            String phoneLabel = Localization.current.phoneLabel();
                            // 536870912 is onSelect's "changed" value in slot 9. The remembered
                            // callback is also rebuilt when the method at this list position
                            // changes.
                            boolean selectChanged = ($dirty & 0x70000000) == 536870912 | composer.changed(method.ordinal());
                            Object curP = composer.rememberedValue();
                            if (selectChanged || curP == it) {
                                curP = (Function0) () -> onSelect.invoke(method);
                                composer.updateRememberedValue(curP);
                            }
                            Function0 onPhone = (Function0) curP;
                            choiceEntry = new ChoiceEntry(phoneIcon, phoneLabel, onPhone, null);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-938861637);
                            ImageVector qrIcon = VectorIcons.qrCode;
                            if (qrIcon == null) {
                                ImageVector.Builder builder = VectorIcons.builder("Rounded.QrCode", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                long black;
                                Brush fill1 = VectorIcons.solid(black = ColorKt.Color(0xFF000000L));
                                PathBuilder path1 = new PathBuilder();
                                path1.moveTo(5.0f, 11.0f);
                                path1.horizontalLineToRelative(4.0f);
                                path1.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                                path1.verticalLineTo(5.0f);
                                path1.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                                path1.horizontalLineTo(5.0f);
                                path1.curveTo(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f);
                                path1.verticalLineToRelative(4.0f);
                                path1.curveTo(3.0f, 10.1f, 3.9f, 11.0f, 5.0f, 11.0f);
                                path1.close();
                                path1.moveTo(5.0f, 5.0f);
                                path1.horizontalLineToRelative(4.0f);
                                path1.verticalLineToRelative(4.0f);
                                path1.horizontalLineTo(5.0f);
                                path1.verticalLineTo(5.0f);
                                path1.close();
                                VectorIcons.addPath(builder, path1.getNodes(), fill1, null, 1.0f, 0, 2, 1.0f);
                                Brush fill2 = VectorIcons.solid(black);
                                PathBuilder path2 = new PathBuilder();
                                path2.moveTo(5.0f, 21.0f);
                                path2.horizontalLineToRelative(4.0f);
                                path2.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                                path2.verticalLineToRelative(-4.0f);
                                path2.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                                path2.horizontalLineTo(5.0f);
                                path2.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                                path2.verticalLineToRelative(4.0f);
                                path2.curveTo(3.0f, 20.1f, 3.9f, 21.0f, 5.0f, 21.0f);
                                path2.close();
                                path2.moveTo(5.0f, 15.0f);
                                path2.horizontalLineToRelative(4.0f);
                                path2.verticalLineToRelative(4.0f);
                                path2.horizontalLineTo(5.0f);
                                path2.verticalLineTo(15.0f);
                                path2.close();
                                VectorIcons.addPath(builder, path2.getNodes(), fill2, null, 1.0f, 0, 2, 1.0f);
                                Brush fill3 = VectorIcons.solid(black);
                                PathBuilder path3 = new PathBuilder();
                                path3.moveTo(13.0f, 5.0f);
                                path3.verticalLineToRelative(4.0f);
                                path3.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                                path3.horizontalLineToRelative(4.0f);
                                path3.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                                path3.verticalLineTo(5.0f);
                                path3.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                                path3.horizontalLineToRelative(-4.0f);
                                path3.curveTo(13.9f, 3.0f, 13.0f, 3.9f, 13.0f, 5.0f);
                                path3.close();
                                path3.moveTo(19.0f, 9.0f);
                                path3.horizontalLineToRelative(-4.0f);
                                path3.verticalLineTo(5.0f);
                                path3.horizontalLineToRelative(4.0f);
                                path3.verticalLineTo(9.0f);
                                path3.close();
                                VectorIcons.addPath(builder, path3.getNodes(), fill3, null, 1.0f, 0, 2, 1.0f);
                                Brush fill4 = VectorIcons.solid(black);
                                PathBuilder path4 = new PathBuilder();
                                path4.moveTo(21.0f, 20.5f);
                                path4.verticalLineToRelative(-1.0f);
                                path4.curveToRelative(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f);
                                path4.horizontalLineToRelative(-1.0f);
                                path4.curveToRelative(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f);
                                path4.verticalLineToRelative(1.0f);
                                path4.curveToRelative(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f);
                                path4.horizontalLineToRelative(1.0f);
                                path4.curveTo(20.78f, 21.0f, 21.0f, 20.78f, 21.0f, 20.5f);
                                path4.close();
                                VectorIcons.addPath(builder, path4.getNodes(), fill4, null, 1.0f, 0, 2, 1.0f);
                                Brush fill5 = VectorIcons.solid(black);
                                PathBuilder path5 = new PathBuilder();
                                path5.moveTo(13.0f, 13.5f);
                                path5.verticalLineToRelative(1.0f);
                                path5.curveToRelative(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f);
                                path5.horizontalLineToRelative(1.0f);
                                path5.curveToRelative(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f);
                                path5.verticalLineToRelative(-1.0f);
                                path5.curveToRelative(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f);
                                path5.horizontalLineToRelative(-1.0f);
                                path5.curveTo(13.22f, 13.0f, 13.0f, 13.22f, 13.0f, 13.5f);
                                path5.close();
                                VectorIcons.addPath(builder, path5.getNodes(), fill5, null, 1.0f, 0, 2, 1.0f);
                                Brush fill6 = VectorIcons.solid(black);
                                PathBuilder path6 = new PathBuilder();
                                path6.moveTo(16.5f, 15.0f);
                                path6.horizontalLineToRelative(-1.0f);
                                path6.curveToRelative(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f);
                                path6.verticalLineToRelative(1.0f);
                                path6.curveToRelative(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f);
                                path6.horizontalLineToRelative(1.0f);
                                path6.curveToRelative(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f);
                                path6.verticalLineToRelative(-1.0f);
                                path6.curveTo(17.0f, 15.22f, 16.78f, 15.0f, 16.5f, 15.0f);
                                path6.close();
                                VectorIcons.addPath(builder, path6.getNodes(), fill6, null, 1.0f, 0, 2, 1.0f);
                                Brush fill7 = VectorIcons.solid(black);
                                PathBuilder path7 = new PathBuilder();
                                path7.moveTo(13.0f, 17.5f);
                                path7.verticalLineToRelative(1.0f);
                                path7.curveToRelative(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f);
                                path7.horizontalLineToRelative(1.0f);
                                path7.curveToRelative(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f);
                                path7.verticalLineToRelative(-1.0f);
                                path7.curveToRelative(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f);
                                path7.horizontalLineToRelative(-1.0f);
                                path7.curveTo(13.22f, 17.0f, 13.0f, 17.22f, 13.0f, 17.5f);
                                path7.close();
                                VectorIcons.addPath(builder, path7.getNodes(), fill7, null, 1.0f, 0, 2, 1.0f);
                                Brush fill8 = VectorIcons.solid(black);
                                PathBuilder path8 = new PathBuilder();
                                path8.moveTo(15.5f, 21.0f);
                                path8.horizontalLineToRelative(1.0f);
                                path8.curveToRelative(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f);
                                path8.verticalLineToRelative(-1.0f);
                                path8.curveToRelative(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f);
                                path8.horizontalLineToRelative(-1.0f);
                                path8.curveToRelative(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f);
                                path8.verticalLineToRelative(1.0f);
                                path8.curveTo(15.0f, 20.78f, 15.22f, 21.0f, 15.5f, 21.0f);
                                path8.close();
                                VectorIcons.addPath(builder, path8.getNodes(), fill8, null, 1.0f, 0, 2, 1.0f);
                                Brush fill9 = VectorIcons.solid(black);
                                PathBuilder path9 = new PathBuilder();
                                path9.moveTo(17.5f, 19.0f);
                                path9.horizontalLineToRelative(1.0f);
                                path9.curveToRelative(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f);
                                path9.verticalLineToRelative(-1.0f);
                                path9.curveToRelative(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f);
                                path9.horizontalLineToRelative(-1.0f);
                                path9.curveToRelative(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f);
                                path9.verticalLineToRelative(1.0f);
                                path9.curveTo(17.0f, 18.78f, 17.22f, 19.0f, 17.5f, 19.0f);
                                path9.close();
                                VectorIcons.addPath(builder, path9.getNodes(), fill9, null, 1.0f, 0, 2, 1.0f);
                                Brush fill10 = VectorIcons.solid(black);
                                PathBuilder path10 = new PathBuilder();
                                path10.moveTo(18.5f, 13.0f);
                                path10.horizontalLineToRelative(-1.0f);
                                path10.curveToRelative(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f);
                                path10.verticalLineToRelative(1.0f);
                                path10.curveToRelative(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f);
                                path10.horizontalLineToRelative(1.0f);
                                path10.curveToRelative(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f);
                                path10.verticalLineToRelative(-1.0f);
                                path10.curveTo(19.0f, 13.22f, 18.78f, 13.0f, 18.5f, 13.0f);
                                path10.close();
                                VectorIcons.addPath(builder, path10.getNodes(), fill10, null, 1.0f, 0, 2, 1.0f);
                                Brush fill11 = VectorIcons.solid(black);
                                PathBuilder path11 = new PathBuilder();
                                path11.moveTo(19.5f, 17.0f);
                                path11.horizontalLineToRelative(1.0f);
                                path11.curveToRelative(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f);
                                path11.verticalLineToRelative(-1.0f);
                                path11.curveToRelative(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f);
                                path11.horizontalLineToRelative(-1.0f);
                                path11.curveToRelative(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f);
                                path11.verticalLineToRelative(1.0f);
                                path11.curveTo(19.0f, 16.78f, 19.22f, 17.0f, 19.5f, 17.0f);
                                path11.close();
                                VectorIcons.addPath(builder, path11.getNodes(), fill11, null, 1.0f, 0, 2, 1.0f);
                                qrIcon = builder.build();
                                VectorIcons.qrCode = qrIcon;
                            }
                            String qrLabel = Localization.current.payQrLabel();
                            boolean selectChanged = ($dirty & 0x70000000) == 536870912 | composer.changed(method.ordinal());
                            Object curP = composer.rememberedValue();
                            if (selectChanged || curP == it) {
                                curP = (Function0) () -> onSelect.invoke(method);
                                composer.updateRememberedValue(curP);
                            }
                            Function0 onQr = (Function0) curP;
                            choiceEntry = new ChoiceEntry(qrIcon, qrLabel, onQr, null);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(-938872724);
                        ImageVector cardIcon = VectorIcons.creditCard();
                        String cardLabel = Localization.current.payCardLabel();
                        boolean selectChanged = ($dirty & 0x70000000) == 536870912 | composer.changed(method.ordinal());
                        Object curP = composer.rememberedValue();
                        if (selectChanged || curP == it) {
                            curP = (Function0) () -> onSelect.invoke(method);
                            composer.updateRememberedValue(curP);
                        }
                        Function0 onCard = (Function0) curP;
                        choiceEntry = new ChoiceEntry(cardIcon, cardLabel, onCard, preview2);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(-938882655);
                    ImageVector receiptIcon = VectorIcons.pointOfSale;
                    if (receiptIcon == null) {
                        ImageVector.Builder builder = VectorIcons.builder("Rounded.PointOfSale", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        Brush fill = VectorIcons.solid(ColorKt.Color(0xFF000000L));
                        PathBuilder path = new PathBuilder();
                        path.moveTo(17.0f, 2.0f);
                        path.horizontalLineTo(7.0f);
                        path.curveTo(5.9f, 2.0f, 5.0f, 2.9f, 5.0f, 4.0f);
                        path.verticalLineToRelative(2.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(10.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.verticalLineTo(4.0f);
                        path.curveTo(19.0f, 2.9f, 18.1f, 2.0f, 17.0f, 2.0f);
                        path.close();
                        path.moveTo(16.5f, 6.0f);
                        path.horizontalLineToRelative(-9.0f);
                        path.curveTo(7.22f, 6.0f, 7.0f, 5.78f, 7.0f, 5.5f);
                        path.verticalLineToRelative(-1.0f);
                        path.curveTo(7.0f, 4.22f, 7.22f, 4.0f, 7.5f, 4.0f);
                        path.horizontalLineToRelative(9.0f);
                        path.curveTo(16.78f, 4.0f, 17.0f, 4.22f, 17.0f, 4.5f);
                        path.verticalLineToRelative(1.0f);
                        path.curveTo(17.0f, 5.78f, 16.78f, 6.0f, 16.5f, 6.0f);
                        path.close();
                        path.moveTo(20.0f, 22.0f);
                        path.horizontalLineTo(4.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                        path.verticalLineToRelative(-1.0f);
                        path.horizontalLineToRelative(20.0f);
                        path.verticalLineToRelative(1.0f);
                        path.curveTo(22.0f, 21.1f, 21.1f, 22.0f, 20.0f, 22.0f);
                        path.close();
                        path.moveTo(18.53f, 10.19f);
                        path.curveTo(18.21f, 9.47f, 17.49f, 9.0f, 16.7f, 9.0f);
                        path.horizontalLineTo(7.3f);
                        path.curveToRelative(-0.79f, 0.0f, -1.51f, 0.47f, -1.83f, 1.19f);
                        path.lineTo(2.0f, 18.0f);
                        path.horizontalLineToRelative(20.0f);
                        path.lineTo(18.53f, 10.19f);
                        path.close();
                        path.moveTo(9.5f, 16.0f);
                        path.horizontalLineToRelative(-1.0f);
                        path.curveTo(8.22f, 16.0f, 8.0f, 15.78f, 8.0f, 15.5f);
                        path.curveTo(8.0f, 15.22f, 8.22f, 15.0f, 8.5f, 15.0f);
                        path.horizontalLineToRelative(1.0f);
                        path.curveToRelative(0.28f, 0.0f, 0.5f, 0.22f, 0.5f, 0.5f);
                        path.curveTo(10.0f, 15.78f, 9.78f, 16.0f, 9.5f, 16.0f);
                        path.close();
                        path.moveTo(9.5f, 14.0f);
                        path.horizontalLineToRelative(-1.0f);
                        path.curveTo(8.22f, 14.0f, 8.0f, 13.78f, 8.0f, 13.5f);
                        path.curveTo(8.0f, 13.22f, 8.22f, 13.0f, 8.5f, 13.0f);
                        path.horizontalLineToRelative(1.0f);
                        path.curveToRelative(0.28f, 0.0f, 0.5f, 0.22f, 0.5f, 0.5f);
                        path.curveTo(10.0f, 13.78f, 9.78f, 14.0f, 9.5f, 14.0f);
                        path.close();
                        path.moveTo(9.5f, 12.0f);
                        path.horizontalLineToRelative(-1.0f);
                        path.curveTo(8.22f, 12.0f, 8.0f, 11.78f, 8.0f, 11.5f);
                        path.curveTo(8.0f, 11.22f, 8.22f, 11.0f, 8.5f, 11.0f);
                        path.horizontalLineToRelative(1.0f);
                        path.curveToRelative(0.28f, 0.0f, 0.5f, 0.22f, 0.5f, 0.5f);
                        path.curveTo(10.0f, 11.78f, 9.78f, 12.0f, 9.5f, 12.0f);
                        path.close();
                        path.moveTo(12.5f, 16.0f);
                        path.horizontalLineToRelative(-1.0f);
                        path.curveToRelative(-0.28f, 0.0f, -0.5f, -0.22f, -0.5f, -0.5f);
                        path.curveToRelative(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f);
                        path.horizontalLineToRelative(1.0f);
                        path.curveToRelative(0.28f, 0.0f, 0.5f, 0.22f, 0.5f, 0.5f);
                        path.curveTo(13.0f, 15.78f, 12.78f, 16.0f, 12.5f, 16.0f);
                        path.close();
                        path.moveTo(12.5f, 14.0f);
                        path.horizontalLineToRelative(-1.0f);
                        path.curveToRelative(-0.28f, 0.0f, -0.5f, -0.22f, -0.5f, -0.5f);
                        path.curveToRelative(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f);
                        path.horizontalLineToRelative(1.0f);
                        path.curveToRelative(0.28f, 0.0f, 0.5f, 0.22f, 0.5f, 0.5f);
                        path.curveTo(13.0f, 13.78f, 12.78f, 14.0f, 12.5f, 14.0f);
                        path.close();
                        path.moveTo(12.5f, 12.0f);
                        path.horizontalLineToRelative(-1.0f);
                        path.curveToRelative(-0.28f, 0.0f, -0.5f, -0.22f, -0.5f, -0.5f);
                        path.curveToRelative(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f);
                        path.horizontalLineToRelative(1.0f);
                        path.curveToRelative(0.28f, 0.0f, 0.5f, 0.22f, 0.5f, 0.5f);
                        path.curveTo(13.0f, 11.78f, 12.78f, 12.0f, 12.5f, 12.0f);
                        path.close();
                        path.moveTo(15.5f, 16.0f);
                        path.horizontalLineToRelative(-1.0f);
                        path.curveToRelative(-0.28f, 0.0f, -0.5f, -0.22f, -0.5f, -0.5f);
                        path.curveToRelative(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f);
                        path.horizontalLineToRelative(1.0f);
                        path.curveToRelative(0.28f, 0.0f, 0.5f, 0.22f, 0.5f, 0.5f);
                        path.curveTo(16.0f, 15.78f, 15.78f, 16.0f, 15.5f, 16.0f);
                        path.close();
                        path.moveTo(15.5f, 14.0f);
                        path.horizontalLineToRelative(-1.0f);
                        path.curveToRelative(-0.28f, 0.0f, -0.5f, -0.22f, -0.5f, -0.5f);
                        path.curveToRelative(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f);
                        path.horizontalLineToRelative(1.0f);
                        path.curveToRelative(0.28f, 0.0f, 0.5f, 0.22f, 0.5f, 0.5f);
                        path.curveTo(16.0f, 13.78f, 15.78f, 14.0f, 15.5f, 14.0f);
                        path.close();
                        path.moveTo(15.5f, 12.0f);
                        path.horizontalLineToRelative(-1.0f);
                        path.curveToRelative(-0.28f, 0.0f, -0.5f, -0.22f, -0.5f, -0.5f);
                        path.curveToRelative(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f);
                        path.horizontalLineToRelative(1.0f);
                        path.curveToRelative(0.28f, 0.0f, 0.5f, 0.22f, 0.5f, 0.5f);
                        path.curveTo(16.0f, 11.78f, 15.78f, 12.0f, 15.5f, 12.0f);
                        path.close();
                        VectorIcons.addPath(builder, path.getNodes(), fill, null, 1.0f, 0, 2, 1.0f);
                        receiptIcon = builder.build();
                        VectorIcons.pointOfSale = receiptIcon;
                    }
                    String receiptLabel = Localization.current.payCounterLabel();
                    boolean selectChanged = ($dirty & 0x70000000) == 536870912 | composer.changed(method.ordinal());
                    Object curP = composer.rememberedValue();
                    if (selectChanged || curP == it) {
                        curP = (Function0) () -> onSelect.invoke(method);
                        composer.updateRememberedValue(curP);
                    }
                    Function0 onCounter = (Function0) curP;
                    choiceEntry = new ChoiceEntry(receiptIcon, receiptLabel, onCounter, null);
                    composer.endReplaceGroup();
                }
                options.add(choiceEntry);
            }
            composer.endReplaceGroup();
            // $dirty << 6 & 0x1f80 moves locked and error to ReceiptSection's slots 2 and 3.
            // $dirty >> 6 & 0x380000 moves selectedLabel (bits 25 to 27) to slot 6, where it is
            // shown as the transformed note.
            ChoiceSection.ReceiptSection(choiceTitle, choiceDetail, locked, error, options, selectedIndex, selectedLabel2, composer, $dirty << 6 & 0x1f80 | 0x380000 & $dirty >> 6, 0);
        } else {
            composer.skipToGroupEnd();
            selectedLabel2 = selectedLabel;
        }
        ScopeUpdateScope tn = composer.endRestartGroup();
        if (tn != null) {
            boolean offerQr2 = offerQr;
            String preview3 = preview2;
            tn.updateScope((c, i) -> {
                PaymentMethodPicker(locked, error, currentChoice, offerReceipt, offerCard, offerQr2, offerTerm, preview3, selectedLabel2, onSelect, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $changed1);
                return Unit.INSTANCE;
            });
        }
    }
}
