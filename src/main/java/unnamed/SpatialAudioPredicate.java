/*
 * Decides whether an audio format passes a spatialization-aware track filter. Everything passes
 * when config.B is off or capabilities.j is true, and so does any track with an unknown or
 * stereo-or-fewer channel count. A multichannel track passes only if it is one of the four listed
 * MIME types, or the platform Spatializer is available, enabled and can spatialize it. For the
 * four listed types, on API 32 and above with h present and h.X set, the same Spatializer check
 * applies instead.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.Spatializer;
import android.os.Build;

import java.util.Objects;

public final class SpatialAudioPredicate implements mg6 {

    public final xr1 capabilities;
    public final sr1 config;

    public SpatialAudioPredicate(xr1 capabilities, sr1 config) {
        this.capabilities = capabilities;
        this.config = config;
    }

    @Override
    public final boolean apply(Object obj) {
        pk2 format = (pk2) obj;
        xr1 selector = this.capabilities;
        if (this.config.B) {
            Boolean deviceFlag = selector.j;
            if (deviceFlag == null || !deviceFlag) {
                int channelCount = format.G;
                String mimeType = format.o;
                // A count of -1 means unknown, and such tracks skip to the final true, just like
                // mono and stereo.
                if (channelCount != -1 && channelCount > 2) {
                    if (mimeType != null) {
                        switch (mimeType) {
                            case "audio/eac3-joc":
                            case "audio/ac3":
                            case "audio/ac4":
                            case "audio/eac3":
                                // With API 32 or higher and h.X set, these types fall through to
                                // the Spatializer check below instead of passing outright.
                                if (Build.VERSION.SDK_INT >= 32) {
                                    nd2 holder = selector.h;
                                    if (holder != null && holder.X) {
                                        break;
                                    }
                                }
                                return true;
                            default:
                                break;
                        }
                    }
                    // Spatializer exists only from API 32, so below that level every multichannel
                    // track that reaches here is rejected.
                    if (Build.VERSION.SDK_INT >= 32) {
                        nd2 holder = selector.h;
                        if (holder != null && holder.X) {
                            Spatializer spatializer = (Spatializer) holder.Y;
                            if (spatializer != null && spatializer.isAvailable()) {
                                Spatializer spatializer1 = (Spatializer) selector.h.Y;
                                if (spatializer1 != null && spatializer1.isEnabled()) {
                                    nd2 currentHolder = selector.h;
                                    mr audioAttributes = selector.i;
                                    Spatializer spatializer2 = (Spatializer) currentHolder.Y;
                                    boolean canBeSpatialized;
                                    // Availability and enablement are checked again against the
                                    // same holder before the platform is queried.
                                    if (spatializer2 != null && currentHolder.X && spatializer2.isAvailable()) {
                                        Spatializer spatializer3 = (Spatializer) currentHolder.Y;
                                        if (spatializer3 != null && spatializer3.isEnabled()) {
                                            // Some counts are adjusted before a channel mask is
                                            // looked up. For example, an eac3-joc track that
                                            // reports 16 channels is checked as 12, an iamf track
                                            // with an unknown count as 6, and an ac4 track with 18
                                            // or 21 as 24.
                                            int count = format.G;
                                            if (Objects.equals(mimeType, "audio/eac3-joc")) {
                                                if (count == 16) {
                                                    count = 12;
                                                }
                                            } else if (Objects.equals(mimeType, "audio/iamf")) {
                                                if (count == -1) {
                                                    count = 6;
                                                }
                                            } else if (Objects.equals(mimeType, "audio/ac4") && (count == 18 || count == 21)) {
                                                count = 24;
                                            }
                                            int channelMask = u89.n(count);
                                            // When u89.n gives 0 there is no mask for the count,
                                            // and the track counts as not spatializable.
                                            if (channelMask != 0) {
                                                // Encoding 2 is the platform's 16-bit PCM constant.
                                                // The sample rate is set only when it is known.
                                                AudioFormat.Builder builder = new AudioFormat.Builder().setEncoding(2).setChannelMask(channelMask);
                                                int sampleRate = format.H;
                                                if (sampleRate != -1) {
                                                    builder.setSampleRate(sampleRate);
                                                }
                                                Spatializer spatializer4 = (Spatializer) currentHolder.Y;
                                                // getClass() throws NullPointerException here if the
                                                // holder's Spatializer is null.
                                                spatializer4.getClass();
                                                canBeSpatialized = spatializer4.canBeSpatialized(audioAttributes.a(), builder.build());
                                            } else {
                                                canBeSpatialized = false;
                                            }
                                        } else {
                                            canBeSpatialized = false;
                                        }
                                    } else {
                                        canBeSpatialized = false;
                                    }
                                    if (canBeSpatialized) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                    // A multichannel track with no Spatializer support is rejected.
                    return false;
                }
            }
        }
        return true;
    }
}
