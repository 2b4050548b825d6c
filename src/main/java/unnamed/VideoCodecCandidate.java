/*
 * Scores one video format against SelectionParameters. The constructor reads the inherited format,
 * the configured limits and the formatSupport bit flags. From these it derives limit checks,
 * language and MIME preference indexes, security flags and a supportLevel of 0, 1 or 2.
 * isEquivalentTo groups candidates that share MIME type, security and default flags.
 * compareCandidates orders two candidates by a fixed chain of these fields.
 */
package unnamed;

import java.util.Objects;

public final class VideoCodecCandidate extends CandidateBase {
    public final SelectionParameters config;
    public final boolean ignoreMimeType;
    public final boolean meetsMaxLimits;
    public final boolean meetsMinLimits;
    public final boolean isFormatSupported;
    public final boolean hasHighFrameRate;
    public final int bitrate;
    public final int pixelCount;
    public final int preferredMimeIndex;
    public final int matchScore;
    public final int rankScore;
    public final boolean isSoftwareOnly;
    public final int mimeScore;
    public final int preferredIndex;
    public final int sessionScore;
    public final boolean isSecure;
    public final boolean requiresSecureDecoder;
    public final boolean hasDefaultFlag;
    public final String mimeType;
    public final int codecProfile;
    public final boolean hasDolbyVisionProfile;
    public final int supportLevel;

    public VideoCodecCandidate(int supportResult, FormatGroup group, int indexInGroup, SelectionParameters config, int formatSupport, String codecMimeType, int maxBitrate, boolean checkLimits) {
        super(supportResult, group, indexInGroup);
        this.config = config;
        ValueList allowedMime = config.preferredMimeTypes;
        ValueList allowedLanguages = config.preferredLanguages;
        // The value 24 adds bit 0x08 to 0x10. So when non-seamless adaptation is allowed, either
        // bit in formatSupport satisfies the last check for supportLevel 2.
        int requiredSupportMask = config.allowNonSeamlessAdaptiveness ? 24 : 16;
        this.ignoreMimeType = false;
        // A value of -1 means unknown and passes. When checkLimits is false, this is false.
        // Example: width 1920 with maxWidth 1280 fails.
        this.meetsMaxLimits = checkLimits && (this.format.width == -1 || this.format.width <= config.maxWidth)
                && (this.format.height == -1 || this.format.height <= config.maxHeight)
                && (this.format.frameRate == -1.0f || this.format.frameRate <= config.maxFrameRate)
                && (this.format.bitrate == -1 || this.format.bitrate <= config.maxBitrate);
        // All the lower bounds are 0, so any known non-negative value passes.
        this.meetsMinLimits = checkLimits && (this.format.width == -1 || this.format.width >= 0)
                && (this.format.height == -1 || this.format.height >= 0)
                && (this.format.frameRate == -1.0f || this.format.frameRate >= 0.0f)
                && (this.format.bitrate == -1 || this.format.bitrate >= 0);
        this.isFormatSupported = SupportFlags.isFormatSupported(formatSupport, false);
        // Example: 30 fps gives true, while an unknown rate of -1 gives false.
        this.hasHighFrameRate = this.format.frameRate != -1.0f && this.format.frameRate >= 10.0f;
        this.bitrate = this.format.bitrate;
        // Example: 1920 × 1080 gives 2073600; if either side is unknown, the result is -1.
        this.pixelCount = (this.format.width == -1 || this.format.height == -1) ? -1 : this.format.width * this.format.height;
        int bestLang = Integer.MAX_VALUE;
        int bestLangScore = 0;
        // Takes the first preferred language with a positive score. If none has one,
        // preferredMimeIndex stays Integer.MAX_VALUE and matchScore stays 0.
        for (int index = 0; index < allowedLanguages.size(); index++) {
            int langScore = FormatScoring.languageScore(this.format, (String) allowedLanguages.get(index), false);
            if (langScore > 0) {
                bestLang = index;
                bestLangScore = langScore;
                break;
            }
        }
        this.preferredMimeIndex = bestLang;
        this.matchScore = bestLangScore;
        FormatOrdering defaultOrdering = FormatScoring.formatOrdering;
        // Always evaluates to 0.
        this.rankScore = this.format.roleFlags != 0 && this.format.roleFlags == 0
                ? Integer.MAX_VALUE : Integer.bitCount(0);
        // True when roleFlags is 0 or has bit 1 set. For example, roleFlags 2 gives false.
        this.isSoftwareOnly = this.format.roleFlags == 0 || (this.format.roleFlags & 1) != 0;
        // The last argument is true when normalizeLanguage returns null for codecMimeType.
        this.mimeScore = FormatScoring.languageScore(this.format, codecMimeType, FormatScoring.normalizeLanguage(codecMimeType) == null);
        String primaryMimeType = this.format.sampleMimeType;
        // When the 0x180 bits of formatSupport equal 256, an alternative MIME type from
        // CodecMimeResolver replaces sampleMimeType if one exists.
        if ((formatSupport & 0x180) == 256) {
            String hdrMime = CodecMimeResolver.alternativeMimeType(this.format);
            if (hdrMime != null) {
                primaryMimeType = hdrMime;
            }
        }
        int bestMime = Integer.MAX_VALUE;
        // Takes the first exact match in preferredMimeTypes. A null MIME type or no match leaves
        // Integer.MAX_VALUE.
        for (int index = 0; index < allowedMime.size(); index++) {
            if (primaryMimeType != null && primaryMimeType.equals(allowedMime.get(index))) {
                bestMime = index;
                break;
            }
        }
        this.preferredIndex = bestMime;
        this.sessionScore = FormatScoring.preferenceIndex(this.format, config.preferenceOrder);
        // All three flags read formatSupport. A value of 128 or 256 in bits 0x180 marks the format
        // secure, only 128 requires a secure decoder, and bit 0x40 sets hasDefaultFlag. Example:
        // 0x1A4 masks to 0x180, so neither secure flag is set, and bit 0x40 is clear as well.
        this.isSecure = (formatSupport & 0x180) == 128 || (formatSupport & 0x180) == 256;
        this.requiresSecureDecoder = (formatSupport & 0x180) == 128;
        this.hasDefaultFlag = (formatSupport & 0x40) == 64;
        this.mimeType = primaryMimeType;
        int codecProfileValue = 0;
        if (this.mimeType != null) {
            // Listed MIME types map to ranks, with Dolby Vision highest at 5 and "video/hevc" at
            // 3. Null or unlisted types keep 0.
            switch (this.mimeType) {
                case "video/dolby-vision":
                    codecProfileValue = 5;
                    break;
                case "video/av01":
                    codecProfileValue = 4;
                    break;
                case "video/hevc":
                    codecProfileValue = 3;
                    break;
                case "video/avc":
                    codecProfileValue = 1;
                    break;
                case "":
                    codecProfileValue = 2;
                    break;
            }
        }
        this.codecProfile = codecProfileValue;
        boolean dvProfile = false;
        // Checked only when a secure decoder is required. A colorTransfer of 6 or 7 sets the flag,
        // and missing colorInfo leaves it false.
        if (this.requiresSecureDecoder) {
            VideoColorInfo colorInfo = this.format.colorInfo;
            if (colorInfo != null) {
                dvProfile = colorInfo.colorTransfer == 7 || colorInfo.colorTransfer == 6;
            } else {
                VideoColorInfo defaultColorInfo = VideoColorInfo.DEFAULT;
            }
        }
        this.hasDolbyVisionProfile = dvProfile;
        // Needs roleFlags bit 0x4000 clear, format support that allows for
        // exceedCapabilitiesIfNeeded, and either the upper limits met or exceedConstraintsIfNeeded
        // set.
        boolean isSupported = (this.format.roleFlags & 0x4000) == 0 && SupportFlags.isFormatSupported(formatSupport, config.exceedCapabilitiesIfNeeded)
                && (this.meetsMaxLimits || config.exceedConstraintsIfNeeded);
        int supportFlag;
        // Level 2 also needs plain format support, both limit checks, a known bitrate and a bit
        // from requiredSupportMask. Otherwise isSupported gives 1 or 0. Example: a supported
        // format with bitrate -1 gets 1.
        if (isSupported && SupportFlags.isFormatSupported(formatSupport, false) && this.meetsMinLimits && this.meetsMaxLimits && this.format.bitrate != -1
                && (formatSupport & requiredSupportMask) != 0) {
            supportFlag = 2;
        } else {
            supportFlag = isSupported ? 1 : 0;
        }
        this.supportLevel = supportFlag;
    }

    @Override
    public final int getSupportLevel() {
        return this.supportLevel;
    }

    @Override
    public final boolean isEquivalentTo(CandidateBase other) {
        // The cast requires other to be a VideoCodecCandidate. The constructor sets ignoreMimeType
        // to false, so the MIME types must match, with two nulls counting as equal.
        VideoCodecCandidate videoOther = (VideoCodecCandidate) other;
        if ((this.ignoreMimeType || Objects.equals(this.mimeType, videoOther.mimeType))
                && this.isSecure == videoOther.isSecure
                && this.hasDefaultFlag == videoOther.hasDefaultFlag) {
            return true;
        }
        return false;
    }

    public static int compareCandidates(VideoCodecCandidate leftCandidate, VideoCodecCandidate rightCandidate) {
        // Keys apply in this order: support, language index, match score, rank score, session
        // score, software-only, MIME score, frame rate, both limit checks, MIME index, security
        // and default flag. The three index keys use ReverseOrdering.
        ComparisonBuilder chain = ComparisonBuilder.ACTIVE.compareFalseFirst(
                leftCandidate.isFormatSupported, rightCandidate.isFormatSupported).compare(
                leftCandidate.preferredMimeIndex, rightCandidate.preferredMimeIndex, ReverseOrdering.INSTANCE).compareInts(
                leftCandidate.matchScore, rightCandidate.matchScore).compareInts(
                leftCandidate.rankScore, rightCandidate.rankScore).compare(
                leftCandidate.sessionScore, rightCandidate.sessionScore, ReverseOrdering.INSTANCE).compareFalseFirst(
                leftCandidate.isSoftwareOnly, rightCandidate.isSoftwareOnly).compareInts(
                leftCandidate.mimeScore, rightCandidate.mimeScore).compareFalseFirst(
                leftCandidate.hasHighFrameRate, rightCandidate.hasHighFrameRate).compareFalseFirst(
                leftCandidate.meetsMaxLimits, rightCandidate.meetsMaxLimits).compareFalseFirst(
                leftCandidate.meetsMinLimits, rightCandidate.meetsMinLimits).compare(
                leftCandidate.preferredIndex, rightCandidate.preferredIndex, ReverseOrdering.INSTANCE).compareFalseFirst(
                leftCandidate.isSecure, rightCandidate.isSecure).compareFalseFirst(
                leftCandidate.hasDefaultFlag, rightCandidate.hasDefaultFlag);
        return chain.result();
    }
}
