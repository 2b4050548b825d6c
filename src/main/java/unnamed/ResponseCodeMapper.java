/*
 * Turns a payment failure report into a CancelInfo holding a FailureReason and a ProcessorType.
 * The static block fills two lookup tables, one for two-character response codes and one for
 * three-character ones, which mapCodeToReason reads. createPaymentResult combines them with
 * keyword matching in mapMessageToReason and a switch on the processor name. Both mappers always
 * return a non-null reason, so the CancelInfo built always carries one.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import kotlin.text.StringsKt;

public abstract class ResponseCodeMapper {
    /**
     * Keyed by exact two-character strings such as "51".
     */
    public static final i95 twoDigitCodes;
    /**
     * Read only for three-character codes; misses fall back to the kc8.w0 test in mapCodeToReason.
     */
    public static final i95 threeDigitCodes;

    static {
        i95 map2 = new i95();
        map2.put("51", FailureReason.INSUFFICIENT_FUNDS);
        map2.put("55", FailureReason.WRONG_PIN);
        // Several codes share one reason, so one constant goes under more than one key.
        FailureReason failureReason = FailureReason.PIN_TRIES_EXCEEDED;
        map2.put("75", failureReason);
        map2.put("38", failureReason);
        FailureReason failureReason2 = FailureReason.CARD_EXPIRED;
        map2.put("54", failureReason2);
        map2.put("33", failureReason2);
        for (String str : (List<String>) ab.M(new String[]{"61", "65"})) {
            map2.put(str, FailureReason.LIMIT_EXCEEDED);
        }
        for (String str2 : (List<String>) ab.M(new String[]{"57", "58", "62"})) {
            map2.put(str2, FailureReason.CARD_NOT_SUPPORTED);
        }
        for (String str3 : (List<String>) ab.M(new String[]{"04", "07", "41", "43"})) {
            map2.put(str3, FailureReason.CARD_BLOCKED);
        }
        for (String str4 : (List<String>) ab.M(new String[]{"91", "96"})) {
            map2.put(str4, FailureReason.NO_BANK_LINK);
        }
        // Lookups use the object returned by b(), not the builder map.
        twoDigitCodes = map2.b();
        i95 map3 = new i95();
        map3.put("116", FailureReason.INSUFFICIENT_FUNDS);
        map3.put("117", FailureReason.WRONG_PIN);
        map3.put("106", FailureReason.PIN_TRIES_EXCEEDED);
        map3.put("101", FailureReason.CARD_EXPIRED);
        for (String str5 : (List<String>) ab.M(new String[]{"121", "123"})) {
            map3.put(str5, FailureReason.LIMIT_EXCEEDED);
        }
        for (String str6 : (List<String>) ab.M(new String[]{"104", "118", "119", "120"})) {
            map3.put(str6, FailureReason.CARD_NOT_SUPPORTED);
        }
        FailureReason failureReason3 = FailureReason.NO_BANK_LINK;
        map3.put("907", failureReason3);
        map3.put("911", failureReason3);
        threeDigitCodes = map3.b();
        op.s0(new Integer[]{4123, 4130, 4134, 4380, 4505});
        op.s0(new Integer[]{4509, 4511, 4512, 4191, 115});
        op.s0(new Integer[]{4119, 4400, 4503, 4504, 4508, 16, 2004, 4338, 12, 99});
    }

    /**
     * Arguments in order: a reason value for findByValue, text kept only for CancelInfo, the
     * response code, the message and the processor name.
     */
    public static CancelInfo createPaymentResult(String str, String str2, String str3, String str4, String str5) {
        FailureReason codeReason = null;
        ProcessorType processorType;
        FailureReason.Companion.getClass();
        // A non-null result here decides the reason; the code's mapping and the message are then
        // ignored.
        FailureReason failureReason = EnumValueLookup.findByValue(str);
        if (str3 != null) {
            String code;
            // The code is mapped only when dc8.N0 returns false for it; otherwise it counts as
            // absent.
            if (!StringsKt.isBlank(str3)) {
                code = str3;
            } else {
                code = null;
            }
            if (code != null) {
                codeReason = mapCodeToReason(code);
            }
        }
        Object companion = CancelInfo.Companion;
        // Explicit reason first, then the response code, then the message text
        if (failureReason == null) {
            if (codeReason == null) {
                failureReason = mapMessageToReason(str4 == null ? "" : str4);
            } else {
                failureReason = codeReason;
            }
        }

        // A missing processor name means BRIDGE, while a present but unrecognised one becomes
        // OTHER.
        if (str5 == null) {
            processorType = ProcessorType.BRIDGE;
        } else {
            ProcessorType.Companion.getClass();
            // Matching on the dc8.k1 result is exact and case-sensitive, so only the four
            // lowercase names pick a specific type.
            switch (StringsKt.trim(str5).toString()) {
                case "bridge":
                    processorType = ProcessorType.BRIDGE;
                    break;
                case "sber_upos":
                    processorType = ProcessorType.SBER_UPOS;
                    break;
                case "inpas":
                    processorType = ProcessorType.INPAS;
                    break;
                case "quick_resto":
                    processorType = ProcessorType.QUICK_RESTO;
                    break;
                default:
                    processorType = ProcessorType.OTHER;
                    break;
            }
        }
        // Nulls become "" so CancelInfo always gets non-null text; str3 is reset only after the
        // code lookup has used it.
        if (str2 == null) {
            str2 = "";
        }
        if (str3 == null) {
            str3 = "";
        }

        if (str4 == null) {
            str4 = "";
        }

        return new CancelInfo(failureReason, processorType, str2, str3, str4);
    }

    public static FailureReason mapMessageToReason(String str) {
        String lowerCase = str.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        // Checks run in order and the first hit wins, so a message matching several keywords gets
        // the earliest reason.
        if (StringsKt.contains(lowerCase, "\u043d\u0435\u0434\u043e\u0441\u0442\u0430\u0442\u043e\u0447\u043d\u043e", false) || StringsKt.contains(lowerCase, "insufficient", false)) {
            return FailureReason.INSUFFICIENT_FUNDS;
        }
        // Must stay ahead of the plain PIN check: "pin tries exceeded" gives PIN_TRIES_EXCEEDED
        // here, while "wrong pin" falls through to WRONG_PIN.
        if ((StringsKt.contains(lowerCase, "pin", false) || StringsKt.contains(lowerCase, "\u043f\u0438\u043d", false)) && (StringsKt.contains(lowerCase, "\u043f\u043e\u043f\u044b\u0442", false) || StringsKt.contains(lowerCase, "tries", false) || StringsKt.contains(lowerCase, "\u043f\u0440\u0435\u0432\u044b\u0448", false))) {
            return FailureReason.PIN_TRIES_EXCEEDED;
        }
        if (StringsKt.contains(lowerCase, "pin", false) || StringsKt.contains(lowerCase, "\u043f\u0438\u043d", false)) {
            return FailureReason.WRONG_PIN;
        }
        if (StringsKt.contains(lowerCase, "\u0441\u0440\u043e\u043a", false) || StringsKt.contains(lowerCase, "expired", false)) {
            return FailureReason.CARD_EXPIRED;
        }
        if (StringsKt.contains(lowerCase, "\u043b\u0438\u043c\u0438\u0442", false) || StringsKt.contains(lowerCase, "limit", false)) {
            return FailureReason.LIMIT_EXCEEDED;
        }
        if (StringsKt.contains(lowerCase, "\u0437\u0430\u0431\u043b\u043e\u043a", false) || StringsKt.contains(lowerCase, "blocked", false)) {
            return FailureReason.CARD_BLOCKED;
        }
        if (StringsKt.contains(lowerCase, "\u043d\u0435 \u043f\u0440\u0438\u043d\u0438\u043c\u0430", false) || StringsKt.contains(lowerCase, "not supported", false)) {
            return FailureReason.CARD_NOT_SUPPORTED;
        }
        if (StringsKt.contains(lowerCase, "\u043f\u0440\u043e\u0447\u0438\u0442\u0430\u0442\u044c", false) || StringsKt.contains(lowerCase, "read", false)) {
            return FailureReason.CARD_READ_ERROR;
        }
        if (StringsKt.contains(lowerCase, "\u0441\u0432\u0435\u0440\u043a", false) || StringsKt.contains(lowerCase, "settlement", false)) {
            return FailureReason.TERMINAL_NEEDS_SETTLEMENT;
        }
        if (StringsKt.contains(lowerCase, "\u0441\u0432\u044f\u0437", false) || StringsKt.contains(lowerCase, "link", false)) {
            return FailureReason.NO_BANK_LINK;
        }
        if (StringsKt.contains(lowerCase, "\u043f\u0440\u0435\u0440\u0432\u0430\u043d", false) || StringsKt.contains(lowerCase, "\u043e\u0442\u043c\u0435\u043d", false) || StringsKt.contains(lowerCase, "cancel", false)) {
            return FailureReason.CANCELLED_ON_TERMINAL;
        }
        if (StringsKt.contains(lowerCase, "\u0438\u0441\u0442\u0435\u043a\u043b\u043e", false) || StringsKt.contains(lowerCase, "timeout", false) || StringsKt.contains(lowerCase, "timed out", false)) {
            return FailureReason.TIMED_OUT;
        }
        // A message matching no test, an empty one included, gives OTHER.
        return (StringsKt.contains(lowerCase, "\u043e\u0442\u043a\u0430\u0437", false) || StringsKt.contains(lowerCase, "declin", false)) ? FailureReason.DECLINED_BY_BANK : FailureReason.OTHER;
    }

    public static FailureReason mapCodeToReason(String str) {
        // Every path returns a non-null reason; lengths with no case, 0 or 4 and more, give
        // DECLINED_BY_BANK.
        String trimmed = StringsKt.trim(str).toString();
        switch (trimmed.length()) {
            case 1:
                // One-digit codes are looked up with a leading zero
                return mapCodeToReason("0".concat(trimmed));
            case 2:
                FailureReason failureReason = (FailureReason) twoDigitCodes.get(trimmed);
                // An unknown two-character code counts as a bank decline rather than OTHER.
                return failureReason == null ? FailureReason.DECLINED_BY_BANK : failureReason;
            case 3:
                FailureReason failureReason2 = (FailureReason) threeDigitCodes.get(trimmed);
                if (failureReason2 != null) {
                    return failureReason2;
                }
                // For three-character misses, kc8.w0 with "2" chooses between CARD_BLOCKED and
                // DECLINED_BY_BANK.
                return kc8.w0(trimmed, "2", false) ? FailureReason.CARD_BLOCKED : FailureReason.DECLINED_BY_BANK;
            default:
                return FailureReason.DECLINED_BY_BANK;
        }
    }
}
