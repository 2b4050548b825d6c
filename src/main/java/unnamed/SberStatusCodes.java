/*
 * Translates integer result codes from the payment terminal into a ResultKind and a user-facing
 * message. The static initializer builds responseMessages from (code, detail) pairs, each detail
 * being a (ResultKind, message template) pair, and builds retryableCodes from a subset of those
 * codes. Both are ready before resultForCode can run. resultForCode checks the table first, then a
 * decline range, and finally falls back to UNKNOWN, so it returns a result for every int.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public abstract class SberStatusCodes {

    /**
     * Keyed by the boxed code; each value is a Pair whose first is a ResultKind and whose second
     * is a message that may hold a %d placeholder for the code.
     */
    public static final Map responseMessages;

    /**
     * Holds 4123, 4130, 4134, 4380 and 4505, the NOT_SENT codes whose message asks for a totals
     * reconciliation; other NOT_SENT codes such as 4509 or 115 are not in it.
     */
    public static final Set retryableCodes;

    /**
     * Never returns null, and a table hit wins over the range check, so 4400, which has its own
     * UNKNOWN entry, is not treated as a decline; for example, 4123 yields NOT_SENT with 4123
     * written where the template has %d.
     */
    public static Pair<ResultKind, String> resultForCode(int code) {
        Pair entry = (Pair) responseMessages.get(code);
        if (entry != null) {
            ResultKind kind = (ResultKind) entry.getFirst();
            // Substitutes the code as decimal text for %d; templates without %d, including the
            // empty text of code 0, have nothing to substitute.
            String text = StringsKt.replace((String) entry.getSecond(), "%d", String.valueOf(code), false);
            return new Pair<>(kind, text);
        }
        // Codes 4401..4499 that have no entry of their own are bank declines
        if (4401 <= code && code < 4500) {
            // For example, 4450 lands here, while 4400 and 4500 or above do not.
            return new Pair<>(ResultKind.DECLINED, "Банк отказал в оплате");
        }
        // Anything else, such as 5000 or a negative code, becomes UNKNOWN with a message built
        // from the fixed prefix and the code, so callers still get readable text.
        String text = "незнакомый код терминала Сбербанка " + code;
        return new Pair<>(ResultKind.UNKNOWN, text);
    }

    static {
        // The array length must equal the number of entries filled below; the 29 codes stored are
        // all distinct.
        Pair[] entries = new Pair[29];
        Integer code0 = 0;
        // Code 0 is the only APPROVED entry, and its message is empty.
        Pair detail0 = new Pair(ResultKind.APPROVED, "");
        Pair entry0 = new Pair(code0, detail0);
        Integer code1 = 2000;
        ResultKind refused;
        // Locals such as refused, notSent and unknown capture a ResultKind once and are reused by
        // every entry in that group.
        Pair detail1 = new Pair(refused = ResultKind.REFUSED, "Оплата прервана на терминале");
        Pair entry1 = new Pair(code1, detail1);
        Integer code2 = 2002;
        Pair detail2 = new Pair(refused, "Время на оплату истекло");
        Pair entry2 = new Pair(code2, detail2);
        Integer code3 = 4100;
        Pair detail3 = new Pair(refused, "Нет связи с банком");
        Pair entry3 = new Pair(code3, detail3);
        Integer code4 = 4501;
        Pair detail4 = new Pair(refused, "Терминал не смог прочитать карту");
        Pair entry4 = new Pair(code4, detail4);
        Integer code5 = 4502;
        Pair detail5 = new Pair(refused, "Эта карта здесь не принимается");
        Pair entry5 = new Pair(code5, detail5);
        Integer code6 = 4506;
        Pair detail6 = new Pair(refused, "Оплата не прошла, повторите");
        Pair entry6 = new Pair(code6, detail6);
        Integer code7 = 4507;
        Pair detail7 = new Pair(refused, "Этот QR-код не оплачивается картой");
        Pair entry7 = new Pair(code7, detail7);
        Integer code8 = 4510;
        Pair detail8 = new Pair(refused, "Оплата не прошла, повторите той же картой");
        Pair entry8 = new Pair(code8, detail8);
        Integer code9 = 4123;
        ResultKind notSent;
        Pair detail9 = new Pair(notSent = ResultKind.NOT_SENT, "терминалу Сбербанка нужна сверка итогов (код %d)");
        Pair entry9 = new Pair(code9, detail9);
        Integer code10 = 4130;
        Pair detail10 = new Pair(notSent, "память терминала Сбербанка заполнена, нужна сверка итогов (код %d)");
        Pair entry10 = new Pair(code10, detail10);
        Integer code11 = 4134;
        Pair detail11 = new Pair(notSent, "терминалу Сбербанка нужна сверка итогов (код %d)");
        Pair entry11 = new Pair(code11, detail11);
        Integer code12 = 4380;
        Pair detail12 = new Pair(notSent, "терминалу Сбербанка нужна сверка итогов (код %d)");
        Pair entry12 = new Pair(code12, detail12);
        Integer code13 = 4505;
        Pair detail13 = new Pair(notSent, "терминалу Сбербанка нужна сверка итогов (код %d)");
        Pair entry13 = new Pair(code13, detail13);
        Integer code14 = 4509;
        Pair detail14 = new Pair(notSent, "на терминале Сбербанка нет ключей KLK или они неверны (код %d) — нужен инженер банка");
        Pair entry14 = new Pair(code14, detail14);
        Integer code15 = 4511;
        Pair detail15 = new Pair(notSent, "на терминале Сбербанка нет ключей KLK или они неверны (код %d) — нужен инженер банка");
        Pair entry15 = new Pair(code15, detail15);
        Integer code16 = 4512;
        Pair detail16 = new Pair(notSent, "на терминале Сбербанка нет ключей KLK или они неверны (код %d) — нужен инженер банка");
        Pair entry16 = new Pair(code16, detail16);
        Integer code17 = 4191;
        Pair detail17 = new Pair(notSent, "терминал Сбербанка не принял номер отдела (код %d)");
        Pair entry17 = new Pair(code17, detail17);
        Integer code18 = 115;
        Pair detail18 = new Pair(notSent, "терминал Сбербанка занят другой программой (код %d)");
        Pair entry18 = new Pair(code18, detail18);
        Integer code19 = 4119;
        ResultKind unknown;
        // UNKNOWN entries cover outcomes whose messages say the payment may still have gone
        // through, so such a result cannot be read as a refusal.
        Pair detail19 = new Pair(unknown = ResultKind.UNKNOWN, "связь терминала Сбербанка с банком оборвалась или банк не ответил (код %d) — банк мог одобрить оплату");
        Pair entry19 = new Pair(code19, detail19);
        Integer code20 = 4400;
        Pair detail20 = new Pair(unknown, "карту вынули из терминала Сбербанка раньше времени (код %d) — банк мог одобрить оплату");
        Pair entry20 = new Pair(code20, detail20);
        Integer code21 = 4503;
        Pair detail21 = new Pair(unknown, "ожидание оплаты по QR прервано (код %d) — гость мог оплатить");
        Pair entry21 = new Pair(code21, detail21);
        Integer code22 = 4504;
        Pair detail22 = new Pair(unknown, "нет связи с банком при оплате по QR (код %d) — гость мог оплатить");
        Pair entry22 = new Pair(code22, detail22);
        Integer code23 = 4508;
        Pair detail23 = new Pair(unknown, "терминал Сбербанка неисправен (код %d) — оплата могла пройти");
        Pair entry23 = new Pair(code23, detail23);
        Integer code24 = 16;
        Pair detail24 = new Pair(unknown, "RequestID уже использован терминалом Сбербанка (код %d) — операцию нельзя повторять");
        Pair entry24 = new Pair(code24, detail24);
        Integer code25 = 2004;
        Pair detail25 = new Pair(unknown, "касса потеряла ответ терминала Сбербанка (код %d)");
        Pair entry25 = new Pair(code25, detail25);
        Integer code26 = 4338;
        Pair detail26 = new Pair(unknown, "касса потеряла ответ терминала Сбербанка (код %d)");
        Pair entry26 = new Pair(code26, detail26);
        Integer code27 = 12;
        Pair detail27 = new Pair(unknown, "касса потеряла ответ терминала Сбербанка (код %d)");
        Pair entry27 = new Pair(code27, detail27);
        Integer code28 = 99;
        Pair detail28 = new Pair(unknown, "касса потеряла ответ терминала Сбербанка (код %d)");
        Pair entry28 = new Pair(code28, detail28);
        entries[0] = entry0;
        entries[1] = entry1;
        entries[2] = entry2;
        entries[3] = entry3;
        entries[4] = entry4;
        entries[5] = entry5;
        entries[6] = entry6;
        entries[7] = entry7;
        entries[8] = entry8;
        entries[9] = entry9;
        entries[10] = entry10;
        entries[11] = entry11;
        entries[12] = entry12;
        entries[13] = entry13;
        entries[14] = entry14;
        entries[15] = entry15;
        entries[16] = entry16;
        entries[17] = entry17;
        entries[18] = entry18;
        entries[19] = entry19;
        entries[20] = entry20;
        entries[21] = entry21;
        entries[22] = entry22;
        entries[23] = entry23;
        entries[24] = entry24;
        entries[25] = entry25;
        entries[26] = entry26;
        entries[27] = entry27;
        entries[28] = entry28;
        responseMessages = MapsKt.mapOf(entries);
        // Reuses the boxed keys code9 to code13, so the set holds exactly the codes of entries 9
        // to 13.
        retryableCodes = SetsKt.setOf(new Integer[]{code9, code10, code11, code12, code13});
    }
}
