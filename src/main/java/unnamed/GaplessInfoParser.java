/*
 * Reads encoder delay and padding from iTunSMPB metadata text. parseGaplessFrom first tries every
 * comment entry with that description, then every internal entry in the com.apple.iTunes domain
 * with that description, and stops at the first text that parseGaplessHeader accepts.
 * parseGaplessHeader is the only place the two fields change.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoParser {
    /**
     * A leading space and an 8-hex-digit word are skipped, and the next two 8-digit words are
     * delay and padding; e.g. " 00000000 00000210 000003C4" gives delay 528 and padding 964.
     */
    public static final Pattern GAPLESS_PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
    /**
     * Both fields stay -1 until a header with a nonzero delay or padding is parsed.
     */
    public int encoderDelay;
    public int encoderPadding;

    public GaplessInfoParser() {
        this.encoderDelay = -1;
        this.encoderPadding = -1;
    }

    public final boolean parseGaplessHeader(String str) {
        Matcher matcher = GAPLESS_PATTERN.matcher(str);
        // With the ^ anchor, find() only matches at the start of the string, and any text after
        // the third word is allowed.
        if (matcher.find()) {
            try {
                String delayHex = matcher.group(1);
                String platformDescription = PlatformInfo.DESCRIPTION;
                // Eight hex digits can exceed Integer.MAX_VALUE, e.g. "80000000", which makes
                // parseInt throw, so the header counts as not parsed.
                int delay = Integer.parseInt(delayHex, 16);
                int padding = Integer.parseInt(matcher.group(2), 16);
                // A header whose delay and padding are both zero is rejected and leaves the fields
                // unchanged.
                if (delay > 0 || padding > 0) {
                    this.encoderDelay = delay;
                    this.encoderPadding = padding;
                    return true;
                }
            } catch (NumberFormatException e) {
                // Malformed values leave the current delay and padding unchanged.
            }
        }
        return false;
    }

    public final void parseGaplessFrom(MetadataEntries metadata) {
        MetadataEntry commentEntry;
        metadata.getClass();
        ListBuilder commentBuilder = FrozenList.builder();
        for (MetadataEntry entry : metadata.entries) {
            // Entries are filtered by runtime type, so subclasses of CommentEntry also match.
            if (CommentEntry.class.isAssignableFrom(entry.getClass())) {
                commentEntry = (MetadataEntry) CommentEntry.class.cast(entry);
                if (!((CommentEntry) commentEntry).description.equals("iTunSMPB")) {
                    commentEntry = null;
                }
            } else {
                commentEntry = null;
            }
            if (commentEntry != null) {
                commentBuilder.add(commentEntry);
            }
        }
        FrozenListIterator commentIterator = commentBuilder.build().listIterator(0);
        while (commentIterator.hasNext()) {
            if (parseGaplessHeader(((CommentEntry) commentIterator.next()).text)) {
                return;
            }
        }
        ListBuilder internalBuilder = FrozenList.builder();
        for (MetadataEntry entry : metadata.entries) {
            if (InternalEntry.class.isAssignableFrom(entry.getClass())) {
                entry = (MetadataEntry) InternalEntry.class.cast(entry);
                InternalEntry internalEntry = (InternalEntry) entry;
                if (!internalEntry.domain.equals("com.apple.iTunes") || !internalEntry.description.equals("iTunSMPB")) {
                    entry = null;
                }
            } else {
                entry = null;
            }
            if (entry != null) {
                internalBuilder.add(entry);
            }
        }
        FrozenListIterator internalIterator = internalBuilder.build().listIterator(0);
        while (internalIterator.hasNext()) {
            if (parseGaplessHeader(((InternalEntry) internalIterator.next()).text)) {
                return;
            }
        }
    }
}
