/*
 * Single shared property reference that reads an Identified's int id and returns it boxed. The
 * owner class, property name and getter signature are passed on to PropertyReferenceBase.
 */
package unnamed;

public final class IdProperty extends PropertyReferenceBase {
    public static final IdProperty INSTANCE;

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((Identified) obj).id);
    }

    static {
        INSTANCE = new IdProperty(Identified.class, "id", "getId()I");
    }

    public IdProperty(Class cls, String str, String str2) {
        super(cls, str, str2);
    }
}
