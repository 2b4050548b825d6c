/*
 * Creates an empty EnumSet when kind is 0, or an empty EnumMap for any other kind, from a
 * reflected generic type whose first type argument names the enum class. For example, the type
 * EnumMap<Day, String> yields new EnumMap(Day.class), and the value type is never read.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionFactory implements kt4 {
    public final int kind;
    public final Type type;

    public EnumCollectionFactory(Type type, int kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object p() {
        Object result = null;
        switch(this.kind) {
            case 0: {
                Type setType = this.type;
                // A raw type such as plain EnumSet.class is not a ParameterizedType, so it goes
                // straight to the error call.
                if(setType instanceof ParameterizedType) {
                    Type[] typeArguments = ((ParameterizedType)setType).getActualTypeArguments();
                    Type elementType = typeArguments[0];
                    // A type variable or wildcard as the argument is not a Class, so generic code
                    // that only knows E also reaches the error call.
                    if(elementType instanceof Class) {
                        EnumSet enumSet = EnumSet.noneOf(((Class)elementType));
                        result = enumSet;
                    }
                    else {
                        os0.c("Invalid EnumSet type: ", setType);
                    }
                }
                else {
                    os0.c("Invalid EnumSet type: ", setType);
                }
                // result is assigned only on the successful path; if os0.c returns, null comes
                // back.
                return result;
            }
            default: {
                Type mapType = this.type;
                if(mapType instanceof ParameterizedType) {
                    Type keyType = ((ParameterizedType)mapType).getActualTypeArguments()[0];
                    if(keyType instanceof Class) {
                        result = new EnumMap(((Class)keyType));
                    }
                    else {
                        os0.c("Invalid EnumMap type: ", mapType);
                    }
                }
                else {
                    os0.c("Invalid EnumMap type: ", mapType);
                }
                return result;
            }
        }
    }
}
