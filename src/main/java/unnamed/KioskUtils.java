/*
 * Static helpers for a kiosk app, plus an abstract base that maps a global index onto item
 * intervals. The groups are: Android permission and resource helpers; view-tag lookups; cart and
 * receipt mapping into order models; fiscal and register status texts; UI render functions for a
 * text field, captions, icons and the loyalty payment flow; the request launchers those render
 * functions call; JSON option readers; and index checks. The render functions keep objects across
 * calls by reading composer.O and, when the result equals the ob1.a marker, building a fresh
 * object and handing it to composer.j0. The phone and code launchers all go through launchIfIdle,
 * which uses one boolean state as a busy flag so that a second request is ignored while one is
 * running.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Shader;
import android.os.Binder;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import com.bogoslavskiy.calrorel.kiosk.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Abstract only because getItem and getKeyOrPlaceholder need a subclass to supply getItemProvider.
 * Every other member is static and needs no instance, so the helpers can be called without
 * subclassing.
 */
public abstract class KioskUtils {

    /**
     * Checks a permission together with its app op.
     *
     * @return 0 if granted, -1 if the permission is denied, -2 if the app op is denied
     */
    public static int checkAppOpPermission(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String packageName = context.getPackageName();

        // The platform permission is checked first, for this process's own pid and uid. A denial
        // (checkPermission returning -1, PERMISSION_DENIED) ends the method with -1 before any app
        // op is looked at. This keeps a denied permission distinguishable from a denied app op.
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1;
        }

        // permissionToOp returns null for a permission that has no app op. In that case the
        // granted permission alone decides the outcome, and 0 is returned without touching
        // AppOpsManager.
        String op = AppOpsManager.permissionToOp(permission);
        if (op == null)
            return 0;

        // When the context reports no package name, the first package registered for the uid is
        // used instead. A uid with no packages at all is treated as denied and gets -1.
        if (packageName == null) {
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            if (packages != null && packages.length > 0)
                packageName = packages[0];
            else
                return -1;
        }

        int myUid = android.os.Process.myUid();
        String myPackageName = context.getPackageName();

        int mode;
        if (myUid == uid && Objects.equals(myPackageName, packageName)) {
            // On API 29 and later the op is checked for Binder.getCallingUid(). If
            // getSystemService yields no AppOpsManager, mode is set to 1 (MODE_IGNORED), which the
            // final line turns into -2.
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                int callingUid = Binder.getCallingUid();
                int ignored = 1;
                mode = appOpsManager == null
                        ? 1
                        : appOpsManager.checkOpNoThrow(op, callingUid, packageName);

                // The proxy check passed, so the app itself is checked under its op package name
                if (mode == 0) {
                    String opPackageName = yn.b(context);
                    // The second check replaces mode, so both checks must give MODE_ALLOWED (0)
                    // for the method to return 0. A null AppOpsManager in this step falls back to
                    // 1 and therefore also ends in -2.
                    mode = appOpsManager != null
                            ? appOpsManager.checkOpNoThrow(op, uid, opPackageName)
                            : ignored;
                }
            } else {
                // Before API 29, noteProxyOpNoThrow both checks the op and records it for
                // packageName. Its result is the only mode used on this path.
                mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
            }
        } else {
            mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
        }
        // Every mode other than MODE_ALLOWED (0) becomes -2, including MODE_IGNORED, MODE_ERRORED
        // and MODE_DEFAULT. Callers therefore see 0 for granted, -1 for a permission denial and -2
        // for an app-op denial.
        return mode != 0 ? -2 : 0;
    }
    
    /**
     * Reads four components from insets with fe1.j, fe1.h, fe1.i and fe1.g and passes them to
     * ge1.a in an order chosen by layoutDirection. For av4.Horizontal the order is j, h, i, g, the
     * same as reverseInsets. For any other value, including null, both pairs swap and the order is
     * i, g, j, h.
     */
    public static long directionalInsets(long insets, av4 layoutDirection) {
        return ge1.a(
                layoutDirection == av4.Horizontal ? fe1.j(insets) : fe1.i(insets),
                layoutDirection == av4.Horizontal ? fe1.h(insets) : fe1.g(insets),
                layoutDirection == av4.Horizontal ? fe1.i(insets) : fe1.j(insets),
                layoutDirection == av4.Horizontal ? fe1.g(insets) : fe1.h(insets));
    }
    
    /**
     * The result's first component is always 0, and the second and fourth are copied from
     * systemInsets through fe1.h and fe1.g. The third is kept only when the bit with value 4 is
     * set in dockedSide. Example: dockedSide 5 (binary 101) keeps fe1.i(systemInsets), while
     * dockedSide 3 (binary 011) gives 0 there.
     */
    public static long insetsWithFlag(int dockedSide, long systemInsets) {
        return ge1.a(
                0,
                fe1.h(systemInsets),
                ((dockedSide & 4) != 0) ? fe1.i(systemInsets) : 0,
                fe1.g(systemInsets));
    }
    
    /**
     * Creates an id9 through the class's no-argument constructor, which has to be public. The
     * result is cast to id9, so a class of another type fails with ClassCastException, and that
     * exception is rethrown through sneakyThrow.
     */
    public static id9 newInstanceOf(Class clazz) {
        try {
            Constructor declaredConstructor;
            try {
                // Passing null as the parameter-type array asks for the no-argument constructor.
                // If there is none, the class and exception go to wh6.m, and null is returned if
                // that call comes back normally.
                declaredConstructor = clazz.getDeclaredConstructor(null);
            } catch (NoSuchMethodException e) {
                wh6.m("Cannot create an instance of ", clazz, e);
                return null;
            }
            // Only a public constructor is invoked. Any other one causes a RuntimeException naming
            // the class, and the outer catch passes it to sneakyThrow unchanged.
            if (Modifier.isPublic(declaredConstructor.getModifiers())) {
                try {
                    Object newInstance = declaredConstructor.newInstance(null);
                    // getClass here throws NullPointerException if the created value were null,
                    // before the cast runs.
                    newInstance.getClass();
                    return (id9) newInstance;
                } catch (InstantiationException e) {
                    wh6.m("Cannot create an instance of ", clazz, e);
                    return null;
                } catch (IllegalAccessException e) {
                    wh6.m("Cannot create an instance of ", clazz, e);
                    return null;
                }
            } else
                throw new RuntimeException("Cannot create an instance of " + clazz);
        } catch (Throwable thrown) {
            // Everything thrown inside the try block reaches the caller as the original exception
            // object, including errors from wh6.m and from the constructor itself. sneakyThrow
            // never returns normally, so the throw statement is never reached.
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Returns the a field of the given km8. A null argument fails the instanceof test, goes to
     * kn1.s together with the message, and null is returned if that call comes back.
     */
    public static final j7 unwrapPosition(km8 crossAxisAlignment) {
        if (crossAxisAlignment instanceof km8) {
            return crossAxisAlignment.a;
        }
        kn1.s("Unknown position: ", crossAxisAlignment);
        return null;
    }
    
    /**
     * Returns null unless the XML element declares android:tint. The tint value is always read
     * from index 1 of arr, so the attribute array used to build arr must place tint there.
     */
    public static ColorStateList loadTintColorList(TypedArray arr, XmlPullParser xmlPullParser, Resources.Theme theme) {
        if (!hasAttribute(xmlPullParser, "tint")) {
            return null;
        }
        TypedValue typedValue = new TypedValue();
        arr.getValue(1, typedValue);
        int i = typedValue.type;
        // Type 2 is TypedValue.TYPE_ATTRIBUTE, a theme attribute reference that was never
        // resolved. This happens when obtainAttributes ran without a theme, and such a value is
        // rejected with UnsupportedOperationException instead of being read as a color.
        if (i == 2) {
            throw new UnsupportedOperationException("Failed to resolve attribute at index 1: " + typedValue);
        }
        // Types 28 to 31 are TYPE_FIRST_COLOR_INT through TYPE_LAST_COLOR_INT, the inline color
        // forms. For these the raw ARGB in data becomes a single-color ColorStateList and no
        // resource is loaded.
        if (i >= 28 && i <= 31) {
            return ColorStateList.valueOf(typedValue.data);
        }
        Resources resources = arr.getResources();
        // Any other value is treated as a color-state-list resource. A resource id of 0 makes
        // getXml throw Resources.NotFoundException, and that exception, like any exception from
        // h61.a, is logged under CSLCompat, after which null is returned.
        int resourceId = arr.getResourceId(1, 0);
        ThreadLocal threadLocal = h61.a;
        ColorStateList colorStateList = null;
        try {
            XmlPullParser xml = resources.getXml(resourceId);
            colorStateList = h61.a(resources, xml, theme);
        } catch (Exception e) {
            Log.e("CSLCompat", "Failed to inflate ColorStateList.", e);
        }
        return colorStateList;
    }
    
    public static qc loadComplexColor(
        TypedArray arr,
        XmlPullParser parser,
        Resources.Theme theme,
        String name,
        int index
    ) {
        // Falls back to a qc with no shader, no color state list and color 0 in three cases: the
        // named android attribute is absent, qc.e throws, or qc.e returns null. The caller
        // therefore always gets a non-null qc.
        if (hasAttribute(parser, name)) {
            TypedValue value = new TypedValue();
            arr.getValue(index, value);
            // An inline color (types 28 to 31) becomes a qc holding only that raw color value,
            // with no shader and no state list.
            if (value.type >= 28 && value.type <= 31) {
                return new qc((Shader) null, (ColorStateList) null, value.data);
            }
            Resources resources = arr.getResources();
            int resourceId = arr.getResourceId(index, 0);
            qc complexColor = null;
            try {
                // qc.e builds the color from the resource id and the theme. Any exception is
                // logged under ComplexColorCompat, and the method then falls through to the
                // default qc at the end.
                complexColor = qc.e(resources, resourceId, theme);
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
            }
            if (complexColor != null) {
                return complexColor;
            }
        }
        return new qc((Shader) null, (ColorStateList) null, 0);
    }
    
    /**
     * Returns the view's real parent when it has one. Otherwise it returns a ViewParent stored
     * under the R.id.view_tree_disjoint_parent tag, and null when neither exists. getClass makes a
     * null view fail at once with NullPointerException.
     */
    public static final ViewParent findViewTreeParent(View view) {
        view.getClass();
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        }
        // A tag object that is not a ViewParent is ignored, so a detached view without a suitable
        // tag yields null.
        Object tag = view.getTag(R.id.view_tree_disjoint_parent);
        if (tag instanceof ViewParent) {
            return (ViewParent) tag;
        }
        return null;
    }
    
    /**
     * Creates at most one b96 per view and stores it under
     * R.id.pooling_container_listener_holder_tag, so repeated calls on the same view return the
     * same holder. An object of another type stored under this tag makes the cast throw
     * ClassCastException.
     */
    public static final b96 getPoolingContainerListener(View view) {
        b96 poolingContainerListenerHolder =
                (b96) view.getTag(R.id.pooling_container_listener_holder_tag);
        // Creating the holder on demand means that a read-only caller such as
        // disposeTreeLifecycles also attaches an empty holder to every view it visits.
        if (poolingContainerListenerHolder == null) {
            poolingContainerListenerHolder = new b96();
            view.setTag(R.id.pooling_container_listener_holder_tag, poolingContainerListenerHolder);
        }
        return poolingContainerListenerHolder;
    }
    
    /**
     * Only the Android resource namespace is searched. An attribute written without the android:
     * prefix therefore counts as absent.
     */
    public static boolean hasAttribute(XmlPullParser parser, String attrName) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
    }
    
    /**
     * Finds the first cart item whose id matches nomenclature.id according to x93.v, then compares
     * that item's payload with nomenclature. getClass on both arguments makes null inputs fail at
     * once with NullPointerException.
     */
    public static final boolean isSameProduct(CartResponse cartResponse, ClockSource nomenclature) {
        Object obj;
        cartResponse.getClass();
        nomenclature.getClass();
        // The loop stops at the first id match, so later items with the same id are never
        // examined. When nothing matches, obj stays null and the method returns false.
        Iterator iterator = cartResponse.items.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (Intrinsics.areEqual(((ClientCartItem) obj).id, nomenclature.id)) {
                break;
            }
        }
        ClientCartItem item = (ClientCartItem) obj;
        if (item == null) {
            return false;
        }
        ItemPayload payload = item.payload;
        // For a product payload, a nomenclature without a selection never matches. Otherwise
        // variantId must be equal and both optionIds lists must be equal after passing through
        // j51.k1.
        if (payload instanceof ProductPayload) {
            ProductSelection selection = nomenclature.selection;
            if (selection == null) {
                return false;
            }
            ProductSelection itemSelection = CartMappers.toSelection(((ProductPayload) payload).selection);
            return itemSelection.variantId == selection.variantId
                    && j51.k1(itemSelection.optionIds).equals(j51.k1(selection.optionIds));
        } else if (!(payload instanceof BundlePayload)) {
            return false;
        } else {
            // For a bundle payload, the wire bundle is mapped with toBundleConfig and compared by
            // equals with nomenclature.bundleConfig. A null bundleConfig on nomenclature therefore
            // gives false.
            BundleConfig bundleConfig = toBundleConfig(((BundlePayload) payload).bundle);
            return bundleConfig.equals(nomenclature.bundleConfig);
        }
    }
    
    /**
     * With a theme, obtainStyledAttributes is called with no default style attribute and no
     * default style resource, so theme references are resolved. Without a theme,
     * res.obtainAttributes leaves attribute references as TYPE_ATTRIBUTE, which loadTintColorList
     * then rejects.
     */
    public static TypedArray obtainAttributes(Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
        return theme == null ? res.obtainAttributes(set, attrs) : theme.obtainStyledAttributes(set, attrs, 0, 0);
    }
    
    /**
     * Copies at most the bytes of the buffer's head segment into sink and returns how many were
     * copied. It returns -1 when no bytes are available even after asking source for more, and 0
     * when sink has no room left.
     */
    public static final int readFromSource(o78 source, ByteBuffer sink) {
        source.getClass();
        sink.getClass();
        // When the buffer's Z field is 0, source.g(8192) is asked to fill it. If Z is still 0
        // afterwards, the source counts as exhausted and -1 is returned.
        if (source.d().Z == 0L) {
            source.g(8192L);
            if (source.d().Z == 0L) {
                return -1;
            }
        }
        l40 buffer = source.d();
        buffer.getClass();
        // buffer.v() being true also reports end of input with -1, before any fields of the
        // segment are read.
        if (buffer.v()) {
            return -1;
        }
        if (buffer.v()) {
            ca0.n("Buffer is empty");
            return 0;
        }
        fv7 segment = buffer.X;
        segment.getClass();
        byte[] bytes = segment.a;
        int pos = segment.b;
        int limit = segment.c;
        // The copy is limited both by sink.remaining() and by the bytes between pos and limit in
        // the head segment. Example: pos 100, limit 612 and 300 free bytes in sink copy 300 bytes;
        // with 1000 free bytes, 512 are copied.
        int min = Math.min(sink.remaining(), limit - pos);
        sink.put(bytes, pos, min);
        // A full sink copies nothing. The method returns 0 without calling skip, so the buffer
        // keeps its position.
        if (min == 0) {
            return min;
        }
        if (min < 0) {
            ca0.o("Returned negative read bytes count");
            return 0;
        }
        if (min > segment.b()) {
            ca0.o("Returned too many bytes");
            return 0;
        }
        // skip is called only after the put, with the same count that was copied, so buffer and
        // sink advance by the same number of bytes.
        buffer.skip(min);
        return min;
    }
    
    // validateSnoCount (the receipt's tax system from the register's mask) is SnoChoice.validateSnoCount.

    /**
     * Returns an os4 built from the screenWidthDp and screenHeightDp of the Configuration read
     * through composer.j(bb.a). The cached os4 is reused unless a dimension changed according to
     * composer.d or nothing has been cached yet.
     */
    public static final os4 rememberScreenSizeDp(Composer composer) {
        Configuration configuration = (Configuration) composer.consume(bb.a);
        int screenWidthDp = configuration.screenWidthDp;
        int screenHeightDp = configuration.screenHeightDp;
        // The non-short-circuit | makes both composer.d calls run on every pass. With ||, the
        // height call would be skipped whenever the width call returned true.
        boolean changed = composer.changed(screenWidthDp) | composer.changed(screenHeightDp);
        Object cached = composer.rememberedValue();
        if (changed || cached == Composer.Companion.getEmpty()) {
            cached = new os4(configuration.screenWidthDp, configuration.screenHeightDp);
            composer.updateRememberedValue(cached);
        }
        return (os4) cached;
    }
    
    /**
     * Runs inside a composer.a0(1967007413) / composer.p(false) pair. The tl7(15) init object is
     * created once, and r73.L is asked for an oq7 with no inputs, oq7.b0 and that init.
     */
    public static final oq7 rememberWrapperState(Composer composer) {
        composer.startReplaceGroup(1967007413);
        Object[] inputs = new Object[0];
        Object cached = composer.rememberedValue();
        if (cached == Composer.Companion.getEmpty()) {
            cached = new tl7(15);
            composer.updateRememberedValue(cached);
        }
        Function0 init = (Function0) cached;
        oq7 state = (oq7) r73.L(inputs, oq7.b0, init, composer, 384);
        // Z is reassigned on every call, not only when the oq7 is first created, so it always
        // holds the latest value read through composer.j(sq7.a).
        state.Z = (qq7) composer.consume(sq7.a);
        composer.endReplaceGroup();
        return state;
    }
    
    /**
     * Resets cue.k to -Float.MAX_VALUE and cue.j to Integer.MIN_VALUE before looking at the text.
     * These two resets happen even when the text carries no spans.
     */
    public static void clearSizeSpans(hj1 cue) {
        cue.k = -3.4028235E38f;
        cue.j = Integer.MIN_VALUE;
        
        // Text that is not Spanned cannot carry size spans, so the method stops right after the
        // two field resets.
        if (!(cue.a instanceof Spanned)) return;
        // Spanned but immutable text is copied into a SpannableString so that spans can be removed
        // from it. cue.b is set to null at the same moment the text is replaced.
        if (!(cue.a instanceof Spannable)) {
            cue.a = SpannableString.valueOf(cue.a);
            cue.b = null;
        }
        Spannable spannable = (Spannable) (cue.a);
        // getSpans returns a new array, so removing spans from the text while looping over that
        // array does not disturb the loop. Spans of every other type stay on the text.
        Object[] spans = spannable.getSpans(0, spannable.length(), Object.class);
        for (Object span : spans) {
            if (span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan) {
                spannable.removeSpan(span);
            }
        }
    }
    
    /**
     * Turns a size into an absolute value by its type: type 0 multiplies by fullHeight, type 1 by
     * paddedHeight, and type 2 returns size unchanged. The -Float.MAX_VALUE sentinel, and any
     * other type, give -Float.MAX_VALUE. Example: type 0, size 0.05 and fullHeight 1080 give 54.0.
     */
    public static float scaleByMode(int sizeType, float size, int paddedHeight, int fullHeight) {
        if (size == -3.4028235E38f) {
            return -3.4028235E38f;
        }
        if (sizeType == 0) {
            return size * fullHeight;
        }
        if (sizeType == 1) {
            return size * paddedHeight;
        }
        if (sizeType == 2) {
            return size;
        }
        return -3.4028235E38f;
    }
    
    /**
     * Maps a status code to a fixed message text. Codes not listed behave differently by sign: any
     * non-negative one returns the empty text, and any negative one other than -34 returns a
     * single shared message.
     */
    public static final String fiscalStatusMessage(int fnStatus) {
        String text = "";
        switch (fnStatus) {
            case -34:
                return "\u043d\u0435\u0442 \u0431\u0443\u043c\u0430\u0433\u0438";
            case 1:
                return "\u043d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u0430\u044f \u043a\u043e\u043c\u0430\u043d\u0434\u0430 \u0424\u041d";
            case 2:
                return "\u043d\u0435\u0432\u0435\u0440\u043d\u043e\u0435 \u0441\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435 \u0424\u041d";
            case 3:
                return "\u043e\u0442\u043a\u0430\u0437 \u0424\u041d";
            case 5:
                return "\u043d\u0435\u043a\u043e\u0440\u0440\u0435\u043a\u0442\u043d\u044b\u0435 \u043f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u044b \u0424\u041d";
            case 18:
                return "\u0424\u041d: \u0441\u0440\u043e\u043a \u044d\u043a\u0441\u043f\u043b\u0443\u0430\u0442\u0430\u0446\u0438\u0438 \u0438\u0441\u0442\u0451\u043a";
            case 20:
                return "\u0424\u041d: \u0440\u0435\u0441\u0443\u0440\u0441 \u0445\u0440\u0430\u043d\u0435\u043d\u0438\u044f \u0438\u0441\u0447\u0435\u0440\u043f\u0430\u043d";
            case 22:
                return "\u0441\u043c\u0435\u043d\u0430 \u0424\u041d \u043f\u0440\u043e\u0434\u043e\u043b\u0436\u0430\u0435\u0442\u0441\u044f \u0431\u043e\u043b\u0435\u0435 24 \u0447\u0430\u0441\u043e\u0432";
            case 47:
                return "\u043d\u0435\u0442 \u043e\u0442\u0432\u0435\u0442\u0430 \u0424\u041d (\u0442\u0430\u0439\u043c\u0430\u0443\u0442 \u043e\u0431\u043c\u0435\u043d\u0430)";
            case 48:
                return "\u0424\u041d \u043d\u0435 \u043e\u0442\u0432\u0435\u0447\u0430\u0435\u0442";
            case 51:
                return "\u043d\u0435\u043a\u043e\u0440\u0440\u0435\u043a\u0442\u043d\u044b\u0435 \u043f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u044b \u0432 \u043a\u043e\u043c\u0430\u043d\u0434\u0435";
            case 55:
                return "\u043a\u043e\u043c\u0430\u043d\u0434\u0430 \u043d\u0435 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u0432 \u044d\u0442\u043e\u0439 \u0440\u0435\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438";
            case 69:
                return "\u0441\u0443\u043c\u043c\u0430 \u043e\u043f\u043b\u0430\u0442 \u043c\u0435\u043d\u044c\u0448\u0435 \u0438\u0442\u043e\u0433\u0430 \u0447\u0435\u043a\u0430";
            case 74:
                return "\u043e\u0442\u043a\u0440\u044b\u0442 \u0447\u0435\u043a \u2014 \u043e\u043f\u0435\u0440\u0430\u0446\u0438\u044f \u043d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u0430";
            case 78:
                return "\u0441\u043c\u0435\u043d\u0430 \u043f\u0440\u0435\u0432\u044b\u0441\u0438\u043b\u0430 24 \u0447\u0430\u0441\u0430";
            case 79:
                return "\u043d\u0435\u0432\u0435\u0440\u043d\u044b\u0439 \u043f\u0430\u0440\u043e\u043b\u044c";
            case 80:
                return "\u0438\u0434\u0451\u0442 \u043f\u0435\u0447\u0430\u0442\u044c \u0440\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u043e\u0432 \u043f\u0440\u0435\u0434\u044b\u0434\u0443\u0449\u0435\u0439 \u043a\u043e\u043c\u0430\u043d\u0434\u044b";
            case 88:
                return "\u043e\u0436\u0438\u0434\u0430\u043d\u0438\u0435 \u043a\u043e\u043c\u0430\u043d\u0434\u044b \u043f\u0440\u043e\u0434\u043e\u043b\u0436\u0435\u043d\u0438\u044f \u043f\u0435\u0447\u0430\u0442\u0438";
            case 94:
                return "\u043d\u0435\u043a\u043e\u0440\u0440\u0435\u043a\u0442\u043d\u0430\u044f \u043e\u043f\u0435\u0440\u0430\u0446\u0438\u044f";
            case 107:
                return "\u043d\u0435\u0442 \u0447\u0435\u043a\u043e\u0432\u043e\u0439 \u043b\u0435\u043d\u0442\u044b";
            case 115:
                return "\u043a\u043e\u043c\u0430\u043d\u0434\u0430 \u043d\u0435 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u0432 \u0434\u0430\u043d\u043d\u043e\u043c \u0440\u0435\u0436\u0438\u043c\u0435";
            case 126:
                return "\u043d\u0435\u0432\u0435\u0440\u043d\u043e\u0435 \u0437\u043d\u0430\u0447\u0435\u043d\u0438\u0435 \u0432 \u043f\u043e\u043b\u0435 \u0434\u043b\u0438\u043d\u044b";
            // Example: code 7 returns an empty string, while codes -1 and -100 both return the
            // same shared message. A caller can therefore treat an empty result as no message to
            // show.
            default:
                return (fnStatus >= 0) ? text : "\u043d\u0435\u0442 \u0441\u0432\u044f\u0437\u0438 \u0441 \u043a\u0430\u0441\u0441\u043e\u0439";
        }
    }
    
    // cashRegisterStatusMessage (the register's refusal as the guest reads it) is RegisterStatusText.cashRegisterStatusMessage.
    
    /**
     * Passes the four components to ge1.a in the order j, h, i, g. This is the same order
     * directionalInsets uses for av4.Horizontal.
     */
    public static final long reverseInsets(long insets) {
        return ge1.a(
                fe1.j(insets),
                fe1.h(insets),
                fe1.i(insets),
                fe1.g(insets));
    }
    
    public static final void renderTextField(
        CharSequence label,
        Function2 leadingIcon,
        km8 textFieldColors,
        no2 trailingIcon,
        Function2 contentDescription,
        Function2 placeholder,
        boolean isError,
        boolean enabled,
        boolean needHightlight,
        fk5 shape,
        zy5 contentPadding,
        vl8 strings,
        fa1 bottomBar,
        Composer composer,
        int changed,
        int changed1
    ) {
        // composer.b0(546805032) opens a group that composer.t closes at the end. The t97 returned
        // by composer.t, when not null, gets a zl8 holding every argument and both changed masks.
        composer.startRestartGroup(546805032);
        int dirty;
        // dirty and dirty1 collect one bit pair per parameter. When the caller left a parameter's
        // slot at zero in changed or changed1, the composer is asked about that argument and the
        // higher of the two values is OR-ed in if it answers true. Slots the caller already filled
        // are kept unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(1) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(leadingIcon) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(textFieldColors) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(trailingIcon) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(contentDescription) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            // Some slots are probed with null, and the first slot with the constant 1, instead of
            // with an argument. They still take their bit pair, so every later argument keeps the
            // same position in dirty and dirty1.
            dirty |= composer.changedInstance(null) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(placeholder) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(null) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(null) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = (composer.changedInstance(null) ? 4 : 2) | changed1;
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changed(isError) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changed(enabled) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changed(needHightlight) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.changed(shape) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.changed(contentPadding) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.changed(strings) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composer.changedInstance(bottomBar) ? 8388608 : 4194304;
        }
        // composer.R receives the lowest bit of dirty and whether dirty or dirty1 differ from
        // fixed bit patterns. When it returns false, the whole body is skipped through composer.U,
        // and only the restart object is updated.
        if (composer.shouldExecute((0x12492493 & dirty) != 306783378 || (dirty1 & 0x492493) != 4793490, dirty & 1)) {
            // The focus flag is the value of the state td1.q returns for shape. Focus decides the
            // input state first; without focus, an empty label gives UnfocusedEmpty and a
            // non-empty label gives UnfocusedNotEmpty.
            boolean isFocused = (Boolean) td1.q(shape, composer, dirty1 >> 12 & 0xe).getValue();
            h73 unfocusedNotEmpty = h73.UnfocusedNotEmpty;
            h73 unfocusedEmpty = h73.UnfocusedEmpty;
            h73 focused = h73.Focused;
            h73 inputState = isFocused ? focused : label.length() == 0 ? unfocusedEmpty : unfocusedNotEmpty;
            long color;
            // The indicator color is chosen in a fixed order: disabled first, then needHightlight,
            // then focus, then the unfocused color. All four colors come from fields of strings.
            if (!enabled) {
                color = strings.z;
            } else if (needHightlight) {
                color = strings.A;
            } else if (isFocused) {
                color = strings.x;
            } else {
                color = strings.y;
            }
            a49 textFieldTokens = (a49) composer.consume(c49.a);
            io8 textStyle = textFieldTokens.j;
            io8 supportingStyle = textFieldTokens.l;
            long textStyleColor = textStyle.b();
            int unspecifiedHash = p51.h;
            long transparentColor = p51.g;
            boolean needsTextColorFix;
            // needsTextColorFix is true when p51.c against p51.g holds for exactly one of the two
            // style colors, textStyle and supportingStyle. It is false when both colors pass that
            // test or both fail it.
            if (p51.c(textStyleColor, transparentColor) && !p51.c(supportingStyle.b(), transparentColor)
                    || !p51.c(textStyle.b(), transparentColor) && p51.c(supportingStyle.b(), transparentColor)) {
                needsTextColorFix = true;
            } else {
                needsTextColorFix = false;
            }
            long supportingTextColor = supportingStyle.b();
            // A style color is replaced by the indicator color only when the fix flag is set and
            // the color is exactly 16. Any other value stays as the style gave it.
            if (needsTextColorFix && supportingTextColor == 16L) {
                supportingTextColor = color;
            }
            long labelColor = textStyle.b();
            if (needsTextColorFix && labelColor == 16L) {
                labelColor = color;
            }
            // hasTrailingIcon is 1 when a trailingIcon lambda is supplied. It changes the targets
            // chosen for state ordinal 1 in all three float animations below.
            int hasTrailingIcon = trailingIcon != null ? 1 : 0;
            // ch4.V creates a transition over the h73 input state, labelled TextFieldInputState.
            // Its a field supplies the current state and its d field the target state, and each
            // animated value below computes a float for both of them.
            g19 transition = ch4.V(inputState, "TextFieldInputState", composer, 48, 0);
            gb1 currentState = transition.a;
            y06 targetState = transition.d;
            q88 spatialSpec = u83.N(ph5.FastSpatial, composer);
            e39 floatConverter = z85.M;

            h73 currentForProgress = (h73) currentState.n();
            composer.startReplaceGroup(-1436405362);
            int progressOrdinal = currentForProgress.ordinal();
            float secondaryAlphaTarget = 0.0F;
            float progressFrom;
            // Label progress by state ordinal: 0 and 2 give 1.0, and 1 gives 0.0 with a trailing
            // icon or 1.0 without one. Any other ordinal calls f61.c and ends the method at once.
            if (progressOrdinal != 0) {
                if (progressOrdinal != 1) {
                    if (progressOrdinal != 2) {
                        f61.c();
                        return;
                    }
                    progressFrom = 1.0F;
                } else if (hasTrailingIcon != 0) {
                    progressFrom = 0.0F;
                } else {
                    progressFrom = 1.0F;
                }
            } else {
                progressFrom = 1.0F;
            }
            composer.endReplaceGroup();
            Float progressFromValue = progressFrom;
            h73 targetForProgress = (h73) targetState.getValue();
            composer.startReplaceGroup(-1436405362);
            int progressTargetOrdinal = targetForProgress.ordinal();
            float progressTo;
            // The target state is mapped with exactly the same rule as the current state, so a
            // state that does not change animates from a value to itself.
            if (progressTargetOrdinal != 0) {
                if (progressTargetOrdinal != 1) {
                    if (progressTargetOrdinal != 2) {
                        f61.c();
                        return;
                    }
                    progressTo = 1.0F;
                } else if (hasTrailingIcon != 0) {
                    progressTo = 0.0F;
                } else {
                    progressTo = 1.0F;
                }
            } else {
                progressTo = 1.0F;
            }
            composer.endReplaceGroup();
            Float progressToValue = progressTo;
            transition.f();
            composer.startReplaceGroup(-709912974);
            composer.endReplaceGroup();
            z09 labelProgress = ch4.r(transition, progressFromValue, progressToValue, spatialSpec, floatConverter,
                    composer, 196608);

            ph5 fastEffects = ph5.FastEffects;
            q88 labelIn = u83.N(fastEffects, composer);
            q88 labelOut = u83.N(ph5.SlowEffects, composer);
            h73 currentForPlaceholder = (h73) currentState.n();
            composer.startReplaceGroup(-1093194547);
            int placeholderOrdinal = currentForPlaceholder.ordinal();
            float placeholderFrom;
            // Placeholder alpha by ordinal: 0 gives 1.0 and 2 gives 0.0. Ordinal 1 gives 1.0 only
            // when there is no trailing icon, which is the opposite of the rule used for label
            // progress.
            if (placeholderOrdinal != 0) {
                if (placeholderOrdinal != 1) {
                    if (placeholderOrdinal != 2) {
                        f61.c();
                        return;
                    }
                    placeholderFrom = 0.0F;
                } else if (hasTrailingIcon == 0) {
                    placeholderFrom = 1.0F;
                } else {
                    placeholderFrom = 0.0F;
                }
            } else {
                placeholderFrom = 1.0F;
            }
            composer.endReplaceGroup();
            Float placeholderFromValue = placeholderFrom;
            h73 targetForPlaceholder = (h73) targetState.getValue();
            composer.startReplaceGroup(-1093194547);
            int placeholderTargetOrdinal = targetForPlaceholder.ordinal();
            float placeholderTo;
            if (placeholderTargetOrdinal != 0) {
                if (placeholderTargetOrdinal != 1) {
                    if (placeholderTargetOrdinal != 2) {
                        f61.c();
                        return;
                    }
                    placeholderTo = 0.0F;
                } else if (hasTrailingIcon == 0) {
                    placeholderTo = 1.0F;
                } else {
                    placeholderTo = 0.0F;
                }
            } else {
                placeholderTo = 1.0F;
            }
            composer.endReplaceGroup();
            Float placeholderToValue = placeholderTo;
            x09 segment = transition.f();
            composer.startReplaceGroup(-984009111);
            // FastEffects (labelIn) is used for the change from Focused to UnfocusedEmpty. It is
            // also used for every change that is neither UnfocusedEmpty to Focused nor
            // UnfocusedNotEmpty to UnfocusedEmpty; those two get SlowEffects (labelOut).
            q88 placeholderSpec = segment.a(focused, unfocusedEmpty)
                    || !segment.a(unfocusedEmpty, focused) && !segment.a(unfocusedNotEmpty, unfocusedEmpty)
                    ? labelIn : labelOut;
            composer.endReplaceGroup();
            z09 placeholderAlpha = ch4.r(transition, placeholderFromValue, placeholderToValue, placeholderSpec,
                    floatConverter, composer, 196608);

            h73 currentForSecondary = (h73) currentState.n();
            composer.startReplaceGroup(-1258455321);
            int secondaryOrdinal = currentForSecondary.ordinal();
            float secondaryFrom;
            // The current value of the secondary alpha uses the same rule as label progress and
            // always animates with labelIn.
            if (secondaryOrdinal != 0) {
                if (secondaryOrdinal != 1) {
                    if (secondaryOrdinal != 2) {
                        f61.c();
                        return;
                    }
                    secondaryFrom = 1.0F;
                } else if (hasTrailingIcon != 0) {
                    secondaryFrom = 0.0F;
                } else {
                    secondaryFrom = 1.0F;
                }
            } else {
                secondaryFrom = 1.0F;
            }
            composer.endReplaceGroup();
            Float secondaryFromValue = secondaryFrom;
            h73 targetForSecondary = (h73) targetState.getValue();
            composer.startReplaceGroup(-1258455321);
            int secondaryTargetOrdinal = targetForSecondary.ordinal();
            // secondaryAlphaTarget starts at 0.0 and is set to 1.0 in every case except ordinal 1
            // with a trailing icon, where it stays 0.0.
            if (secondaryTargetOrdinal != 0) {
                if (secondaryTargetOrdinal != 1) {
                    if (secondaryTargetOrdinal != 2) {
                        f61.c();
                        return;
                    }
                    secondaryAlphaTarget = 1.0F;
                } else if (hasTrailingIcon == 0) {
                    secondaryAlphaTarget = 1.0F;
                }
            } else {
                secondaryAlphaTarget = 1.0F;
            }
            composer.endReplaceGroup();
            Float secondaryToValue = secondaryAlphaTarget;
            transition.f();
            composer.startReplaceGroup(2126293195);
            composer.endReplaceGroup();
            z09 secondaryAlpha = ch4.r(transition, secondaryFromValue, secondaryToValue, labelIn, floatConverter,
                    composer, 196608);

            // Target states that the gm8 switch map puts on case 1 use supportingTextColor; every
            // other state uses labelColor. The same lookup decides the color the animation starts
            // from.
            q88 colorSpec = u83.N(fastEffects, composer);
            h73 targetForColor = (h73) targetState.getValue();
            composer.startReplaceGroup(-12973394);
            int[] stateMap = gm8.$SwitchMap$unnamed$dn8;
            long baseColor;
            switch (stateMap[targetForColor.ordinal()]) {
                case 1:
                    baseColor = supportingTextColor;
                    break;
                default:
                    baseColor = labelColor;
                    break;
            }
            composer.endReplaceGroup();
            d61 baseColorSpace = p51.f(baseColor);
            boolean baseColorSpaceChanged = composer.changed(baseColorSpace);
            Object cachedBaseConverter = composer.rememberedValue();
            tk empty = Composer.Companion.getEmpty();
            // The e39 built from zh.d0 and di(2, colorSpace) is rebuilt only when the color space
            // from p51.f differs according to composer.f, or when nothing has been cached yet.
            // Otherwise the cached one is reused.
            if (baseColorSpaceChanged || cachedBaseConverter == empty) {
                zh toVector = zh.d0;
                di fromVector = new di(2, baseColorSpace);
                e39 converter = new e39(toVector, fromVector);
                composer.updateRememberedValue(converter);
                cachedBaseConverter = converter;
            }
            e39 baseColorConverter = (e39) cachedBaseConverter;
            h73 currentForColor = (h73) currentState.n();
            composer.startReplaceGroup(-12973394);
            long fromColor;
            switch (stateMap[currentForColor.ordinal()]) {
                case 1:
                    fromColor = supportingTextColor;
                    break;
                default:
                    fromColor = labelColor;
                    break;
            }
            composer.endReplaceGroup();
            p51 fromBaseColor = new p51(fromColor);
            h73 targetForColor2 = (h73) targetState.getValue();
            composer.startReplaceGroup(-12973394);
            // supportingTextColor is reused as the target color here. It keeps its value for case
            // 1 and is overwritten with labelColor otherwise, so any later read of
            // supportingTextColor sees the overwritten value.
            switch (stateMap[targetForColor2.ordinal()]) {
                case 1:
                    break;
                default:
                    supportingTextColor = labelColor;
                    break;
            }
            composer.endReplaceGroup();
            p51 toBaseColor = new p51(supportingTextColor);
            transition.f();
            composer.startReplaceGroup(1954111929);
            composer.endReplaceGroup();
            z09 animatedBaseColor = ch4.r(transition, fromBaseColor, toBaseColor, colorSpec, baseColorConverter,
                    composer, 196608);

            h73 targetForIndicator = (h73) targetState.getValue();
            composer.startReplaceGroup(-464752477);
            composer.endReplaceGroup();
            // Both ends of this color animation are the current indicator color, whatever the
            // input state. The state lookups in between select no different value.
            d61 colorSpace = p51.f(color);
            boolean colorSpaceChanged = composer.changed(colorSpace);
            Object cachedConverter = composer.rememberedValue();
            if (colorSpaceChanged || cachedConverter == empty) {
                zh toVector = zh.d0;
                di fromVector = new di(2, colorSpace);
                e39 converter = new e39(toVector, fromVector);
                composer.updateRememberedValue(converter);
                cachedConverter = converter;
            }
            e39 colorConverter = (e39) cachedConverter;
            h73 currentForIndicator = (h73) currentState.n();
            composer.startReplaceGroup(-464752477);
            composer.endReplaceGroup();
            p51 fromColorValue = new p51(color);
            h73 targetForIndicator2 = (h73) targetState.getValue();
            composer.startReplaceGroup(-464752477);
            composer.endReplaceGroup();
            p51 toColorValue = new p51(color);
            transition.f();
            composer.startReplaceGroup(1190923886);
            composer.endReplaceGroup();
            z09 animatedColor = ch4.r(transition, fromColorValue, toColorValue, colorSpec, colorConverter, composer,
                    196608);

            // labelHolder is created once and passed into the cm8 label lambda. Later calls
            // therefore hand the same fm8 object to it.
            Object cachedHolder = composer.rememberedValue();
            if (cachedHolder == empty) {
                cachedHolder = new fm8();
                composer.updateRememberedValue(cachedHolder);
            }
            fm8 labelHolder = (fm8) cachedHolder;
            fa1 decoratedLabel;
            io8 labelStyle;
            boolean alwaysTrue;
            // The decorated label exists only when trailingIcon is given. It packs both styles,
            // the progress and color animations, the fix flag, trailingIcon and labelHolder into a
            // cm8 through k64.E.
            if (trailingIcon == null) {
                composer.startReplaceGroup(-1891724857);
                composer.endReplaceGroup();
                decoratedLabel = null;
                labelStyle = textStyle;
                alwaysTrue = true;
            } else {
                composer.startReplaceGroup(-1891724856);
                alwaysTrue = true;
                labelStyle = textStyle;
                decoratedLabel = ComposableLambdaKt.rememberComposableLambda(-1076580032, true, new cm8(labelStyle, supportingStyle, labelProgress, animatedColor,
                        needsTextColorFix, animatedBaseColor, trailingIcon, labelHolder), composer, 54);
                composer.endReplaceGroup();
            }
            // The placeholder color follows the same order as the indicator color (disabled,
            // highlight, focus, unfocused), using the D, E, B and C fields of strings.
            long placeholderColor = !enabled ? strings.D : needHightlight ? strings.E : isFocused ? strings.B : strings.C;
            Object cachedShowPlaceholder = composer.rememberedValue();
            if (cachedShowPlaceholder == empty) {
                lq7 policy = lq7.O0;
                // showPlaceholder is the q89.p result over an hn5 wrapping placeholderAlpha with
                // mode 3 and policy lq7.O0. It is built once and reused on every later call.
                cachedShowPlaceholder = q89.p(new hn5(placeholderAlpha, 3), policy);
                composer.updateRememberedValue(cachedShowPlaceholder);
            }
            State showPlaceholder = (State) cachedShowPlaceholder;
            fa1 decoratedPlaceholder;
            // The placeholder is built only when contentDescription is supplied, the label text is
            // empty and showPlaceholder reads true. In every other case null is passed for it.
            if (contentDescription != null && label.length() == 0 && (Boolean) showPlaceholder.getValue()) {
                composer.startReplaceGroup(-1890614312);
                decoratedPlaceholder = ComposableLambdaKt.rememberComposableLambda(1405547205, true,
                        new dm8(placeholderAlpha, placeholderColor, labelStyle, contentDescription), composer, 54);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1890217110);
                composer.endReplaceGroup();
                decoratedPlaceholder = null;
            }
            Object cachedShowSecondary = composer.rememberedValue();
            if (cachedShowSecondary == empty) {
                lq7 policy = lq7.O0;
                cachedShowSecondary = q89.p(new hn5(secondaryAlpha, 4), policy);
                composer.updateRememberedValue(cachedShowSecondary);
            }
            State showSecondary = (State) cachedShowSecondary;
            composer.startReplaceGroup(-1889500886);
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1888924534);
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1888749663);
            composer.endReplaceGroup();
            // The icon color again follows disabled, highlight, focus, unfocused, here using the
            // v, w, t and u fields of strings. It is applied only when placeholder is non-null,
            // through an em8 lambda.
            long iconColor = !enabled ? strings.v : needHightlight ? strings.w : isFocused ? strings.t : strings.u;
            fa1 decoratedIcon;
            if (placeholder == null) {
                composer.startReplaceGroup(-1888469888);
                composer.endReplaceGroup();
                decoratedIcon = null;
            } else {
                composer.startReplaceGroup(-1888469887);
                decoratedIcon = ComposableLambdaKt.rememberComposableLambda(1334518521, true, new em8(iconColor, placeholder), composer, 54);
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(-1888176380);
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1886778186);
            Object cachedSize = composer.rememberedValue();
            if (cachedSize == empty) {
                // labelSize starts as an h48 of 0. The same state is shared by the bm8 container
                // and the yl8 measure object, which connects the two.
                cachedSize = q89.C(new h48(0L));
                composer.updateRememberedValue(cachedSize);
            }
            fl5 labelSize = (fl5) cachedSize;
            fa1 container = ComposableLambdaKt.rememberComposableLambda(528115858, true, new bm8(labelSize, textFieldColors, contentPadding, bottomBar), composer, 54);
            nv4 progressGetter = new nv4(0, 5, q98.class, labelProgress, "value", "getValue()Ljava/lang/Object;");
            hm8 progressProvider = new hm8(progressGetter);
            // The yl8 measure object is rebuilt when the textFieldColors slot in dirty equals 2048
            // or composer.f reports labelProgress as different. Otherwise the cached one is
            // reused.
            boolean invalid = ((dirty & 0x1c00) != 2048 ? false : alwaysTrue) | composer.changed(labelProgress);
            Object cachedMeasure = composer.rememberedValue();
            if (invalid || cachedMeasure == empty) {
                cachedMeasure = new yl8(textFieldColors, labelProgress, labelSize);
                composer.updateRememberedValue(cachedMeasure);
            }
            // The two trailing ints are put together by shifting slices of dirty and dirty1 into
            // new positions. Reordering the parameters of g83.c or of this method means these
            // shifts have to change too.
            g83.c(leadingIcon, decoratedPlaceholder, decoratedLabel, null, decoratedIcon, null, null, isError,
                    textFieldColors, progressProvider, (Function1) cachedMeasure, container, null, contentPadding, composer,
                    dirty >> 3 & 0x70 | 6 | dirty1 << 21 & 0xe000000 | dirty << 18 & 0x70000000,
                    0xe000 & dirty1 >> 3 | 0x180);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        // This runs whether or not the body was skipped, so the restart object always receives the
        // latest arguments.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new zl8(label, leadingIcon, textFieldColors, trailingIcon, contentDescription,
                    placeholder, isError, enabled, needHightlight, shape, contentPadding, strings, bottomBar, changed,
                    changed1));
        }
    }
    
    /**
     * Maps a wire BundleDto to a BundleConfig. It keeps the bundle id and the order of zones and
     * slots, and runs each slot's selection through CartMappers.toSelection. A bundle with no
     * zones yields a config with an empty zone list.
     */
    public static final BundleConfig toBundleConfig(BundleDto wire) {
        int budgetValuePresent = wire.id;
        Iterable zonesWires = wire.zones;
        ArrayList zones = new ArrayList<>(l51.l0(zonesWires, 10));
        for (BundleZoneDto zWire : (Iterable<BundleZoneDto>) zonesWires) {
            int zoneId = zWire.zoneId;
            Iterable slotsWires = zWire.slots;
            ArrayList slots = new ArrayList<>(l51.l0(slotsWires, 10));
            for (BundleSlotDto sWire : (Iterable<BundleSlotDto>) slotsWires) {
                slots.add(new BundleSlot(sWire.slotIndex, CartMappers.toSelection(sWire.selection)));
            }
            zones.add(new BundleZone(zoneId, slots));
        }
        return new BundleConfig(budgetValuePresent, zones);
    }
    
    /**
     * Runs da3.d with color, textStyle and text unless composer.R says to skip, in which case
     * composer.U is called instead. At the end the restart object gets a gs6 holding the same
     * arguments.
     */
    public static final void renderCaption(long color, io8 textStyle, Function2 text, Composer composer, int changed) {
        composer.startRestartGroup(396611577);
        // Unlike renderTextField, the bits for color and textStyle are always probed and OR-ed
        // into changed, whatever the caller set. Only text checks its own slot first. The mask
        // 0x3fe clears bit 0 and keeps bits 1 to 9 for da3.d.
        int dirty = (composer.changed(color) ? 4 : 2) | changed | (composer.changed(textStyle) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(text) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            da3.d(color, textStyle, text, composer, dirty & 0x3fe);
        } else composer.skipToGroupEnd();
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new gs6(color, textStyle, text, changed, 1));
        }
    }
    
    /**
     * Builds a KioskOrder from a cart response. Catalog entries in items, matched by id, fill in
     * names, titles, descriptions, images, nutrition, selections and catalog ids that a cart item
     * lacks. Cart items keep their order, and messages are copied in order.
     */
    public static final KioskOrder buildOrderFromReceipt(CartResponse cart, List items) {
        cart.getClass();
        items.getClass();
        // items is indexed by id into a LinkedHashMap whose initial capacity is the v95.U result
        // but never below 16. When two entries share an id, put keeps the later one.
        int capacity = v95.U(l51.l0(items, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            map.put(((ClockSource) next).id, next);
        }
        String orderId = cart.id;
        int number = cart.number;
        // orderType ordinal 0 becomes DINE_IN and ordinal 1 becomes TAKEAWAY. Any other ordinal
        // calls f61.c and returns null, so no order is built.
        int ordinal = cart.orderType.ordinal();
        ServiceType serviceType;
        if (ordinal != 0) {
            if (ordinal != 1) {
                f61.c();
                return null;
            }
            serviceType = ServiceType.TAKEAWAY;
        } else {
            serviceType = ServiceType.DINE_IN;
        }
        String status = cart.status;
        String comment = cart.comment;
        Iterable cartItems = cart.items;
        ArrayList orderItems = new ArrayList<>(l51.l0(cartItems, 10));
        for (ClientCartItem item : (Iterable<ClientCartItem>) cartItems) {
            ClockSource nomenclature = (ClockSource) map.get(item.id);
            Integer price = item.price;
            NutritionDto nutrition = item.nutrition;
            Integer totalPrice = item.totalPrice;
            Localization localization = item.localization;
            String name = item.name;
            ItemPayload payload = item.payload;
            long unitPrice;
            // A missing price counts as 0, and a missing originalPrice falls back to that price.
            // An item without either therefore carries 0 for both.
            if (price != null) {
                unitPrice = price.intValue();
            } else {
                unitPrice = 0L;
            }
            Integer originalPrice = item.originalPrice;
            long originalUnitPrice;
            if (originalPrice != null) {
                originalUnitPrice = originalPrice.intValue();
            } else {
                originalUnitPrice = unitPrice;
            }
            BundlePayload bundlePayload = payload instanceof BundlePayload ? (BundlePayload) payload : null;
            BundleDto bundle = bundlePayload != null ? bundlePayload.bundle : null;
            ItemKind kind = item.kind;
            int catalogId = 0;
            ClockSource orderItem;
            // Only an item of kind BUNDLE that also has a BundlePayload with bundle data takes the
            // bundle path. Everything else, including a BUNDLE item without bundle data, is built
            // as a product.
            if (kind == ItemKind.BUNDLE && bundle != null) {
                // The catalog entry is used only when x93.v matches its type against bundle. A
                // catalog entry of any other type contributes nothing to this item.
                if (nomenclature == null || !Intrinsics.areEqual(nomenclature.type, "bundle")) {
                    nomenclature = null;
                }
                Iterable zones = bundle.zones;
                ArrayList components = new ArrayList<>();
                // selectionIndex keeps counting across all zones and slots, so the n-th slot
                // overall asks j51.D0 for entry n of bundleSelections. Example: zones with 2 and 3
                // slots use indices 0 to 4.
                int selectionIndex = 0;
                for (BundleZoneDto zone : (Iterable<BundleZoneDto>) zones) {
                    Iterable slots = zone.slots;
                    ArrayList zoneComponents = new ArrayList<>(l51.l0(slots, 10));
                    for (BundleSlotDto slot : (Iterable<BundleSlotDto>) slots) {
                        Iterable knownComponents;
                        BundleComponent known;
                        // The catalog component has to match both zoneId and slotIndex. When none
                        // matches, the do-while leaves found as null and known stays null.
                        if (nomenclature != null && (knownComponents = nomenclature.components) != null) {
                            Iterator componentIterator = knownComponents.iterator();
                            Object found;
                            BundleComponent candidate;
                            do {
                                if (!componentIterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = componentIterator.next();
                                candidate = (BundleComponent) found;
                            } while (candidate.zoneId != zone.zoneId || candidate.slotIndex != slot.slotIndex);
                            known = (BundleComponent) found;
                        } else {
                            known = null;
                        }
                        List selections = item.bundleSelections;
                        int nextIndex = selectionIndex + 1;
                        BundleSelectionDto selection = (BundleSelectionDto) j51.D0(selectionIndex, selections);
                        int zoneId = zone.zoneId;
                        int slotIndex = slot.slotIndex;
                        // Each component field takes the cart selection first, then the catalog
                        // component, then a default: price 0 and name an empty string, while
                        // title, description, image and nutrition default to null.
                        int componentPrice = selection != null ? selection.price : known != null ? known.price : 0;
                        String componentName;
                        if (selection == null || (componentName = selection.name) == null) {
                            componentName = known != null ? known.name : null;
                            if (componentName == null) {
                                componentName = "";
                            }
                        }
                        Localization selectionLocalization;
                        String componentTitle;
                        if (selection == null || (selectionLocalization = selection.localization) == null
                                || (componentTitle = selectionLocalization.title) == null) {
                            componentTitle = known != null ? known.title : null;
                        }
                        Localization selectionLocalization2;
                        String componentDescription;
                        if (selection == null || (selectionLocalization2 = selection.localization) == null
                                || (componentDescription = selectionLocalization2.description) == null) {
                            componentDescription = known != null ? known.description : null;
                        }
                        ProductSelection componentSelection = CartMappers.toSelection(slot.selection);
                        Iterable discountDtos;
                        List componentDiscounts;
                        if (selection != null && (discountDtos = selection.discounts) != null) {
                            ArrayList mapped = new ArrayList<>(l51.l0(discountDtos, 10));
                            componentDiscounts = mapped;
                            for (DiscountDto discount : (Iterable<DiscountDto>) discountDtos) {
                                Integer discountId = discount.id;
                                Integer campaignId = discount.campaignId;
                                String discountName = discount.name;
                                String discountKind = discount.kind;
                                int discountValue = discount.value;
                                long baseAmount = discount.baseAmount;
                                long amount = discount.amount;
                                Integer priority = discount.priority;
                                mapped.add(new Discount(discountId, campaignId, discountName, discountKind,
                                        discountValue, baseAmount, amount, null, priority));
                            }
                        } else {
                            componentDiscounts = null;
                        }
                        if (componentDiscounts == null) {
                            // Components without mapped discounts get r42.X instead of null, so
                            // the discount list passed to BundleComponent is never null.
                            componentDiscounts = r42.X;
                        }
                        String componentImage;
                        if (selection == null || (componentImage = selection.image) == null) {
                            componentImage = known != null ? known.image : null;
                        }
                        // amount and discountAmount come only from the cart selection. They are 0
                        // when there is no selection, even if a catalog component was found.
                        long componentAmount = selection != null ? selection.amount : 0L;
                        long componentDiscountAmount = selection != null ? selection.discountAmount : 0L;
                        NutritionDto selectionNutrition;
                        Nutrition componentNutrition;
                        if (selection != null && (selectionNutrition = selection.nutrition) != null) {
                            double calories = selectionNutrition.calories;
                            double proteins = selectionNutrition.proteins;
                            double fats = selectionNutrition.fats;
                            double carbohydrates = selectionNutrition.carbohydrates;
                            componentNutrition = new Nutrition(calories, proteins, fats, carbohydrates);
                        } else {
                            componentNutrition = known != null ? known.nutrition : null;
                        }
                        zoneComponents.add(new BundleComponent(zoneId, slotIndex, componentPrice, componentName,
                                componentTitle, componentDescription, componentSelection, componentDiscounts,
                                componentImage, componentAmount, componentDiscountAmount, componentNutrition));
                        selectionIndex = nextIndex;
                    }
                    j51.q0(components, zoneComponents);
                }
                Object companion = ClockSource.Companion;
                String itemId = item.id;
                if (name == null) {
                    String fallbackName = nomenclature != null ? nomenclature.name : null;
                    name = fallbackName == null ? "" : fallbackName;
                }
                String title;
                if (localization == null || (title = localization.title) == null) {
                    title = nomenclature != null ? nomenclature.title : null;
                }
                String description;
                if (localization == null || (description = localization.description) == null) {
                    description = nomenclature != null ? nomenclature.description : null;
                }
                int quantity = item.quantity;
                // Without totalPrice the item total is quantity times unit price, computed in long
                // arithmetic. Example: quantity 3 and price 150 give 450.
                long itemTotal = totalPrice != null ? totalPrice.intValue() : quantity * unitPrice;
                Nutrition itemNutrition;
                if (nutrition != null) {
                    double calories = nutrition.calories;
                    double proteins = nutrition.proteins;
                    double fats = nutrition.fats;
                    double carbohydrates = nutrition.carbohydrates;
                    itemNutrition = new Nutrition(calories, proteins, fats, carbohydrates);
                } else {
                    itemNutrition = nomenclature != null ? nomenclature.nutrition : null;
                }
                int bundleId = bundle.id;
                Integer boxedBundleId = bundleId;
                BundleConfig bundleConfig = toBundleConfig(bundle);
                // The bundle item gets catalog id 0, its bundle id both as an int and as a boxed
                // Integer, and the unit and original prices without any discount taken off.
                orderItem = new ClockSource(itemId, 0, name, title, description, null, null, quantity, itemTotal, null,
                        0L, unitPrice, originalUnitPrice, null, null, itemNutrition, "bundle", bundleId, boxedBundleId,
                        bundleConfig, components, 26210);
            } else {
                // On the product path the catalog entry is kept only when its type matches product
                // according to x93.v.
                if (nomenclature == null || !Intrinsics.areEqual(nomenclature.type, "product")) {
                    nomenclature = null;
                }
                ProductPayload productPayload = payload instanceof ProductPayload ? (ProductPayload) payload : null;
                ProductSelectionDto selectionDto = productPayload != null ? productPayload.selection : null;
                Iterable discountDtos = item.discounts;
                ArrayList discounts = new ArrayList<>(l51.l0(discountDtos, 10));
                for (DiscountDto discount : (Iterable<DiscountDto>) discountDtos) {
                    Integer discountId = discount.id;
                    Integer campaignId = discount.campaignId;
                    String discountName = discount.name;
                    String discountKind = discount.kind;
                    int discountValue = discount.value;
                    int baseAmount = discount.baseAmount;
                    int amount = discount.amount;
                    Integer priority = discount.priority;
                    discounts.add(new Discount(discountId, campaignId, discountName, discountKind, discountValue,
                            baseAmount, amount, null, priority));
                }
                // discountTotal adds up every discount amount, and discountedPrice is the unit
                // price minus that total, floored at 0. Example: price 200 with discounts 50 and
                // 180 takes off 230 and gives 0, not -30.
                long discountTotal = 0L;
                for (Discount discount : (ArrayList<Discount>) discounts) {
                    discountTotal += discount.amount;
                }
                long discountedPrice = unitPrice - discountTotal;
                if (discountedPrice < 0L) {
                    discountedPrice = 0L;
                }
                ProductSelection selection;
                // The selection comes from the cart payload first, then from the catalog entry,
                // and is null when neither has one.
                if (selectionDto != null) {
                    selection = CartMappers.toSelection(selectionDto);
                } else if (nomenclature != null) {
                    selection = nomenclature.selection;
                } else {
                    selection = null;
                }
                Integer itemCatalogId = item.catalogId;
                // catalogId prefers the cart item's value, then the catalog entry's, and stays 0
                // when both are null.
                if (itemCatalogId == null) {
                    if (nomenclature != null) {
                        itemCatalogId = nomenclature.catalogId;
                    } else {
                        itemCatalogId = null;
                    }
                    if (itemCatalogId != null) {
                        catalogId = itemCatalogId;
                    }
                } else {
                    catalogId = itemCatalogId;
                }
                Object companion = ClockSource.Companion;
                String itemId = item.id;
                if (name == null) {
                    String fallbackName = nomenclature != null ? nomenclature.name : null;
                    name = fallbackName == null ? "" : fallbackName;
                }
                String title;
                if (localization == null || (title = localization.title) == null) {
                    title = nomenclature != null ? nomenclature.title : null;
                }
                String description;
                if (localization == null || (description = localization.description) == null) {
                    description = nomenclature != null ? nomenclature.description : null;
                }
                int quantity = item.quantity;
                long itemTotal = totalPrice != null ? totalPrice.intValue() : quantity * unitPrice;
                String image = item.image;
                if (image == null) {
                    image = nomenclature != null ? nomenclature.image : null;
                }
                // selectionPrice equals the discounted price only when some selection exists, and
                // is 0 otherwise.
                long selectionPrice = selection != null ? discountedPrice : 0L;
                // The original price is reduced by the same discount total and also floored at 0.
                // Example: original 250 with discounts adding up to 30 gives 220.
                long originalDiscounted = originalUnitPrice - discountTotal;
                long discountedOriginalPrice = originalDiscounted < 0L ? 0L : originalDiscounted;
                Integer discountPercent = item.discountPercent;
                String promotionId = item.promotionId;
                Nutrition itemNutrition;
                if (nutrition != null) {
                    double calories = nutrition.calories;
                    double proteins = nutrition.proteins;
                    double fats = nutrition.fats;
                    double carbohydrates = nutrition.carbohydrates;
                    itemNutrition = new Nutrition(calories, proteins, fats, carbohydrates);
                } else {
                    itemNutrition = nomenclature != null ? nomenclature.nutrition : null;
                }
                orderItem = new ClockSource(itemId, catalogId, name, title, description, selection, discounts, quantity,
                        itemTotal, image, selectionPrice, discountedPrice, discountedOriginalPrice, discountPercent,
                        promotionId, itemNutrition, "product", catalogId, null, null, null, 1835008);
            }
            orderItems.add(orderItem);
        }
        long total = cart.total;
        String currency = cart.currency;
        boolean paid = cart.paid;
        Iterable messages = cart.messages;
        // Each cart message becomes an OrderMessage with its code and text, in the original order.
        ArrayList orderMessages = new ArrayList<>(l51.l0(messages, 10));
        for (CartMessageDto message : (Iterable<CartMessageDto>) messages) {
            String code = message.code;
            String text = message.text;
            orderMessages.add(new OrderMessage(code, text));
        }
        return new KioskOrder(orderId, number, serviceType, status, comment, orderItems, total, currency, paid,
                orderMessages, 15360);
    }
    
    /**
     * Passes a p51 built from color to qe1.a.a and hands the result, together with content, to
     * wk9.a. When composer.R says to skip, composer.U runs instead. The restart object always gets
     * a kb holding the same arguments.
     */
    public static final void renderIcon(long color, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(590397809);
        int dirty = (composer.changed(color) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            wk9.a(qe1.a.a(new p51(color)), content, composer, dirty & 0x70 | 8);
        } else composer.skipToGroupEnd();
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new kb(color, content, changed));
        }
    }
    
    /**
     * Builds a regex string and a group count from a grammar element tree, returned as an i00. The
     * pattern is in Z and the group count in Y, and a j91 parent adds each child's Y to its
     * running group index.
     */
    public static final i00 buildGrammarRegex(ts2 element, int nextGroupIndex, boolean isWrapped) {
        int i = 0;
        if (element instanceof tb8) {
            // Literal text is passed through Pattern.quote, so regex metacharacters in it match
            // themselves.
            return new i00(Objects.requireNonNull(Pattern.quote(((tb8) element).a)), 0, 6);
        }
        if (element instanceof o57) {
            // An o57 element becomes a single-digit pattern that contributes no groups.
            return new i00("\\d", 0, 6);
        }
        // A j91 element concatenates the patterns of its children in order. When the element is
        // also an mw5, a | goes between neighbouring children, so they become alternatives.
        if (element instanceof j91) {
            StringBuilder sb = new StringBuilder();
            int groupIndex;
            if (isWrapped) {
                // When wrapped, numbering for the children starts one past nextGroupIndex, and the
                // returned count subtracts that one again. Example: wrapped, nextGroupIndex 3 and
                // children adding no groups give a start of 4, an end of 4, a raw count of 1 and
                // an adjusted count of 0.
                groupIndex = nextGroupIndex + 1;
            } else {
                groupIndex = nextGroupIndex;
            }
            for (Object child : ((j91) element).a()) {
                int next = i + 1;
                if (i < 0) {
                    ab.i0();
                    throw null;
                }
                i00 patternSegment = buildGrammarRegex((ts2) child, groupIndex, true);
                if (i != 0 && (element instanceof mw5)) {
                    sb.append("|");
                }
                sb.append((String) patternSegment.Z);
                groupIndex += patternSegment.Y;
                i = next;
            }
            int groupCount = groupIndex - nextGroupIndex;
            int adjustedCount = isWrapped ? groupCount - 1 : groupCount;
            return new i00(sb.toString(), adjustedCount, isWrapped);
        }
        // A gr element repeats its wrapped child one or more times by appending +. The child's
        // group count is carried over unchanged.
        if (element instanceof gr) {
            if (element instanceof gr) {
                i00 wrappedSegment = buildGrammarRegex(((gr) element).a, nextGroupIndex, true);
                return new i00(xg3.p(new StringBuilder(), (String) wrappedSegment.Z, '+'), wrappedSegment.Y, 4);
            }
            kn1.l("Unsupported simple grammar element: ", element);
            return null;
        }
        // An n57 element becomes a character class running from its a bound to its b bound, with
        // no groups.
        if (element instanceof n57) {
            n57 range = (n57) element;
            return new i00("[" + range.a + "-" + range.b + "]", 0, 6);
        }
        // Any other element type goes to kn1.l with a message, and null is returned if that call
        // comes back.
        kn1.l("Unsupported grammar element: ", element);
        return null;
    }
    
    /**
     * Picks a y13 for throwable by asking functions on scopeId before the ones on its w scope,
     * each called with scopeId. For an lr5 the order is q, then w.j, then p, then w.i; for any
     * other throwable it is p, then w.i. If every step gives null, the m72 holds a null handler.
     */
    public static final m72 resolveErrorHandler(q33 scopeId, Throwable throwable) {
        y13 handler;
        if (throwable instanceof lr5) {
            Function1 defaultHandler = scopeId.q;
            o33 scope = scopeId.w;
            handler = (y13) defaultHandler.b(scopeId);
            if (handler == null) {
                handler = (y13) scope.j.b(scopeId);
            }
            if (handler == null) {
                handler = (y13) scopeId.p.b(scopeId);
                if (handler == null) {
                    handler = (y13) scope.i.b(scopeId);
                }
            }
        } else {
            handler = (y13) scopeId.p.b(scopeId);
            if (handler == null) {
                handler = (y13) scopeId.w.i.b(scopeId);
            }
        }
        
        return new m72(handler, scopeId, throwable);
    }
    
    /**
     * Maps the top-left and bottom-right corners of u83.g(rect, true) through rect.z and builds an
     * la7 from the two mapped points. Only these two corners are mapped.
     */
    public static final la7 transformRectCorners(tt4 rect) {
        la7 bounds = u83.g(rect, true);
        long topLeft = rect.z(bounds.d());
        float right = bounds.c;
        float bottom = bounds.d;
        // Packs right and bottom into one long as raw float bit patterns: right in the high 32
        // bits and bottom in the low 32. The 0xffffffffL mask stops a negative bottom's sign
        // extension from spilling into the high half.
        long bottomRight = rect.z((long) Float.floatToRawIntBits(right) << 32
                | Float.floatToRawIntBits(bottom) & 0xffffffffL);
        // Both mapped longs are unpacked the same way: the high half becomes the x value and the
        // low half the y value.
        return new la7(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 0xffffffffL)),
                Float.intBitsToFloat((int) (bottomRight >> 32)), Float.intBitsToFloat((int) (bottomRight & 0xffffffffL)));
    }
    
    /**
     * Render function for the loyalty step of payment. It reads a LoyaltyState from task and shows
     * one of six screens: bonus payment for a verified account with a positive balance on a
     * connected terminal, the account screen for other verified accounts, code entry while
     * registering, a requested registration, a registration offer, or the phone entry flow.
     */
    public static final void renderPaymentDialog(
        PlaybackDataSource task,
        long restaurantId,
        long orderId,
        boolean isConnected,
        boolean deployOnlyMode,
        boolean acquiringFallbackEnabled,
        String customerPhone,
        Function1 onStateCallback,
        Function0 buildRefundSnapshot,
        String emailSnapshotOptional,
        Composer composer,
        int changed
    ) {
        composer.startRestartGroup(-770996269);
        // Every argument is probed, and its bit pair is OR-ed into changed without first checking
        // the caller's slot.
        int dirty = changed | (composer.changed(task) ? 4 : 2) | (composer.changed(restaurantId) ? 32 : 16)
                | (composer.changed(orderId) ? 256 : 128) | (composer.changed(isConnected) ? 2048 : 1024)
                | (composer.changed(deployOnlyMode) ? 16384 : 8192) | (composer.changed(acquiringFallbackEnabled) ? 131072 : 65536)
                | (composer.changed(customerPhone) ? 1048576 : 524288) | (composer.changedInstance(onStateCallback) ? 8388608 : 4194304)
                | (composer.changedInstance(buildRefundSnapshot) ? 67108864 : 33554432)
                | (composer.changed(emailSnapshotOptional) ? 536870912 : 268435456);
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378, dirty & 1)) {
            // The value of the state returned by ab.x for task.getState() is cast to LoyaltyState,
            // and every branch decides from its account. A null account always leads to the phone
            // flow at the end.
            State settingsState = ab.x(task.getState(), composer);
            LoyaltyAccount account = ((LoyaltyState) settingsState.getValue()).account;
            Object cachedScope = composer.rememberedValue();
            tk empty = Composer.Companion.getEmpty();
            if (cachedScope == empty) {
                cachedScope = x93.E(composer);
                composer.updateRememberedValue(cachedScope);
            }
            CoroutineScope scope = (CoroutineScope) cachedScope;
            Object cachedRequested = composer.rememberedValue();
            if (cachedRequested == empty) {
                cachedRequested = q89.C(Boolean.FALSE);
                composer.updateRememberedValue(cachedRequested);
            }
            fl5 registrationRequested = (fl5) cachedRequested;
            Object cachedCode = composer.rememberedValue();
            String emptyText = "";
            if (cachedCode == empty) {
                cachedCode = q89.C("");
                composer.updateRememberedValue(cachedCode);
            }
            fl5 enteredCode = (fl5) cachedCode;
            Object cachedError = composer.rememberedValue();
            fa1 keypadAction = null;
            if (cachedError == empty) {
                cachedError = q89.C(null);
                composer.updateRememberedValue(cachedError);
            }
            fl5 paymentError = (fl5) cachedError;
            Object cachedLoading = composer.rememberedValue();
            if (cachedLoading == empty) {
                cachedLoading = q89.C(Boolean.FALSE);
                composer.updateRememberedValue(cachedLoading);
            }
            fl5 isProcessing = (fl5) cachedLoading;
            Object cachedAccountKey = composer.rememberedValue();
            if (cachedAccountKey == empty) {
                cachedAccountKey = q89.C(null);
                composer.updateRememberedValue(cachedAccountKey);
            }
            fl5 lastAccountId = (fl5) cachedAccountKey;
            Object cachedStep = composer.rememberedValue();
            PhoneStep keypad = PhoneStep.KEYPAD;
            if (cachedStep == empty) {
                cachedStep = q89.C(keypad);
                composer.updateRememberedValue(cachedStep);
            }
            fl5 phoneFlowState = (fl5) cachedStep;
            Object cachedPhone = composer.rememberedValue();
            if (cachedPhone == empty) {
                cachedPhone = q89.C(null);
                composer.updateRememberedValue(cachedPhone);
            }
            fl5 phoneErrorText = (fl5) cachedPhone;
            Object cachedKeypadHidden = composer.rememberedValue();
            if (cachedKeypadHidden == empty) {
                cachedKeypadHidden = q89.C(Boolean.FALSE);
                composer.updateRememberedValue(cachedKeypadHidden);
            }
            fl5 keypadHidden = (fl5) cachedKeypadHidden;
            // taskBits, restaurantBits and orderBits pick the slots of task, restaurantId and
            // orderId out of dirty. The values 4, 32 and 256 are the ones OR-ed in above when the
            // composer answered true for that argument, so callbacks capturing those values are
            // rebuilt then.
            int taskBits = dirty & 0xe;
            int restaurantBits = dirty & 0x70;
            int orderBits = dirty & 0x380;
            int loadInvalid = (taskBits != 4 ? 0 : 1) | (restaurantBits == 32 ? 1 : 0) | (orderBits == 256 ? 1 : 0);
            Object loadEffect = composer.rememberedValue();
            if (loadInvalid != 0 || loadEffect == empty) {
                s84 load = new s84(task, restaurantId, orderId, null);
                composer.updateRememberedValue(load);
                loadEffect = load;
            }
            // The s84 load object is passed to x93.l together with p59.a. It is rebuilt when task,
            // restaurantId or orderId show a change, or when nothing has been cached yet.
            x93.l((Function2) loadEffect, composer, Unit.INSTANCE);
            String accountId = account != null ? account.id : null;
            Object resetEffect = composer.rememberedValue();
            if (resetEffect == empty) {
                // The uk reset object is built once and passed to x93.l together with the account
                // id. It captures registrationRequested, enteredCode, phoneFlowState and
                // phoneErrorText.
                uk reset = new uk(registrationRequested, enteredCode, phoneFlowState, phoneErrorText, null, 4);
                composer.updateRememberedValue(reset);
                resetEffect = reset;
            }
            x93.l((Function2) resetEffect, composer, accountId);
            // When paymentError holds a text, that text goes to the screens in place of
            // customerPhone; otherwise customerPhone is passed.
            String errorText = (String) paymentError.getValue();
            if (errorText == null) {
                errorText = customerPhone;
            }
            if (account != null && account.status == AccountStatus.VERIFIED) {
                composer.startReplaceGroup(740478311);
                Balance balance = account.balance;
                long available;
                // The available amount is the balance amount, else the points value, else 0. Only
                // a connected terminal with a positive amount shows BonusPaymentScreen; any other
                // verified account gets the account screen.
                if (balance != null) {
                    available = balance.amount;
                } else {
                    Long points = account.points;
                    available = points != null ? points.longValue() : 0L;
                }
                if (isConnected && available > 0L) {
                    composer.startReplaceGroup(740592205);
                    String verifiedId = account.id;
                    boolean invalid = composer.changedInstance(account) | composer.changedInstance(scope) | taskBits == 4 | restaurantBits == 32
                            | orderBits == 256;
                    Object bonusEffect = composer.rememberedValue();
                    if (invalid || bonusEffect == empty) {
                        bonusEffect = new mc4(account, lastAccountId, task, restaurantId, orderId, scope,
                                isProcessing, paymentError, registrationRequested, enteredCode, null);
                        composer.updateRememberedValue(bonusEffect);
                    }
                    x93.l((Function2) bonusEffect, composer, verifiedId);
                    // The fallback is offered only when acquiringFallbackEnabled is set and
                    // isProcessing reads false.
                    boolean fallbackAllowed = acquiringFallbackEnabled && !readBooleanState(isProcessing);
                    int payInvalid = (taskBits != 4 ? 0 : 1) | (restaurantBits == 32 ? 1 : 0)
                            | (orderBits == 256 ? 1 : 0);
                    Object onPay = composer.rememberedValue();
                    if (payInvalid != 0 || onPay == empty) {
                        nc4 pay = new nc4(task, restaurantId, orderId, null);
                        composer.updateRememberedValue(pay);
                        onPay = pay;
                    }
                    BonusPaymentScreen.show(account, fallbackAllowed, errorText, onStateCallback, (Function2) onPay,
                            buildRefundSnapshot, composer, dirty >> 12 & 0x1c00 | dirty >> 9 & 0x70000);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(741851270);
                    boolean loading = readBooleanState(isProcessing);
                    Object cachedDismiss = composer.rememberedValue();
                    if (cachedDismiss == empty) {
                        cachedDismiss = new e71(10);
                        composer.updateRememberedValue(cachedDismiss);
                    }
                    Function0 onDismiss = (Function0) cachedDismiss;
                    boolean invalid = taskBits == 4 | composer.changedInstance(scope) | restaurantBits == 32 | orderBits == 256;
                    Object cachedRestart = composer.rememberedValue();
                    if (invalid || cachedRestart == empty) {
                        hc4 restart = new hc4(2, restaurantId, orderId, scope, task, phoneFlowState, phoneErrorText,
                                enteredCode, paymentError, isProcessing, registrationRequested);
                        composer.updateRememberedValue(restart);
                        cachedRestart = restart;
                    }
                    LoyaltyScreens.accountScreen(account, emailSnapshotOptional, false, isConnected,
                            acquiringFallbackEnabled, loading, errorText, onStateCallback, onDismiss,
                            buildRefundSnapshot, (Function0) cachedRestart, composer,
                            dirty >> 24 & 0x70 | 0x6000180 | dirty & 0x1c00 | dirty >> 3 & 0xe000
                            | dirty & 0x1c00000 | dirty << 3 & 0x70000000);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else if (account != null && account.status == AccountStatus.REGISTERING) {
                composer.startReplaceGroup(2102166339);
                String statusText = ((LoyaltyState) settingsState.getValue()).statusText;
                String code = (String) enteredCode.getValue();
                boolean codeInvalid = composer.changedInstance(scope) | taskBits == 4 | restaurantBits == 32 | orderBits == 256;
                Object cachedCodeChange = composer.rememberedValue();
                if (codeInvalid || cachedCodeChange == empty) {
                    ic4 codeChange = new ic4(1, restaurantId, orderId, scope, task, enteredCode,
                            registrationRequested, isProcessing, paymentError);
                    composer.updateRememberedValue(codeChange);
                    cachedCodeChange = codeChange;
                }
                Function1 onCodeChange = (Function1) cachedCodeChange;
                boolean loading = readBooleanState(isProcessing);
                boolean submitInvalid = composer.changedInstance(scope) | taskBits == 4 | restaurantBits == 32 | orderBits == 256;
                Object cachedSubmit = composer.rememberedValue();
                if (submitInvalid || cachedSubmit == empty) {
                    ec4 submit = new ec4(0, restaurantId, orderId, scope, task, enteredCode, registrationRequested,
                            isProcessing, paymentError);
                    composer.updateRememberedValue(submit);
                    cachedSubmit = submit;
                }
                Function0 onSubmit = (Function0) cachedSubmit;
                boolean resendInvalid = composer.changedInstance(scope) | taskBits == 4 | restaurantBits == 32 | orderBits == 256;
                Object cachedResend = composer.rememberedValue();
                if (resendInvalid || cachedResend == empty) {
                    jc4 resend = new jc4(2, restaurantId, orderId, scope, task, enteredCode, registrationRequested,
                            isProcessing, paymentError);
                    composer.updateRememberedValue(resend);
                    cachedResend = resend;
                }
                Function0 onResend = (Function0) cachedResend;
                String title = Texts.current.registrationTitle();
                boolean restartInvalid = composer.changedInstance(scope) | taskBits == 4 | restaurantBits == 32 | orderBits == 256;
                Object cachedRestart = composer.rememberedValue();
                if (restartInvalid || cachedRestart == empty) {
                    cachedRestart = new hc4(0, restaurantId, orderId, scope, task, phoneFlowState, phoneErrorText,
                            enteredCode, paymentError, isProcessing, registrationRequested);
                    composer.updateRememberedValue(cachedRestart);
                }
                Function0 onRestart = (Function0) cachedRestart;
                int shifted = dirty << 6;
                // The third argument is true here and false in the requested-registration branch.
                // That boolean is the only literal flag that tells the two uses of
                // registrationScreen apart.
                LoyaltyScreens.registrationScreen(account, emailSnapshotOptional, true, statusText, code,
                        onCodeChange, loading, acquiringFallbackEnabled, errorText, onStateCallback, onSubmit,
                        onResend, null, title, onRestart, composer,
                        dirty >> 24 & 0x70 | 0x180 | shifted & 0x1c00000 | shifted & 0x70000000, 384);
                composer.endReplaceGroup();
            } else if (account != null && account.canRegister() && (Boolean) registrationRequested.getValue()) {
                composer.startReplaceGroup(2102188452);
                String statusText = ((LoyaltyState) settingsState.getValue()).statusText;
                String code = (String) enteredCode.getValue();
                boolean codeInvalid = composer.changedInstance(scope) | taskBits == 4 | restaurantBits == 32 | orderBits == 256;
                Object cachedCodeChange = composer.rememberedValue();
                if (codeInvalid || cachedCodeChange == empty) {
                    ic4 codeChange = new ic4(0, restaurantId, orderId, scope, task, enteredCode,
                            registrationRequested, isProcessing, paymentError);
                    composer.updateRememberedValue(codeChange);
                    cachedCodeChange = codeChange;
                }
                Function1 onCodeChange = (Function1) cachedCodeChange;
                boolean loading = readBooleanState(isProcessing);
                boolean submitInvalid = composer.changedInstance(scope) | taskBits == 4 | restaurantBits == 32 | orderBits == 256;
                Object cachedSubmit = composer.rememberedValue();
                if (submitInvalid || cachedSubmit == empty) {
                    ec4 submit = new ec4(1, restaurantId, orderId, scope, task, enteredCode, registrationRequested,
                            isProcessing, paymentError);
                    composer.updateRememberedValue(submit);
                    cachedSubmit = submit;
                }
                Function0 onSubmit = (Function0) cachedSubmit;
                boolean resendInvalid = composer.changedInstance(scope) | taskBits == 4 | restaurantBits == 32 | orderBits == 256;
                Object cachedResend = composer.rememberedValue();
                if (resendInvalid || cachedResend == empty) {
                    cachedResend = new jc4(0, restaurantId, orderId, scope, task, enteredCode,
                            registrationRequested, isProcessing, paymentError);
                    composer.updateRememberedValue(cachedResend);
                }
                Function0 onResend = (Function0) cachedResend;
                String title = Texts.current.pendingRegistrationTitle();
                Object cachedBack = composer.rememberedValue();
                if (cachedBack == empty) {
                    // The back callback, a qk3 over registrationRequested and paymentError with
                    // mode 7, is built once and never rebuilt.
                    cachedBack = new qk3(registrationRequested, paymentError, 7);
                    composer.updateRememberedValue(cachedBack);
                }
                Function0 onBack = (Function0) cachedBack;
                int shifted = dirty << 6;
                LoyaltyScreens.registrationScreen(account, emailSnapshotOptional, false, statusText, code,
                        onCodeChange, loading, acquiringFallbackEnabled, errorText, onStateCallback, onSubmit,
                        onResend, buildRefundSnapshot, title, onBack, composer,
                        dirty >> 24 & 0x70 | 0x180 | shifted & 0x1c00000 | shifted & 0x70000000,
                        dirty >> 18 & 0x380 | 0x6000);
                composer.endReplaceGroup();
            } else if (account != null && account.canRegister()) {
                composer.startReplaceGroup(2102209886);
                boolean loading = readBooleanState(isProcessing);
                boolean registerInvalid = composer.changedInstance(scope) | taskBits == 4 | restaurantBits == 32 | orderBits == 256;
                Object cachedRegister = composer.rememberedValue();
                if (registerInvalid || cachedRegister == empty) {
                    jc4 register = new jc4(1, restaurantId, orderId, scope, task, enteredCode,
                            registrationRequested, isProcessing, paymentError);
                    composer.updateRememberedValue(register);
                    cachedRegister = register;
                }
                Function0 onRegister = (Function0) cachedRegister;
                boolean restartInvalid = composer.changedInstance(scope) | taskBits == 4 | restaurantBits == 32 | orderBits == 256;
                Object cachedRestart = composer.rememberedValue();
                if (restartInvalid || cachedRestart == empty) {
                    cachedRestart = new hc4(1, restaurantId, orderId, scope, task, phoneFlowState, phoneErrorText,
                            enteredCode, paymentError, isProcessing, registrationRequested);
                    composer.updateRememberedValue(cachedRestart);
                }
                Function0 onRestart = (Function0) cachedRestart;
                int shifted = dirty >> 3;
                // isConnected is passed in both the third and the fourth positions. The verified
                // branch passes false and isConnected there instead.
                LoyaltyScreens.accountScreen(account, emailSnapshotOptional, isConnected, isConnected,
                        acquiringFallbackEnabled, loading, errorText, onStateCallback, onRegister,
                        buildRefundSnapshot, onRestart, composer,
                        dirty >> 24 & 0x70 | shifted & 0x380 | dirty & 0x1c00 | shifted & 0xe000
                        | dirty & 0x1c00000 | dirty << 3 & 0x70000000);
                composer.endReplaceGroup();
            } else {
                // With no account, or an account that is neither verified, registering nor
                // registerable, the phone flow runs. The step shown comes from phoneFlowState.
                composer.startReplaceGroup(744539962);
                String phone = (String) phoneErrorText.getValue();
                PhoneStep step = (PhoneStep) phoneFlowState.getValue();
                PhoneStep consent = PhoneStep.CONSENT;
                PhoneStep notFound = PhoneStep.NOT_FOUND;
                // The consent and not-found steps need a phone number; without one the keypad is shown
                PhoneStep shownStep = (step != notFound || phone != null)
                        && ((PhoneStep) phoneFlowState.getValue() != consent || phone != null)
                        ? (PhoneStep) phoneFlowState.getValue() : keypad;
                boolean backEnabled;
                // na3.a receives backEnabled, which is true only on the not-found and consent
                // steps.
                if (shownStep != notFound && shownStep != consent) {
                    backEnabled = false;
                } else {
                    backEnabled = true;
                }
                Object cachedBack = composer.rememberedValue();
                if (cachedBack == empty) {
                    kc4 back = new kc4(phoneFlowState, phoneErrorText, enteredCode, paymentError, 0);
                    composer.updateRememberedValue(back);
                    cachedBack = back;
                }
                na3.a(backEnabled, (Function0) cachedBack, composer, 48);
                // Step ordinal 0 shows the keypad, 1 passes an lc4 search callback to x93.k, 2
                // shows the consent screen and 3 a confirm step through q89.c. Any other ordinal
                // calls f61.c and returns at once.
                int ordinal = shownStep.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                composer.startReplaceGroup(2102246486);
                                composer.endReplaceGroup();
                                f61.c();
                                return;
                            }
                            composer.startReplaceGroup(2102275665);
                            // emptyText starts as an empty string and is replaced by the phone
                            // text when there is one, so q89.c never receives null for it.
                            if (phone != null) {
                                emptyText = phone;
                            }
                            boolean loading = readBooleanState(isProcessing);
                            // The fc4 confirm callback captures phone, so it is rebuilt whenever
                            // composer.f reports phone as different.
                            boolean phoneChanged = composer.changed(phone);
                            Object cachedConfirm = composer.rememberedValue();
                            if (phoneChanged || cachedConfirm == empty) {
                                fc4 confirm = new fc4(restaurantId, orderId, scope, task, enteredCode, isProcessing,
                                        paymentError, registrationRequested, phone);
                                composer.updateRememberedValue(confirm);
                                cachedConfirm = confirm;
                            }
                            Function0 onConfirm = (Function0) cachedConfirm;
                            Object cachedCancel = composer.rememberedValue();
                            if (cachedCancel == empty) {
                                kc4 cancel = new kc4(phoneFlowState, phoneErrorText, enteredCode, paymentError, 2);
                                composer.updateRememberedValue(cancel);
                                cachedCancel = cancel;
                            }
                            q89.c(emptyText, loading, acquiringFallbackEnabled, errorText, onConfirm,
                                    (Function0) cachedCancel, composer, dirty >> 9 & 0x380 | 0x30000);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(2102259210);
                            if (phone != null) {
                                emptyText = phone;
                            }
                            boolean canAccept = acquiringFallbackEnabled && !readBooleanState(isProcessing);
                            Object cachedAccept = composer.rememberedValue();
                            if (cachedAccept == empty) {
                                cachedAccept = new qk3(paymentError, phoneFlowState, 9);
                                composer.updateRememberedValue(cachedAccept);
                            }
                            Function0 onAccept = (Function0) cachedAccept;
                            Object cachedDecline = composer.rememberedValue();
                            if (cachedDecline == empty) {
                                kc4 decline = new kc4(phoneFlowState, phoneErrorText, enteredCode, paymentError, 1);
                                composer.updateRememberedValue(decline);
                                cachedDecline = decline;
                            }
                            Function0 onDecline = (Function0) cachedDecline;
                            int shifted = dirty >> 6;
                            LoyaltyScreens.consentScreen(emptyText, emailSnapshotOptional, deployOnlyMode, canAccept,
                                    onAccept, onDecline, buildRefundSnapshot, composer,
                                    dirty >> 24 & 0x70 | 0x36000 | shifted & 0x380 | shifted & 0x380000);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(2102245793);
                        boolean invalid = orderBits == 256 | (composer.changedInstance(scope) | taskBits == 4 | restaurantBits == 32);
                        Object cachedSearch = composer.rememberedValue();
                        if (invalid || cachedSearch == empty) {
                            lc4 search = new lc4(0, restaurantId, orderId, scope, task, phoneFlowState,
                                    phoneErrorText, isProcessing, paymentError, registrationRequested, enteredCode);
                            composer.updateRememberedValue(search);
                            cachedSearch = search;
                        }
                        Function1 onSearch = (Function1) cachedSearch;
                        Object cachedCancel = composer.rememberedValue();
                        if (cachedCancel == empty) {
                            cachedCancel = new qk3(phoneFlowState, paymentError, 8);
                            composer.updateRememberedValue(cachedCancel);
                        }
                        Function0 onCancel = (Function0) cachedCancel;
                        Object cachedDone = composer.rememberedValue();
                        if (cachedDone == empty) {
                            cachedDone = new g44(phoneFlowState, 29);
                            composer.updateRememberedValue(cachedDone);
                        }
                        x93.k(onSearch, onCancel, (Function0) cachedDone, composer, 432);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(2102288725);
                    String title = Texts.current.phoneEntryTitle();
                    boolean loading = readBooleanState(isProcessing);
                    fa1 headerAction;
                    // While keypadHidden is false, both a header action and a keypad action are
                    // built. Once it is true, both stay null.
                    if (!(Boolean) keypadHidden.getValue()) {
                        composer.startReplaceGroup(746741613);
                        headerAction = ComposableLambdaKt.rememberComposableLambda(2081258786, true,
                                new aa2(acquiringFallbackEnabled, isProcessing, paymentError, phoneFlowState, 5),
                                composer, 54);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(747273883);
                        composer.endReplaceGroup();
                        headerAction = null;
                    }
                    if (!(Boolean) keypadHidden.getValue()) {
                        composer.startReplaceGroup(747568910);
                        gc4 action = new gc4(acquiringFallbackEnabled, scope, task, restaurantId, orderId,
                                isProcessing, phoneFlowState, phoneErrorText, paymentError, registrationRequested,
                                enteredCode, keypadHidden);
                        keypadAction = ComposableLambdaKt.rememberComposableLambda(1193221249, true, action, composer, 54);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(747915707);
                        composer.endReplaceGroup();
                    }
                    boolean invalid = composer.changedInstance(scope) | taskBits == 4 | restaurantBits == 32 | orderBits == 256;
                    Object cachedSubmit = composer.rememberedValue();
                    if (invalid || cachedSubmit == empty) {
                        cachedSubmit = new lc4(restaurantId, orderId, scope, task, phoneErrorText, phoneFlowState,
                                isProcessing, paymentError, registrationRequested, enteredCode);
                        composer.updateRememberedValue(cachedSubmit);
                    }
                    Function1 onSubmit = (Function1) cachedSubmit;
                    PhoneKeypadScreen.show(x54.a, title, loading, acquiringFallbackEnabled, errorText, headerAction,
                            keypadAction, buildRefundSnapshot, onSubmit, composer,
                            dirty >> 6 & 0x1c00 | 6 | dirty >> 3 & 0x1c00000, 0);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // This runs whether or not the body ran. The restart object gets a dc4 holding every
        // argument and the original changed mask.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new dc4(task, restaurantId, orderId, isConnected, deployOnlyMode,
                    acquiringFallbackEnabled, customerPhone, onStateCallback, buildRefundSnapshot,
                    emailSnapshotOptional, changed));
        }
    }
    
    /**
     * Resumes continuation with p59.a through its dispatcher and returns either
     * COROUTINE_SUSPENDED or p59.a. A continuation that da3.w does not turn into a pv1 returns
     * p59.a at once, without any dispatch.
     */
    public static final Object runBlockingCoroutine(Continuation continuation) {
        ai1 ctx = continuation.getContext();
        jb3.r(ctx);
        Continuation uCont = da3.w(continuation);
        pv1 dispatched;
        if (uCont instanceof pv1) {
            dispatched = (pv1) uCont;
        } else {
            dispatched = null;
        }
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit resumeResult = Unit.INSTANCE;
        Object result;
        if (dispatched != null) {
            ci1 dispatcher = dispatched.a0;
            // When xr.I accepts the dispatcher for ctx, the continuation is handed to
            // dispatcher.a0 with result p59.a and mode 1, and the caller sees COROUTINE_SUSPENDED.
            if (xr.I(dispatcher, ctx)) {
                dispatched.c0 = resumeResult;
                dispatched.Z = 1;
                dispatcher.a0(ctx, dispatched);
                result = suspended;
            } else {
                // Otherwise a jk9 marker is added to the context before dispatching. If the
                // dispatcher leaves the marker's Y flag set, the continuation is dealt with on the
                // event loop from to8.a; if not, the caller suspends.
                jk9 yieldContext = new jk9(jk9.Z);
                ai1 ctx2 = ctx.N(yieldContext);
                dispatched.c0 = resumeResult;
                dispatched.Z = 1;
                dispatcher.a0(ctx2, dispatched);
                if (yieldContext.Y) {
                    q72 eventLoop = to8.a();
                    ep queue = eventLoop.b0;
                    // An absent or empty event-loop queue returns p59.a directly, without running
                    // the continuation.
                    if (queue != null ? queue.isEmpty() : true) {
                        result = resumeResult;
                    } else if (eventLoop.Z < 4294967296L) {
                        // f0(true) is paired with d0(true) on every exit. d0(true) also runs
                        // before rethrowing when dispatched.h itself fails, so that failure path
                        // cannot skip it.
                        eventLoop.f0(true);
                        try {
                            dispatched.run();
                            while (eventLoop.h0()) {}
                        } catch (Throwable th) {
                            try {
                                dispatched.h(th);
                            } catch (Throwable th2) {
                                eventLoop.d0(true);
                                throw th2;
                            }
                        }
                        eventLoop.d0(true);
                        result = resumeResult;
                    } else {
                        dispatched.c0 = resumeResult;
                        dispatched.Z = 1;
                        eventLoop.e0(dispatched);
                        result = suspended;
                    }
                } else {
                    result = suspended;
                }
            }
        } else {
            result = resumeResult;
        }
        // Only COROUTINE_SUSPENDED is passed through; every other outcome becomes p59.a.
        if (result == suspended) {
            return result;
        }
        return resumeResult;
    }
    
    /**
     * Starts an oc4 with mode 1 and the email text through launchIfIdle. errorMessage serves as
     * the busy flag and isOrderSent is cleared. Bit 64 selects the default success callback, and
     * failures go to a g44 over isProcessing.
     */
    public static final void showErrorDialog(long restaurantId, long orderId, CoroutineScope scope, PlaybackDataSource paymentInteractor, fl5 isProcessing, fl5 errorMessage, fl5 isOrderSent, fl5 phoneErrorText, String emailFromOptional) {
        oc4 submit = new oc4(paymentInteractor, restaurantId, orderId, emailFromOptional, null, 1);
        launchIfIdle(scope, errorMessage, isOrderSent, isProcessing, phoneErrorText, submit, null, new g44(isProcessing, 26), 64);
    }
    
    /**
     * Unboxing throws NullPointerException if the state holds null, so every state read this way
     * needs a Boolean value.
     */
    public static final boolean readBooleanState(fl5 state) {
        return (Boolean) state.getValue();
    }
    
    public static final void writeBooleanState(fl5 state, boolean value) {
        state.setValue(value);
    }
    
    /**
     * Runs a request only when mutableState, the busy flag, reads false. It sets the flag to true
     * and clears mutableState2 to null before yl1.O launches a c62 that holds all four states and
     * both callbacks. Bit 64 of i replaces logger2 with qc4.e0, and bit 128 replaces clock2 with a
     * new e71(10).
     */
    public static void launchIfIdle(CoroutineScope coroutineScope, fl5 mutableState, fl5 mutableState2, fl5 mutableState3, fl5 mutableState4, Function1 logger, Function1 logger2, Function0 clock2, int i) {
        Function1 onSuccess = (i & 64) != 0 ? qc4.e0 : logger2;
        Function0 onFailure = (i & 128) != 0 ? new e71(10) : clock2;
        // A second call while the flag is still true returns here and does nothing, so a double
        // tap starts only one request.
        if (readBooleanState(mutableState)) {
            return;
        }
        mutableState.setValue(Boolean.TRUE);
        mutableState2.setValue(null);
        yl1.O(coroutineScope, null, null, new c62(logger, onFailure, onSuccess, mutableState, mutableState2, mutableState3, mutableState4, null), 3);
    }
    
    /**
     * Classifies the typed text as a phone number or as other input and starts the matching
     * request through launchIfIdle. paymentError is the busy flag and error is the state cleared
     * to null.
     */
    public static final void submitPhoneNumber(
        fl5 phoneFlowState,
        PlaybackDataSource task,
        long orderId,
        long restaurantId,
        fl5 isOrderSent,
        CoroutineScope onStateCallback,
        fl5 paymentError,
        fl5 error,
        fl5 setContent,
        fl5 enteredCode,
        String phoneError
    ) {
        try {
            // The step is reset to KEYPAD before parsing, so it changes even when the text is
            // empty and no request starts.
            phoneFlowState.setValue(PhoneStep.KEYPAD);
            phoneError.getClass();
            // raw is the text returned by dc8.k1 for the input. When raw is empty,
            // phoneValidationResult stays null and nothing is launched.
            String raw = StringsKt.trim(phoneError).toString();
            Object phoneValidationResult;
            if (raw.length() == 0) {
                phoneValidationResult = null;
            } else {
                // kc8.w0 is called with a true flag to detect a tel: prefix. When it is found, the
                // first four characters are dropped.
                boolean hasTelPrefix = kc8.w0(raw, "tel:", true);
                String withoutPrefix;
                if (hasTelPrefix) {
                    withoutPrefix = raw.substring(4);
                } else {
                    withoutPrefix = raw;
                }
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < withoutPrefix.length(); i++) {
                    char charAt = withoutPrefix.charAt(i);
                    // Spaces, hyphens and parentheses are removed, but a plus sign is kept in
                    // cleaned. digits is then taken from dc8.U0 applied to cleaned with +.
                    if (charAt != ' ' && charAt != '-' && charAt != '(' && charAt != ')') {
                        ((Appendable) builder).append(charAt);
                    }
                }
                String cleaned = builder.toString();
                String digits = StringsKt.removePrefix(cleaned, "+");
                boolean allDigits = false;
                if (digits.length() > 0) {
                    allDigits = true;
                    for (int i = 0; i < digits.length(); i++) {
                        if (!Character.isDigit(digits.charAt(i))) {
                            allDigits = false;
                            break;
                        }
                    }
                }
                // Eleven digits beginning with 7 or 8 take the PhoneNumber branch with dc8.D0(1,
                // digits), with or without a tel: prefix. Example: cleaned text 89123456789 has 11
                // digits and a leading 8.
                if (allDigits && digits.length() == 11 && (digits.charAt(0) == '7' || digits.charAt(0) == '8')) {
                    phoneValidationResult = new PhoneNumber(StringsKt.drop(digits, 1));
                } else if (hasTelPrefix && allDigits && digits.length() == 10) {
                    phoneValidationResult = new PhoneNumber(digits);
                } else if (hasTelPrefix && allDigits) {
                    phoneValidationResult = new PhoneNumber(cleaned);
                } else {
                    phoneValidationResult = new OtherInput(raw);
                }
            }
            // A PhoneNumber starts an oc4 lookup whose success callback is a p3 with the number,
            // isOrderSent and phoneFlowState. OtherInput starts a v14 with mode 2. Bit 128 gives
            // both a new e71(10) as the failure callback.
            if (phoneValidationResult != null) {
                if (phoneValidationResult instanceof PhoneNumber) {
                    String number = ((PhoneNumber) phoneValidationResult).digits;
                    launchIfIdle(onStateCallback, paymentError, error, setContent, enteredCode,
                            new oc4(task, orderId, restaurantId, number, null, 0),
                            new p3((Object) number, (Object) isOrderSent, (Object) phoneFlowState, 23), null, 128);
                    return;
                }
                if (phoneValidationResult instanceof OtherInput) {
                    launchIfIdle(onStateCallback, paymentError, error, setContent, enteredCode,
                            new v14(task, orderId, restaurantId, phoneValidationResult, null, 2), new px3(13), null, 128);
                    return;
                }
                f61.c();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Returns the flow to KEYPAD and clears isOrderSent and error to null. paymentError is set to
     * an empty string, not null.
     */
    public static final void resetPhoneState(fl5 phoneFlowState, fl5 isOrderSent, fl5 paymentError, fl5 error) {
        phoneFlowState.setValue(PhoneStep.KEYPAD);
        isOrderSent.setValue(null);
        paymentError.setValue("");
        error.setValue(null);
    }
    
    /**
     * Launches a pc4 with mode 0. isProcessing is the busy flag and phoneErrorText is cleared,
     * while failures go to a qk3 over phoneFlowState and errorMessage.
     */
    public static final void showCodeDialog(PlaybackDataSource task, long orderId, long restaurantId, fl5 phoneFlowState, fl5 errorMessage, CoroutineScope scope, fl5 isProcessing, fl5 phoneErrorText) {
        pc4 request = new pc4(task, orderId, restaurantId, null, 0);
        launchIfIdle(scope, isProcessing, phoneErrorText, errorMessage, phoneFlowState, request, null, new qk3(phoneFlowState, errorMessage, 5), 64);
    }
    
    /**
     * Launches a pc4 with mode 1. phoneInputTextFieldState is the busy flag and isOrderSent is
     * cleared, while failures go to a kc4 with mode 3 over phoneFlowState, setAgreementText,
     * setEmail and isOrderSent.
     */
    public static final void showOtpDialog(long restaurantId, long orderId, CoroutineScope scope, PlaybackDataSource paymentInteractor, fl5 phoneFlowState, fl5 setAgreementText, fl5 setEmail, fl5 isOrderSent, fl5 phoneInputTextFieldState, fl5 phoneFlowState2) {
        pc4 request = new pc4(paymentInteractor, restaurantId, orderId, null, 1);
        launchIfIdle(scope, phoneInputTextFieldState, isOrderSent, phoneFlowState2, setEmail, request, null, new kc4(phoneFlowState, setAgreementText, setEmail, isOrderSent, 3), 64);
    }
    
    /**
     * Keeps only the digit characters of the incoming text before storing it. Example: 12-34 56
     * yields 123456 before dc8.i1 is applied.
     */
    public static final void submitDigits(long restaurantId, long orderId, CoroutineScope scope, PlaybackDataSource paymentInteractor, fl5 otpCode, fl5 otpMaxDigits, fl5 setEmail, fl5 setAgreementText, String setAgreementChecked) {
        try {
            StringBuilder sb = new StringBuilder();
            int length = setAgreementChecked.length();
            for (int i = 0; i < length; i++) {
                char charAt = setAgreementChecked.charAt(i);
                if (Character.isDigit(charAt)) {
                    ((Appendable) sb).append(charAt);
                }
            }
            // otpCode holds the dc8.i1(6, ...) result, and a request starts only when the stored
            // value is exactly 6 characters long. Shorter input is just stored.
            otpCode.setValue(StringsKt.take(sb.toString(), 6));
            if (((String) otpCode.getValue()).length() == 6) {
                // Inside showErrorDialog, setEmail acts as the busy flag, setAgreementText is
                // cleared, and the stored code is sent as the final string.
                showErrorDialog(restaurantId, orderId, scope, paymentInteractor, otpMaxDigits, setEmail, setAgreementText, otpCode, (String) otpCode.getValue());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Returns vb8.b of the primitive's content when key holds a qd3. An absent key or a value of
     * any other type gives null.
     */
    public static final Boolean getBooleanProperty(kd3 options, String key) {
        Object rawValue = options.get(key);
        qd3 primitive;
        if (rawValue instanceof qd3) {
            primitive = (qd3) rawValue;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            m63 json = pc3.a;
            return vb8.b(primitive.a());
        }
        return null;
    }
    
    /**
     * Reads an integer option from a qd3 value. A gd3 value, a missing key or a non-primitive
     * value gives null.
     */
    public static final Integer getIntProperty(kd3 options, String key) {
        Object rawValue = options.get(key);
        qd3 primitive;
        if (rawValue instanceof qd3) {
            primitive = (qd3) rawValue;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            m63 json = pc3.a;
            String str;
            if (primitive instanceof gd3) {
                str = null;
            } else {
                str = primitive.a();
            }
            if (str != null) {
                // kc8.x0 with radix 10 is tried first. Only when it gives null does the code fall
                // back to jc8.k0.
                Integer intValue = kc8.x0(10, str);
                if (intValue != null) {
                    return intValue;
                }
                Double doubleValue = jc8.k0(str);
                if (doubleValue != null) {
                    // A double with a fractional part is rejected. Example: 5.0 becomes 5, while
                    // 5.5 yields null.
                    if (doubleValue.doubleValue() % 1.0 != 0.0) {
                        doubleValue = null;
                    }
                    if (doubleValue != null) {
                        // The (int) cast saturates, so a whole number beyond the int range becomes
                        // Integer.MAX_VALUE or Integer.MIN_VALUE. Example: 1e12 gives 2147483647.
                        return (int) doubleValue.doubleValue();
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * Keeps only the kd3 elements of an xb3 array, in order. An absent key or a value of another
     * type iterates r42.X instead.
     */
    public static final ArrayList getMapList(kd3 options, String key) {
        Object element = options.get(key);
        Iterable jsonArray;
        if (element instanceof xb3) {
            jsonArray = (xb3) element;
        } else {
            jsonArray = null;
        }
        Iterable arr = jsonArray == null ? r42.X : jsonArray;
        ArrayList allowedAccessors = new ArrayList<>();
        for (Object jsonElement : arr) {
            if (jsonElement instanceof kd3) {
                allowedAccessors.add(jsonElement);
            }
        }
        return allowedAccessors;
    }
    
    /**
     * Skips elements that are not qd3 and elements that are gd3. Every other primitive adds its
     * a() content, so the order of the array is kept.
     */
    public static final ArrayList getStringList(kd3 options, String key) {
        Object rawValue = options.get(key);
        Iterable jsonArray;
        if (rawValue instanceof xb3) {
            jsonArray = (xb3) rawValue;
        } else {
            jsonArray = null;
        }
        Iterable iterable = jsonArray == null ? r42.X : jsonArray;
        ArrayList allowedAccessors = new ArrayList<>();
        for (nc3 jsonElement : (Iterable<nc3>) iterable) {
            qd3 primitive;
            if (jsonElement instanceof qd3) {
                primitive = (qd3) jsonElement;
            } else {
                primitive = null;
            }
            String str;
            if (primitive != null) {
                m63 json = pc3.a;
                if (!(primitive instanceof gd3)) {
                    str = primitive.a();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if (str != null) {
                allowedAccessors.add(str);
            }
        }
        return allowedAccessors;
    }
    
    /**
     * Returns the content of a qd3 value that is not gd3. Null is returned for missing keys, other
     * types, and content for which dc8.N0 is true.
     */
    public static final String getNonBlankString(kd3 options, String key) {
        Object rawValue = options.get(key);
        qd3 primitive;
        if (rawValue instanceof qd3) {
            primitive = (qd3) rawValue;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            if (primitive instanceof gd3) {
                primitive = null;
            }
            if (primitive != null) {
                m63 json = pc3.a;
                String str;
                if (primitive instanceof gd3) {
                    str = null;
                } else {
                    str = primitive.a();
                }
                // The content is returned only when dc8.N0 reports false for it.
                if (str != null && !StringsKt.isBlank(str)) {
                    return str;
                }
            }
        }
        return null;
    }
    
    /**
     * Returns early when ao8.c(onlyServerType) is true, when receiverPackageName is empty, or when
     * xr.k.b(context) lists no activities.
     */
    public static final void queryRecipients(vk8 scope, Context context, boolean autoLaunchSingle, String receiverPackageName, long onlyServerType) {
        if (ao8.c(onlyServerType) || receiverPackageName.length() == 0) {
            return;
        }
        
        PackageManager packageManager = context.getPackageManager();
        List activities = (List) xr.k.b(context);
        
        if (activities.isEmpty()) {
            return;
        }
        
        // statusLogger and resultTarget are the same scope.a. What it receives is the jl8.b
        // marker, then one fl8 per activity in list order, then the marker again.
        qk5 statusLogger = scope.a;
        qk5 resultTarget = scope.a;
        jl8 stateCommitted = jl8.b;
        statusLogger.a(stateCommitted);
        
        int size = activities.size();
        for (int index = 0; index < size; index++) {
            ResolveInfo info = (ResolveInfo) activities.get(index);
            fj6 key = new fj6(index);
            String displayName = info.loadLabel(packageManager).toString();
            gj6 listener = new gj6(context, info, autoLaunchSingle, receiverPackageName, onlyServerType);
            resultTarget.a(new fl8(key, displayName, 0, listener));
        }
        
        resultTarget.a(stateCommitted);
    }
    
    /**
     * Visits every view that u83.z yields from an ac over v. For each view, e is called on every
     * entry in its pooling holder, from the last entry back to the first.
     */
    public static final void disposeTreeLifecycles(View v) {
        v.getClass();
        ix7 views = u83.z(new ac(v, null, 7));
        while (views.hasNext()) {
            // getPoolingContainerListener creates and attaches an empty holder to any visited view
            // that has none, so the walk also tags such views.
            ArrayList list = getPoolingContainerListener((View) views.next()).a;
            for (int index = ab.G(list); -1 < index; index--) {
                ((vc9) list.get(index)).a.e();
            }
        }
    }
    
    /**
     * Accepts 0 ≤ index < size; anything else goes to ca0.m with a message from w51.k. Example:
     * size 3 rejects index 3 and index -1.
     */
    public static final void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            ca0.m(w51.k("index: ", index, size, ", size: "));
        }
    }
    
    /**
     * Example message: count (-1) must be >= 0.
     */
    public static void requireNonNegative(long value, String propertyName) {
        if (value < 0) {
            throw new IllegalArgumentException(propertyName + " (" + value + ") must be >= 0");
        }
    }
    
    /**
     * Unlike checkIndex, index equal to size passes here. Example: size 3 accepts index 3 but
     * rejects index 4.
     */
    public static final void checkIndexInclusive(int index, int size) {
        if (index < 0 || index > size) {
            ca0.m(w51.k("index: ", index, size, ", size: "));
        }
    }
    
    /**
     * A start below 0 or an end above size goes to b19.h. A start greater than the end goes to
     * ca0.n, and a start equal to the end passes as an empty range.
     */
    public static final void checkRange(int startIndex, int endIndex, int size) {
        if (startIndex < 0 || endIndex > size) {
            b19.h(size, ob0.r(startIndex, endIndex, "fromIndex: ", ", toIndex: ", ", size: "));
        } else if (startIndex > endIndex) {
            ca0.n(w51.k("fromIndex: ", startIndex, endIndex, " > toIndex: "));
        }
    }
    
    /**
     * Throws ArithmeticException when the caller reports that the division was not exact.
     */
    public static void requireExactRounding(boolean isDivisionExact) {
        if (!isDivisionExact) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
    
    /**
     * Finds the l93 interval holding a global index and converts the index to one relative to that
     * interval's start a. Example: an interval starting at 10 and index 13 give local index 3.
     */
    public Object getItem(int index) {
        l93 interval = getItemProvider().f(index);
        int localIndex = index - interval.a;
        return interval.c.a().b(localIndex);
    }
    
    /**
     * Keys are looked up with the local index, the same way getItem looks up items.
     */
    public Object getKeyOrPlaceholder(int index) {
        l93 interval = getItemProvider().f(index);
        int localIndex = index - interval.a;
        Function1 key = interval.c.getKey();
        if (key != null) {
            Object itemKey = key.invoke(localIndex);
            if (itemKey != null) {
                return itemKey;
            }
        }
        // When the interval has no key function, or the function returns null, a kp1 built from
        // the global index is returned.
        return new kp1(index);
    }
    
    public abstract boolean matchesRequest(fs6 request);
    
    public abstract Object createContent();
    
    /**
     * Subclasses supply the provider that getItem and getKeyOrPlaceholder use to map a global
     * index onto an l93 interval.
     */
    public abstract qc getItemProvider();

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast never fails. The original exception object is
        // thrown unchanged, and a call to this method never returns normally.
        throw (T) thrown;
    }
}
