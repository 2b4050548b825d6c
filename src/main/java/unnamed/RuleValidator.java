/*
 * Single function object whose behavior is chosen by ruleId. Some rules fill an argument builder
 * or change flag state and return Unit. Others test a value and return a Boolean, or transform a
 * number. Each cast throws ClassCastException on the wrong type, and each getClass() call rejects
 * null with NullPointerException.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RuleValidator implements Function1 {

    public final int ruleId;

    public RuleValidator(int ruleId) {
        this.ruleId = ruleId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.ruleId) {
            case 0: {
                ArgsBuilder argsBuilder = (ArgsBuilder) obj;
                argsBuilder.getClass();
                FieldOps.putValue(argsBuilder, "18+");
                return Unit.INSTANCE;
            }
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                FieldEntry value = (FieldEntry) entry.getValue();
                // An entry passes only if it is marked valid and carries no errors and no
                // warnings.
                return value.valid && value.errors.isEmpty() && value.warnings.isEmpty();
            }
            case 2: {
                FlagState flagState = (FlagState) obj;
                flagState.getClass();
                // Every FlagState rule sets dirty, so any state change is also recorded as
                // pending; rules 3 and 22 do the same thing.
                flagState.checked = false;
                flagState.dirty = true;
                return Unit.INSTANCE;
            }
            case 3: {
                FlagState flagState2 = (FlagState) obj;
                flagState2.getClass();
                flagState2.checked = true;
                flagState2.dirty = true;
                return Unit.INSTANCE;
            }
            case 4: {
                FlagState flagState3 = (FlagState) obj;
                flagState3.getClass();
                flagState3.indeterminate = true;
                flagState3.dirty = true;
                return Unit.INSTANCE;
            }
            case 5: {
                FlagState flagState4 = (FlagState) obj;
                flagState4.getClass();
                // Rule 5 only marks the state dirty and leaves checked and indeterminate as they
                // were.
                flagState4.dirty = true;
                return Unit.INSTANCE;
            }
            case 6: {
                FlagState flagState5 = (FlagState) obj;
                flagState5.getClass();
                flagState5.dirty = true;
                flagState5.indeterminate = false;
                return Unit.INSTANCE;
            }
            case 7: {
                ExpandState the = (ExpandState) obj;
                the.getClass();
                return Boolean.TRUE;
            }
            case 8:
                // Integer division truncates toward zero, so 7 gives -2 and -7 gives 2.
                int i = (Integer) obj;
                return -i / 3;
            case 9:
                int i2 = (Integer) obj;
                return -i2 / 3;
            case 10:
                SelectionState selectionState = (SelectionState) obj;
                return Unit.INSTANCE;
            case 11:
                float f = (Float) obj;
                // Scales the value by 0.35, so 100 gives 35.
                return f * 0.35F;
            case 12:
                ArgsBuilder argBuilder = (ArgsBuilder) obj;
                argBuilder.getClass();
                FieldKey key = FieldKeys.COMPANY_HERO;
                FieldDescriptor field = FieldOps.DESCRIPTORS[15];
                key.getClass();
                argBuilder.put(key, "kiosk.companyHero");
                return Unit.INSTANCE;
            case 13:
                ArgsBuilder agebuilder = (ArgsBuilder) obj;
                agebuilder.getClass();
                FieldOps.putValue(agebuilder, Resources.INSTANCE.ageRatingLabel());
                return Unit.INSTANCE;
            case 14:
                ArgsBuilder titleBuilder = (ArgsBuilder) obj;
                titleBuilder.getClass();
                FieldOps.putValue(titleBuilder, Resources.INSTANCE.getTitle());
                return Unit.INSTANCE;
            case 15:
                // Unboxing rejects a null Boolean; otherwise the same object is returned.
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                return bool;
            case 16:
                // This and the similar rules below return whether the value is non-null; each cast
                // still rejects an object of another type.
                return Boolean.valueOf(((ValueRef) obj) != null);
            case 17:
                return Boolean.valueOf(((ActiveOrder) obj) != null);
            case 18:
                return Boolean.valueOf(((ValueRef) obj) != null);
            case 19:
                ProfileItem profileItem = (ProfileItem) obj;
                profileItem.getClass();
                return profileItem.label;
            case 20:
                return Boolean.valueOf(((ActiveOrder) obj) != null);
            case 21:
                return Boolean.valueOf(((ActiveOrder) obj) != null);
            case 22:
                FlagState state = (FlagState) obj;
                state.getClass();
                state.checked = true;
                state.dirty = true;
                return Unit.INSTANCE;
            case 23:
                String str = (String) obj;
                str.getClass();
                // Rules 23 and 25 both log the string under the "engine" tag.
                RemoteLogger.logLine("engine", str);
                return Unit.INSTANCE;
            case 24:
                return Boolean.valueOf(((String) obj) != null);
            case 25:
                String str2 = (String) obj;
                str2.getClass();
                RemoteLogger.logLine("engine", str2);
                return Unit.INSTANCE;
            case 26:
                return Boolean.valueOf(((KioskCartAddResult) obj) != null);
            case 27:
                FlagState state2 = (FlagState) obj;
                state2.getClass();
                state2.dirty = true;
                state2.indeterminate = false;
                return Unit.INSTANCE;
            case 28:
                return Boolean.valueOf(((CartResult) obj) != null);
            // Any ruleId outside 0 to 28 falls back to a non-null check on a ValueRef.
            default:
                return Boolean.valueOf(((ValueRef) obj) != null);
        }
    }
}
