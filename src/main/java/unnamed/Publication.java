/*
 * Message for one publication: data and previous data, delta and removed flags, offset, time,
 * score and version counters, channel, key and epoch strings, client info and a tags map. The
 * method d answers numbered requests for the field-name table, new instances, a builder, the
 * default instance or a lazily created parser. The static block builds the default instance that
 * getDefaultInstance and d return.
 */
package unnamed;

import java.util.Collections;

public final class Publication extends iq2 {

    /**
     * Field numbers here run from 4 to 16 but are declared out of numeric order, so it is the name
     * table in d, not this declaration order, that follows the numbers.
     */
    public static final int DATA_FIELD_NUMBER = 4;
    private c90 data_;

    public static final int DELTA_FIELD_NUMBER = 8;
    private boolean delta_;

    public static final int INFO_FIELD_NUMBER = 5;
    private ClientSessionInfo info_;

    public static final int OFFSET_FIELD_NUMBER = 6;
    private long offset_;

    public static final int TAGS_FIELD_NUMBER = 7;
    private p95 tags_;

    public static final int TIME_FIELD_NUMBER = 9;
    private long time_;

    public static final int CHANNEL_FIELD_NUMBER = 10;
    private String channel_;

    public static final int KEY_FIELD_NUMBER = 11;
    private String key_;

    public static final int REMOVED_FIELD_NUMBER = 12;
    private boolean removed_;

    public static final int SCORE_FIELD_NUMBER = 13;
    private long score_;

    public static final int EPOCH_FIELD_NUMBER = 14;
    private String epoch_;

    public static final int PREV_DATA_FIELD_NUMBER = 15;
    private c90 prevData_;

    public static final int VERSION_FIELD_NUMBER = 16;
    private long version_;

    private int bitField0_;

    private static final Publication DEFAULT_INSTANCE;
    private static volatile h16 PARSER;

    public static Publication getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object d(final int accessFlags) {
        switch (BuilderUtil.resolve(accessFlags)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // Names follow field numbers 4 through 16, with the tags map's default entry
                // placed right after tags_.
                Object[] objects = new Object[]
                    {"bitField0_", "data_", "info_", "offset_", "tags_", TagsEntryDefaults.DEFAULT_ENTRY,
                     "delta_", "time_", "channel_", "key_", "removed_", "score_", "epoch_",
                     "prevData_", "version_"};
                Publication msg = DEFAULT_INSTANCE;
                return new p57(msg, "", objects);
            }
            case 3:
                return new Publication();
            case 4:
                // The builder for this message is a PairingBaseScreen wrapping the default
                // instance.
                return new PairingBaseScreen(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking on the volatile PARSER, so racing threads end up
                // publishing only one parser.
                h16 p = PARSER;
                if (p == null) {
                    synchronized (Publication.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new hq2();
                            PARSER = p;
                        }
                    }
                }
                return p;
            }
            default:
                UnsupportedOperations.fail();
                return null;
        }
    }

    public final c90 getData() {
        return this.data_;
    }

    public final boolean isDelta() {
        return this.delta_;
    }

    public final ClientSessionInfo getInfo() {
        // An unset info reads as ClientSessionInfo's default instance instead of null.
        if (this.info_ == null) {
            return ClientSessionInfo.getDefaultInstance();
        }
        return this.info_;
    }

    public final long getOffset() {
        return this.offset_;
    }

    public final void freezeTags() {
        Collections.unmodifiableMap(this.tags_);
    }

    static {
        Publication msg = new Publication();
        DEFAULT_INSTANCE = msg;
        iq2.k(Publication.class, msg);
    }

    /**
     * tags starts as p95.Y, data and prevData share the same c90.Y object, and channel, key and
     * epoch are set to "".
     */
    public Publication() {
        p95 tags = p95.Y;
        this.tags_ = tags;
        c90 data = c90.Y;
        this.data_ = data;
        this.channel_ = "";
        this.key_ = "";
        this.epoch_ = "";
        this.prevData_ = data;
    }

}
