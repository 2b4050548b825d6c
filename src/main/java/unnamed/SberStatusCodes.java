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
import kotlin.text.StringsKt;

public abstract class SberStatusCodes {

    /**
     * Keyed by the boxed code; each value is a Pair2 whose first is a ResultKind and whose second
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
    public static Pair2 resultForCode(int code) {
        Pair2 entry = (Pair2) responseMessages.get(code);
        if (entry != null) {
            ResultKind kind = (ResultKind) entry.first;
            // Substitutes the code as decimal text for %d; templates without %d, including the
            // empty text of code 0, have nothing to substitute.
            String text = StringsKt.replace((String) entry.second, "%d", String.valueOf(code), false);
            return new Pair2(kind, text);
        }
        // Codes 4401..4499 that have no entry of their own are bank declines
        if (4401 <= code && code < 4500) {
            // For example, 4450 lands here, while 4400 and 4500 or above do not.
            return new Pair2(ResultKind.DECLINED, "Банк отказал в оплате");
        }
        // Anything else, such as 5000 or a negative code, becomes UNKNOWN with a message built
        // from the fixed prefix and the code, so callers still get readable text.
        String text = FormatUtils.concatNumber(code, "незнакомый код терминала Сбербанка ");
        return new Pair2(ResultKind.UNKNOWN, text);
    }

    static {
        // The array length must equal the number of entries filled below; the 29 codes stored are
        // all distinct.
        Pair2[] entries = new Pair2[29];
        Integer code0 = 0;
        // Code 0 is the only APPROVED entry, and its message is empty.
        Pair2 detail0 = new Pair2(ResultKind.APPROVED, "");
        Pair2 entry0 = new Pair2(code0, detail0);
        Integer code1 = 2000;
        ResultKind refused;
        // Locals such as refused, notSent and unknown capture a ResultKind once and are reused by
        // every entry in that group.
        Pair2 detail1 = new Pair2(refused = ResultKind.REFUSED, "Оплата прервана на терминале");
        Pair2 entry1 = new Pair2(code1, detail1);
        Integer code2 = 2002;
        Pair2 detail2 = new Pair2(refused, "Время на оплату истекло");
        Pair2 entry2 = new Pair2(code2, detail2);
        Integer code3 = 4100;
        Pair2 detail3 = new Pair2(refused, "Нет связи с банком");
        Pair2 entry3 = new Pair2(code3, detail3);
        Integer code4 = 4501;
        Pair2 detail4 = new Pair2(refused, "Терминал не смог прочитать карту");
        Pair2 entry4 = new Pair2(code4, detail4);
        Integer code5 = 4502;
        Pair2 detail5 = new Pair2(refused, "Эта карта здесь не принимается");
        Pair2 entry5 = new Pair2(code5, detail5);
        Integer code6 = 4506;
        Pair2 detail6 = new Pair2(refused, "Оплата не прошла, повторите");
        Pair2 entry6 = new Pair2(code6, detail6);
        Integer code7 = 4507;
        Pair2 detail7 = new Pair2(refused, "Этот QR-код не оплачивается картой");
        Pair2 entry7 = new Pair2(code7, detail7);
        Integer code8 = 4510;
        Pair2 detail8 = new Pair2(refused, "Оплата не прошла, повторите той же картой");
        Pair2 entry8 = new Pair2(code8, detail8);
        Integer code9 = 4123;
        ResultKind notSent;
        Pair2 detail9 = new Pair2(notSent = ResultKind.NOT_SENT, "терминалу Сбербанка нужна сверка итогов (код %d)");
        Pair2 entry9 = new Pair2(code9, detail9);
        Integer code10 = 4130;
        Pair2 detail10 = new Pair2(notSent, "память терминала Сбербанка заполнена, нужна сверка итогов (код %d)");
        Pair2 entry10 = new Pair2(code10, detail10);
        Integer code11 = 4134;
        Pair2 detail11 = new Pair2(notSent, "терминалу Сбербанка нужна сверка итогов (код %d)");
        Pair2 entry11 = new Pair2(code11, detail11);
        Integer code12 = 4380;
        Pair2 detail12 = new Pair2(notSent, "терминалу Сбербанка нужна сверка итогов (код %d)");
        Pair2 entry12 = new Pair2(code12, detail12);
        Integer code13 = 4505;
        Pair2 detail13 = new Pair2(notSent, "терминалу Сбербанка нужна сверка итогов (код %d)");
        Pair2 entry13 = new Pair2(code13, detail13);
        Integer code14 = 4509;
        Pair2 detail14 = new Pair2(notSent, "на терминале Сбербанка нет ключей KLK или они неверны (код %d) — нужен инженер банка");
        Pair2 entry14 = new Pair2(code14, detail14);
        Integer code15 = 4511;
        Pair2 detail15 = new Pair2(notSent, "на терминале Сбербанка нет ключей KLK или они неверны (код %d) — нужен инженер банка");
        Pair2 entry15 = new Pair2(code15, detail15);
        Integer code16 = 4512;
        Pair2 detail16 = new Pair2(notSent, "на терминале Сбербанка нет ключей KLK или они неверны (код %d) — нужен инженер банка");
        Pair2 entry16 = new Pair2(code16, detail16);
        Integer code17 = 4191;
        Pair2 detail17 = new Pair2(notSent, "терминал Сбербанка не принял номер отдела (код %d)");
        Pair2 entry17 = new Pair2(code17, detail17);
        Integer code18 = 115;
        Pair2 detail18 = new Pair2(notSent, "терминал Сбербанка занят другой программой (код %d)");
        Pair2 entry18 = new Pair2(code18, detail18);
        Integer code19 = 4119;
        ResultKind unknown;
        // UNKNOWN entries cover outcomes whose messages say the payment may still have gone
        // through, so such a result cannot be read as a refusal.
        Pair2 detail19 = new Pair2(unknown = ResultKind.UNKNOWN, "связь терминала Сбербанка с банком оборвалась или банк не ответил (код %d) — банк мог одобрить оплату");
        Pair2 entry19 = new Pair2(code19, detail19);
        Integer code20 = 4400;
        Pair2 detail20 = new Pair2(unknown, "карту вынули из терминала Сбербанка раньше времени (код %d) — банк мог одобрить оплату");
        Pair2 entry20 = new Pair2(code20, detail20);
        Integer code21 = 4503;
        Pair2 detail21 = new Pair2(unknown, "ожидание оплаты по QR прервано (код %d) — гость мог оплатить");
        Pair2 entry21 = new Pair2(code21, detail21);
        Integer code22 = 4504;
        Pair2 detail22 = new Pair2(unknown, "нет связи с банком при оплате по QR (код %d) — гость мог оплатить");
        Pair2 entry22 = new Pair2(code22, detail22);
        Integer code23 = 4508;
        Pair2 detail23 = new Pair2(unknown, "терминал Сбербанка неисправен (код %d) — оплата могла пройти");
        Pair2 entry23 = new Pair2(code23, detail23);
        Integer code24 = 16;
        Pair2 detail24 = new Pair2(unknown, "RequestID уже использован терминалом Сбербанка (код %d) — операцию нельзя повторять");
        Pair2 entry24 = new Pair2(code24, detail24);
        Integer code25 = 2004;
        Pair2 detail25 = new Pair2(unknown, "касса потеряла ответ терминала Сбербанка (код %d)");
        Pair2 entry25 = new Pair2(code25, detail25);
        Integer code26 = 4338;
        Pair2 detail26 = new Pair2(unknown, "касса потеряла ответ терминала Сбербанка (код %d)");
        Pair2 entry26 = new Pair2(code26, detail26);
        Integer code27 = 12;
        Pair2 detail27 = new Pair2(unknown, "касса потеряла ответ терминала Сбербанка (код %d)");
        Pair2 entry27 = new Pair2(code27, detail27);
        Integer code28 = 99;
        Pair2 detail28 = new Pair2(unknown, "касса потеряла ответ терминала Сбербанка (код %d)");
        Pair2 entry28 = new Pair2(code28, detail28);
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
        responseMessages = MapFactory.fromPairs(entries);
        // Reuses the boxed keys code9 to code13, so the set holds exactly the codes of entries 9
        // to 13.
        retryableCodes = SetFactory.fromArray(new Integer[]{code9, code10, code11, code12, code13});
    }
}
