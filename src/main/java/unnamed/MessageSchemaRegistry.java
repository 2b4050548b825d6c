/*
 * Process-wide cache of protobuf message schemas keyed by message class. getSchema returns a
 * cached schema when one exists. Otherwise it builds one from the class's message info, choosing
 * among qf5 and pf5 variants by message family and flags, and stores it. putIfAbsent lets
 * concurrent callers agree on one instance per class.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class MessageSchemaRegistry {
    public static final MessageSchemaRegistry INSTANCE = new MessageSchemaRegistry();
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
    public final c6 schemaFactory = new c6(2);

    public final ps7 getSchema(Class<?> cls) {
        h93.a("messageType", cls);
        ConcurrentHashMap concurrentHashMap = this.schemaCache;
        ps7 schema = (ps7) concurrentHashMap.get(cls);
        if (schema != null) {
            return schema;
        }
        c6 factory = this.schemaFactory;
        Class messageBaseClass = qs7.a;
        // Rejects classes that are neither iq2 subtypes nor qs7.a subtypes. When qs7.a is null,
        // nothing is rejected here.
        if (!iq2.class.isAssignableFrom(cls) && qs7.a != null && !qs7.a.isAssignableFrom(cls)) {
            AudioEvent.throwInvalidArgument("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
            return null;
        }
        p57 messageInfo = ((e95) factory.Y).a(cls);
        // Bit 2 of messageInfo.d selects a qf5 built from messageInfo.a; all other classes go
        // through pf5.w.
        if ((messageInfo.d & 2) == 2) {
            if (iq2.class.isAssignableFrom(cls)) {
                schema = new qf5(qs7.c, ma2.a, messageInfo.a);
            } else {
                // Classes outside iq2 use qs7.b and ma2.b, and ma2.b must be set or an
                // invalid-state error is raised.
                u59 unknownFields = qs7.b;
                la2 extensions = ma2.b;
                if (extensions == null) {
                    AudioEvent.throwInvalidState("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                schema = new qf5(unknownFields, extensions, messageInfo.a);
            }
        } else if (iq2.class.isAssignableFrom(cls)) {
            // When messageInfo.a() has ordinal 1, no extension schema is passed.
            if (BuilderUtil.ordinalOf(messageInfo.a()) != 1) {
                schema = pf5.w(messageInfo, bq5.b, k15.b, qs7.c, ma2.a, r95.b);
            } else {
                schema = pf5.w(messageInfo, bq5.b, k15.b, qs7.c, (la2) null, r95.b);
            }
        } else if (BuilderUtil.ordinalOf(messageInfo.a()) != 1) {
            aq5 instanceSchema = bq5.a;
            i15 listSchema = k15.a;
            u59 unknownFields = qs7.b;
            la2 extensions = ma2.b;
            if (extensions == null) {
                AudioEvent.throwInvalidState("Protobuf runtime is not correctly loaded.");
                return null;
            }
            schema = pf5.w(messageInfo, instanceSchema, listSchema, unknownFields, extensions, r95.a);
        } else {
            schema = pf5.w(messageInfo, bq5.a, k15.a, qs7.b, (la2) null, r95.a);
        }
        // If two threads build a schema at once, the first one stored wins and the others return
        // it, discarding their own.
        ps7 existing = (ps7) concurrentHashMap.putIfAbsent(cls, schema);
        return existing != null ? existing : schema;
    }
}
