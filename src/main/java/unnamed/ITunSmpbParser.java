/*
 * Extracts encoder delay and padding from gapless metadata. parseGaplessTags scans the metadata
 * entries in two passes. The first pass takes u61 entries keyed iTunSMPB, and the second takes
 * ItunesFrame entries with the expected domain and name. Each candidate's text goes to parseSmpb,
 * and the first one that parses with a non-zero value sets both fields and ends the search. Until
 * then both fields stay at -1.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ITunSmpbParser {
    /**
     * A space, one eight-digit hex field, then two captured eight-digit hex fields; anything after
     * them is ignored.
     */
    public static final Pattern smpbPattern = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");

    /**
     * -1 means no value has been found yet.
     */
    public int encoderDelay = -1;
    public int encoderPadding = -1;

    public final boolean parseSmpb(String s) {
        Matcher matcher = smpbPattern.matcher(s);
        if (matcher.find()) {
            try {
                String delayGroup = matcher.group(1);
                String marker = u89.a;
                // Example: " 00000000 00000840 000001C0" gives a delay of 2112 and padding of 448.
                // A field above 7FFFFFFF does not fit in an int, throws NumberFormatException and
                // counts as no match.
                int parseInt = Integer.parseInt(delayGroup, 16);
                int parseInt2 = Integer.parseInt(matcher.group(2), 16);
                // If both values are zero, there is no data: the fields stay unchanged and false
                // is returned.
                if (parseInt > 0 || parseInt2 > 0) {
                    encoderDelay = parseInt;
                    encoderPadding = parseInt2;
                    return true;
                }
            } catch (NumberFormatException unused) {
            }
        }
        return false;
    }

    public final void parseGaplessTags(sf5 metadata) {
        u61 commentFrame;
        metadata.getClass();
        ListBuilder builder = t43.j();
        MetadataSink[] entries = metadata.a;
        int length = entries.length;

        int i = 0;
        while (true) {
            // Reset on each pass so that an entry of another type never keeps the previous match.
            commentFrame = null;
            if (i < length) {
                MetadataSink entry = entries[i];
                if (u61.class.isAssignableFrom(entry.getClass())) {
                    commentFrame = (u61) u61.class.cast(entry);
                }
                if (commentFrame != null && commentFrame.c.equals("iTunSMPB")) {
                    builder.add(commentFrame);
                }
                i++;
            } else {
                // u61 entries are tried in metadata order, and the first successful parse returns
                // at once.
                q43 listIterator = builder.build().listIterator(0);
                while (true) {
                    if (!listIterator.hasNext()) {
                        ListBuilder builder2 = t43.j();
                        int length2 = entries.length;
                        for (int i2 = 0; i2 < length2; i2++) {
                            MetadataSink entry2 = entries[i2];
                            if (!ItunesFrame.class.isAssignableFrom(entry2.getClass())) {
                                entry2 = null;
                            }
                            // Only entries that match both domain and name are kept, and they are
                            // tried only after every u61 entry has failed.
                            if (entry2 != null && ((ItunesFrame) entry2).domain.equals("com.apple.iTunes") && ((ItunesFrame) entry2).name.equals("iTunSMPB")) {
                                builder2.add(entry2);
                            }
                        }
                        for (Object obj : builder2.build()) {
                            if (parseSmpb(((ItunesFrame) obj).value)) {
                                return;
                            }
                        }
                        return;
                    } else if (parseSmpb(((u61) listIterator.next()).d)) {
                        return;
                    }
                }
            }
        }
    }
}
