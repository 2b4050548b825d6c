/*
 * The register's refusal of a sale as staff and the guest read it (PaymentProcessor.checkShift's and
 * startSale's reasons): split off the R8-merged KioskUtils.
 */
package unnamed;

public final class RegisterStatusText {
    /**
     * Maps a reason key to a Russian display text. register_not_found and register_unknown share
     * one text, and an unknown key is returned unchanged. A null reason throws
     * NullPointerException, because a switch on a String calls hashCode.
     */
    public static final String cashRegisterStatusMessage(String reason) {
        switch (reason) {
            case "register_mismatch":
                return "На порту другая касса";
            case "terminal_busy":
                return "Терминал занят";
            case "register_not_found":
            case "register_unknown":
                return "Касса не выбрана";
            case "register_silent":
                return "Касса не отвечает";
            case "shift_closed":
                return "Смена закрыта";
            case "shift_expired":
                return "Смена старше 24 часов";
            case "cashier_not_set":
                return "У киоска нет названия в кабинете: его печатаем кассиром";
            case "vat_not_set":
                return "Не указана ставка НДС";
            case "bridge_register_missing":
                return "Чек печатает касса через мост, а мост его пока не печатает";
            default:
                return reason;
        }
    }
}
