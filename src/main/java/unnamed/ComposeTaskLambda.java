/*
 * Case 7 of the R8-merged TaskLambda, moved here whole (see README "R8-merged bags") from its
 * invoke, create and invokeSuspend: Compose's text classification session for an edit text or a
 * text view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.io.IOException;
import java.util.regex.Pattern;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class ComposeTaskLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseId;
    public final Object captured;

    public ComposeTaskLambda(Object captured, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int i = caseId;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        switch (i) {
        case 7: return ((ComposeTaskLambda) create(scope, continuation)).invokeSuspend(unit);
        default: throw new IllegalStateException("Unexpected caseId " + i);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int i = caseId;
        Object captured1 = captured;
        switch (i) {
            case 7:
                return new ComposeTaskLambda((TextClassificationController) captured1, continuation, 7);
            default:
                throw new IllegalStateException("Unexpected caseId " + i);
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        switch (caseId) {
            case 7: {
                ResultKt.throwOnFailure(o);
                TextClassificationController controller = (TextClassificationController) captured;
                Context context = controller.context;
                ClassifierMode mode = controller.settings;
                TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);
                // Ordinal 0 maps to "edittext" and 1 to "textview". Any other mode is reported and
                // yields null, with no session created.
                int ordinal = mode.ordinal();
                String widgetType;
                if (ordinal == 0) widgetType = "edittext";
                else if (ordinal == 1) widgetType = "textview";
                else {
			            UnknownModeReporter.report();
			            return null;
			        }
                TextClassifier classifier = manager.createTextClassificationSession(new TextClassificationContext.Builder(context.getPackageName(), widgetType).build());
                // The session is kept on the controller as well as returned.
                controller.classifier = classifier;
                return classifier;
            }
            default:
                throw new IllegalStateException("Unexpected caseId " + caseId);
        }
    }
}
