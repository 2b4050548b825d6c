/*
 * Acts as many small functions selected by caseIndex. Most cases read a field from AnalyticsConfig
 * or PostHogEvent, return a fixed value, or convert survey appearance enums to and from their
 * string values. Cases 3 to 5 and 9 repeat cases 11 to 13 and 21, and cases 7 and 8 repeat 15 and
 * 16, so either index gives the same result. An argument of the wrong type fails with a
 * ClassCastException at the cast.
 */
package unnamed;

import com.posthog.PostHogEvent;
import com.posthog.surveys.SurveyAppearancePosition;
import com.posthog.surveys.SurveyAppearanceWidgetType;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostHogFieldGetter implements Function1 {
    /**
     * Fixed per instance; any index above 28 takes the widget-type parsing branch.
     */
    public final int caseIndex;

    public PostHogFieldGetter(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseIndex) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Boolean.FALSE;
            case 3:
                return ((AnalyticsConfig) object).enabled;
            case 4:
                return ((AnalyticsConfig) object).debug;
            case 5:
                return ((AnalyticsConfig) object).host;
            case 6:
                return "snapshot";
            case 7:
                return ((PostHogEvent) object).isFatalExceptionEvent();
            case 8:
                return ((PostHogEvent) object).getUuid();
            case 9:
                return ((AnalyticsConfig) object).apiKey;
            case 10:
                return 50;
            case 11:
                return ((AnalyticsConfig) object).enabled;
            case 12:
                return ((AnalyticsConfig) object).debug;
            case 13:
                return ((AnalyticsConfig) object).host;
            case 14:
                // Builds a label such as "Event purchase" from the event name.
                return "Event " + ((PostHogEvent) object).getEvent();
            case 15:
                return ((PostHogEvent) object).isFatalExceptionEvent();
            case 16:
                return ((PostHogEvent) object).getUuid();
            case 17:
                return 20;
            case 18:
                return 1000;
            case 19:
                return 30;
            case 20:
                return "log";
            case 21:
                return ((AnalyticsConfig) object).apiKey;
            case 22: {
                RunState state = (RunState) object;
                // Unlike the getter cases, case 22 changes the RunState it is given, setting
                // stopRequested and clearing running.
                state.stopRequested = true;
                state.running = false;
                return Unit.INSTANCE;
            }
            case 23:
                return object;
            case 24:
                return Unit.INSTANCE;
            case 25:
                // forwards the value to every registered listener
                synchronized (TraceFactory.lock) {
                    // Holding TraceFactory.lock during the loop stops code that synchronizes on
                    // the same lock from changing the list mid-iteration; every listener runs
                    // while the lock is held.
                    List listeners = TraceFactory.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((Function1) listeners.get(i)).invoke(object);
                    }
                }
                return Unit.INSTANCE;
            case 26:
                return ((SurveyAppearancePosition) object).getValue();
            case 27:
                // Cases 26 and 27 are the two directions of one position conversion, and case 28
                // and the default are the same for widget types.
                return SurveyAppearancePosition.Companion.fromValue((String) object);
            case 28:
                return ((SurveyAppearanceWidgetType) object).getValue();
            default:
                return SurveyAppearanceWidgetType.Companion.fromValue((String) object);
        }
    }
}
