/*
 * Maps an Observable scope to a result by one of three paths, picked again on every call. The mode
 * decides two things: whether the node comes from the scope's current or previous holder, and
 * whether the result is cast to Result or Result2. If direct is set, content runs with the stored
 * changed value. Otherwise the live value of flagState chooses between flaggedMapper and
 * defaultMapper, so toggling the flag changes the mapper on the next call without a new instance.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualResultMapper implements Function1 {
    /**
     * 0 selects current() and a Result; any other value selects previous() and a Result2.
     */
    public final int mode;
    /**
     * When true, content is used even if the flag is set.
     */
    public final boolean direct;
    public final Function2 content;
    public final int changed;
    public final FlagState flagState;
    public final Function1 flaggedMapper;
    public final Function1 defaultMapper;

    public DualResultMapper(boolean direct, Function2 content, int changed, FlagState flagState, Function1 flaggedMapper, Function1 defaultMapper, int mode) {
        this.mode = mode;
        this.direct = direct;
        this.content = content;
        this.changed = changed;
        this.flagState = flagState;
        this.flaggedMapper = flaggedMapper;
        this.defaultMapper = defaultMapper;
    }

    /**
     * obj must be an Observable whose selected holder contains a NodeList, or the casts throw
     * ClassCastException. The chosen mapper must also return the type cast for this mode.
     */
    @Override // unnamed.Logger
    public final Object invoke(Object obj) {
        int i = this.mode;
        Function1 defaultMapper = this.defaultMapper;
        Function1 flaggedMapper = this.flaggedMapper;
        FlagState flagState = this.flagState;
        int changed = this.changed;
        Function2 content = this.content;
        boolean z = this.direct;
        Observable scope = (Observable) obj;
        switch (i) {
            case 0: {
                NodeList nodes = (NodeList) ((NodeHolder) scope.current()).node;
                Result result;
                if (z) {
                    int counter = um5.b0;
                    for (Iterator iterator = tc3.z(nodes).iterator(); iterator.hasNext();) {
                        um5 node = (um5) iterator.next();
                    }
                    // scope is passed first and the stored changed value second, boxed.
                    result = (Result) content.invoke(scope, changed);
                } else if (((Boolean) flagState.state.getValue()).booleanValue()) {
                    int counter = um5.b0;
                    for (Iterator iterator = tc3.z(nodes).iterator(); iterator.hasNext();) {
                        um5 node = (um5) iterator.next();
                    }
                    result = (Result) flaggedMapper.invoke(scope);
                } else {
                    int counter = um5.b0;
                    for (Iterator iterator = tc3.z(nodes).iterator(); iterator.hasNext();) {
                        um5 node = (um5) iterator.next();
                    }
                    result = (Result) defaultMapper.invoke(scope);
                }
                return result;
            }
            default: {
                // Same decision order as case 0, applied to the previous holder, with the result
                // cast to Result2.
                NodeList nodes = (NodeList) ((NodeHolder) scope.previous()).node;
                Result2 result;
                if (z) {
                    int counter = um5.b0;
                    for (Iterator iterator = tc3.z(nodes).iterator(); iterator.hasNext();) {
                        um5 node = (um5) iterator.next();
                    }
                    result = (Result2) content.invoke(scope, changed);
                } else if (((Boolean) flagState.state.getValue()).booleanValue()) {
                    int counter = um5.b0;
                    for (Iterator iterator = tc3.z(nodes).iterator(); iterator.hasNext();) {
                        um5 node = (um5) iterator.next();
                    }
                    result = (Result2) flaggedMapper.invoke(scope);
                } else {
                    int counter = um5.b0;
                    for (Iterator iterator = tc3.z(nodes).iterator(); iterator.hasNext();) {
                        um5 node = (um5) iterator.next();
                    }
                    result = (Result2) defaultMapper.invoke(scope);
                }
                return result;
            }
        }
    }
}
