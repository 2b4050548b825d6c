package unnamed

import java.util.Locale

/**
 * The app's string table for the current language (resolveLanguage picks it; the view model
 * sets [current] at start). Callers name it AppStrings, LocalizedText or Localization.
 */
abstract class Localization(private val languageTag: String) {
    fun toLanguageTag(): String = languageTag
    abstract fun loadingTitle(): String
    abstract fun loadingSubtitle(): String
    abstract fun loadingMessage(): String
    abstract fun pairingTitle(): String
    abstract fun pairingPrompt(): String
    abstract fun requestCodeAction(): String
    abstract fun pairedTitle(): String
    abstract fun pairedSubtitle(): String
    abstract fun pairedAction(): String
    abstract fun lockedTitle(): String
    abstract fun lockedSubtitle(): String
    abstract fun errorTitle(): String
    abstract fun errorMessage(): String
    abstract fun retryLabel(): String
    abstract fun deviceSectionTitle(): String
    abstract fun deviceSectionNote(): String
    abstract fun deviceActionLabel(): String
    abstract fun sessionSectionNote(): String
    abstract fun sessionOptionsLabel(): String
    abstract fun sessionOptionsNote(): String
    abstract fun sessionActionLabel(): String
    abstract fun tipsQrLabel(): String
    abstract fun tipsQrNote(): String
    abstract fun noImageLabel(): String
    abstract fun screensaverTitle(): String
    abstract fun cartTitle(): String
    abstract fun cartActionLabel(): String
    abstract fun cartEmpty(): String
    abstract fun cartClear(): String
    abstract fun cartRemove(): String
    abstract fun cartTotal(): String
    abstract fun checkoutAction(): String
    abstract fun catalogChangedMessage(): String
    abstract fun issueMessage(): String
    abstract fun guestNamePrompt(): String
    abstract fun randomNameLabel(): String
    abstract fun skipLabel(): String
    abstract fun continueLabel(): String
    abstract fun fulfillmentTitle(): String
    abstract fun dineInLabel(): String
    abstract fun takeawayLabel(): String
    abstract fun orderTypeSubtitle(): String
    abstract fun tableNumberPrompt(): String
    abstract fun backLabel(): String
    abstract fun cancelLabel(): String
    abstract fun paymentPending(): String
    abstract fun payCounterLabel(): String
    abstract fun payCardLabel(): String
    abstract fun payQrLabel(): String
    abstract fun paymentSubtitle(): String
    abstract fun phoneLabel(): String
    abstract fun cardTapPrompt(): String
    abstract fun cardDeclined(): String
    abstract fun seeCashier(): String
    abstract fun checkTerminalLabel(): String
    abstract fun retryLimitMessage(): String
    abstract fun noRetryMessage(): String
    abstract fun retryMessage(): String
    abstract fun notChargedTitle(): String
    abstract fun cancelledByUserTitle(): String
    abstract fun failedTitle(): String
    abstract fun failedSubtitle(): String
    abstract fun terminalErrorTitle(): String
    abstract fun processingErrorTitle(): String
    abstract fun checkStatusSubtitle(): String
    abstract fun printingTitle(): String
    abstract fun defaultPrintHint(): String
    abstract fun registerSearchHint(): String
    abstract fun posIntegrationHint(): String
    abstract fun queueHint(): String
    abstract fun waitHint(): String
    abstract fun preparingTitle(): String
    abstract fun preparingSubtitle(): String
    abstract fun tapSubtitle(): String
    abstract fun processingTitle(): String
    abstract fun processingSubtitle(): String
    abstract fun processingHint(): String
    abstract fun qrScanPrompt(): String
    abstract fun paymentCancelled(): String
    abstract fun orderNumberLabel(): String
    abstract fun paidLabel(): String
    abstract fun cancelPaymentLabel(): String
    abstract fun continueOnPhoneLabel(): String
    abstract fun handoffWaiting(): String
    abstract fun handoffTransferred(): String
    abstract fun handoffClosed(): String
    abstract fun doneLabel(): String
    abstract fun phoneEntryTitle(): String
    abstract fun registrationTitle(): String
    abstract fun pendingRegistrationTitle(): String
    abstract fun backspaceDescription(): String
    abstract fun loyaltyCodeSent(phone: String): String
    abstract fun loyaltyCodeInvalid(): String
    abstract fun loyaltyCodeExpired(): String
    abstract fun loyaltyFailed(): String
    abstract fun loyaltyScanAction(): String
    abstract fun loyaltyScanTitle(): String
    abstract fun loyaltyUseCode(): String
    abstract fun loyaltySendCode(): String
    abstract fun loyaltyResendCode(): String
    abstract fun loyaltyConfirmCode(): String
    abstract fun loyaltyConsentText(phone: String): String
    abstract fun loyaltyAgree(): String
    abstract fun loyaltyRegisterPrompt(phone: String): String
    abstract fun loyaltyRegister(): String
    abstract fun loyaltyBalance(amount: String): String
    abstract fun loyaltyPayWithPoints(amount: String): String
    abstract fun loyaltyPointsApplied(amount: String): String
    abstract fun loyaltyAnotherPhone(): String
    abstract fun defaultStatusText(): String
    abstract fun flagNoticeText(): String
    abstract fun orderDoneText(): String
    abstract fun orderStatusText(status: KioskOrderStatus): String
    abstract fun backToMenuIn(seconds: Int): String
    // The mascot's bubble (MascotController) and its card's camera button (PhotoCardKt).
    abstract fun greetings(): List<String>
    abstract fun tapTexts(): List<String>
    abstract fun fallbackText(): String
    abstract fun welcomeText(): String
    abstract fun specialText(): String
    abstract fun takePhoto(): String
    // The receipt-photo capture (CaptureAnimations, ReceiptCountdownContent).
    abstract fun photoHeadline(): String
    abstract fun printPhoto(): String
    abstract fun printingPhoto(): String
    abstract fun shutter(): String
    abstract fun photoTimer(): String
    abstract fun retakePhoto(): String
    abstract fun photoPrinted(): String
    abstract fun cameraPermissionNeeded(): String
    abstract fun closeButton(): String
    abstract fun checkedDescription(): String
    abstract fun uncheckedDescription(): String
    abstract fun unavailableLabel(): String

    companion object {
        @JvmField var current: Localization = EnglishLocalization

    /**
     * Lowercases with Locale.ROOT so the device locale cannot change the letters; the Turkish
     * dotless i is one case this avoids. The language part is taken with substringBefore on '-'.
     * "ru" picks the Russian texts, while "en" and every other value fall back to English.
     */
    @JvmStatic
    fun resolveLanguage(tag: String): Localization {
      val normalized = tag.trim().toString().lowercase(Locale.ROOT)
      val language = normalized.substringBefore('-')
      return when (language) {
        "ru" -> RussianLocalization
        "en" -> EnglishLocalization
        else -> EnglishLocalization
      }
    }
    }
}

object EnglishLocalization : Localization("en") {
    override fun loadingTitle() = "Loading"
    override fun loadingSubtitle() = "Connecting to the server"
    override fun loadingMessage() = "Preparing the kiosk"
    override fun pairingTitle() = "Pair this kiosk"
    override fun pairingPrompt() = "Request a code and enter it in the admin panel"
    override fun requestCodeAction() = "Get code"
    override fun pairedTitle() = "Pairing code"
    override fun pairedSubtitle() = "Enter this code in the admin panel"
    override fun pairedAction() = "Check"
    override fun lockedTitle() = "Kiosk locked"
    override fun lockedSubtitle() = "Ordering is turned off in the admin panel"
    override fun errorTitle() = "Something went wrong"
    override fun errorMessage() = "The kiosk could not start"
    override fun retryLabel() = "Retry"
    override fun deviceSectionTitle() = "Device"
    override fun deviceSectionNote() = "This tablet and its connection"
    override fun deviceActionLabel() = "Device settings"
    override fun sessionSectionNote() = "The server session of this kiosk"
    override fun sessionOptionsLabel() = "Options"
    override fun sessionOptionsNote() = "Settings of the bound kiosk"
    override fun sessionActionLabel() = "Unpair"
    override fun tipsQrLabel() = "Tips QR"
    override fun tipsQrNote() = "Show the tips QR code after payment"
    override fun noImageLabel() = "No image"
    override fun screensaverTitle() = "Touch to order"
    override fun cartTitle() = "Your order"
    override fun cartActionLabel() = "Back to menu"
    override fun cartEmpty() = "The cart is empty"
    override fun cartClear() = "Clear cart"
    override fun cartRemove() = "Remove"
    override fun cartTotal() = "Total"
    override fun checkoutAction() = "Checkout"
    override fun catalogChangedMessage() = "The menu has changed: check this item"
    override fun issueMessage() = "This item cannot be ordered now"
    override fun guestNamePrompt() = "Your name for the order"
    override fun randomNameLabel() = "Random name"
    override fun skipLabel() = "Skip"
    override fun continueLabel() = "Continue"
    override fun fulfillmentTitle() = "Where will you eat?"
    override fun dineInLabel() = "Dine in"
    override fun takeawayLabel() = "Takeaway"
    override fun orderTypeSubtitle() = "Tap one to go on"
    override fun tableNumberPrompt() = "Your table number"
    override fun backLabel() = "Back"
    override fun cancelLabel() = "Cancel"
    override fun paymentPending() = "Payment"
    override fun payCounterLabel() = "Pay at the counter"
    override fun payCardLabel() = "Card"
    override fun payQrLabel() = "QR code"
    override fun paymentSubtitle() = "How would you like to pay?"
    override fun phoneLabel() = "On your phone"
    override fun cardTapPrompt() = "Tap your card on the terminal"
    override fun cardDeclined() = "The payment did not go through"
    override fun seeCashier() = "Please see the cashier"
    override fun checkTerminalLabel() = "Check the terminal"
    override fun retryLimitMessage() = "No more tries on the card here: please pay another way"
    override fun noRetryMessage() = "This payment cannot be tried again"
    override fun retryMessage() = "Try again, or choose another way to pay"
    override fun notChargedTitle() = "Your card was not charged"
    override fun cancelledByUserTitle() = "You cancelled the payment"
    override fun failedTitle() = "The payment failed"
    override fun failedSubtitle() = "Please see the cashier"
    override fun terminalErrorTitle() = "The terminal did not answer"
    override fun processingErrorTitle() = "The payment's outcome is not known"
    override fun checkStatusSubtitle() = "Staff will check the payment on the terminal"
    override fun printingTitle() = "Printing your receipt"
    override fun defaultPrintHint() = "Take your receipt from the printer"
    override fun registerSearchHint() = "Looking for the cash register"
    override fun posIntegrationHint() = "Sending the order to the kitchen"
    override fun queueHint() = "Your order is in the queue"
    override fun waitHint() = "Please wait"
    override fun preparingTitle() = "Paid"
    override fun preparingSubtitle() = "We are preparing your order"
    override fun tapSubtitle() = "Insert, tap or swipe your card"
    override fun processingTitle() = "Processing the payment"
    override fun processingSubtitle() = "Do not take the card away"
    override fun processingHint() = "This takes a few seconds"
    override fun qrScanPrompt() = "Scan the code to pay"
    override fun paymentCancelled() = "The payment was cancelled"
    override fun orderNumberLabel() = "Your order number"
    override fun paidLabel() = "Paid"
    override fun cancelPaymentLabel() = "Cancel payment"
    override fun continueOnPhoneLabel() = "Continue on phone"
    override fun handoffWaiting() = "Scan the code with your phone"
    override fun handoffTransferred() = "Your order continues on your phone"
    override fun handoffClosed() = "The code is no longer valid"
    override fun doneLabel() = "Done"
    override fun phoneEntryTitle() = "Your phone number for bonus points"
    override fun registrationTitle() = "Join the programme"
    override fun pendingRegistrationTitle() = "Confirm your phone"
    override fun backspaceDescription() = "Delete"
    override fun loyaltyCodeSent(phone: String) = "Code sent to $phone"
    override fun loyaltyCodeInvalid() = "Wrong code"
    override fun loyaltyCodeExpired() = "The code has expired"
    override fun loyaltyFailed() = "Loyalty is not available now"
    override fun loyaltyScanAction() = "Scan card"
    override fun loyaltyScanTitle() = "Scan your loyalty card or type its number"
    override fun loyaltyUseCode() = "Use card"
    override fun loyaltySendCode() = "Send code"
    override fun loyaltyResendCode() = "Send again"
    override fun loyaltyConfirmCode() = "Confirm"
    override fun loyaltyConsentText(phone: String) = "Join the loyalty programme with $phone? You agree to the programme rules."
    override fun loyaltyAgree() = "I agree"
    override fun loyaltyRegisterPrompt(phone: String) = "$phone is not in the programme yet. Register it?"
    override fun loyaltyRegister() = "Register"
    override fun loyaltyBalance(amount: String) = "Balance: $amount"
    override fun loyaltyPayWithPoints(amount: String) = "Pay $amount with points"
    override fun loyaltyPointsApplied(amount: String) = "$amount paid with points"
    override fun loyaltyAnotherPhone() = "Another phone"
    override fun defaultStatusText() = "Order placed"
    override fun flagNoticeText() = "Pay at the counter: show this number to the cashier"
    override fun orderDoneText() = "Follow your order on your phone"
    override fun orderStatusText(status: KioskOrderStatus) = when (status) {
        KioskOrderStatus.AWAITING_PAYMENT -> "Awaiting payment"
        KioskOrderStatus.PLACED -> "Order placed"
        KioskOrderStatus.ACCEPTED -> "Accepted"
        KioskOrderStatus.PREPARING -> "Preparing"
        KioskOrderStatus.READY -> "Ready"
        KioskOrderStatus.COMPLETED -> "Completed"
        KioskOrderStatus.CANCELED -> "Canceled"
    }
    override fun backToMenuIn(seconds: Int) = "Back to the menu in $seconds s"
    override fun greetings() = listOf("Hi! What would you like today?", "Tap a dish to see what is in it")
    override fun tapTexts() = listOf("That tickles!", "Have you tried our combos?", "I am hungry too")
    override fun fallbackText() = "Hi!"
    override fun welcomeText() = "I am back! Tap me again"
    override fun specialText() = "Shall we take a photo for your receipt?"
    override fun takePhoto() = "Take a photo"
    override fun photoHeadline() = "Smile! Your photo goes on the receipt"
    override fun printPhoto() = "Print"
    override fun printingPhoto() = "Printing…"
    override fun shutter() = "Shoot"
    override fun photoTimer() = "Timer 3 s"
    override fun retakePhoto() = "Retake"
    override fun photoPrinted() = "Printed — take your receipt"
    override fun cameraPermissionNeeded() = "The camera is not allowed on this kiosk"
    override fun closeButton() = "Close"
    override fun checkedDescription() = "Added"
    override fun uncheckedDescription() = "Add"
    override fun unavailableLabel() = "Unavailable"
}

object RussianLocalization : Localization("ru") {
    override fun loadingTitle() = "Загрузка"
    override fun loadingSubtitle() = "Подключение к серверу"
    override fun loadingMessage() = "Готовим киоск"
    override fun pairingTitle() = "Привязка киоска"
    override fun pairingPrompt() = "Получите код и введите его в панели администратора"
    override fun requestCodeAction() = "Получить код"
    override fun pairedTitle() = "Код привязки"
    override fun pairedSubtitle() = "Введите этот код в панели администратора"
    override fun pairedAction() = "Проверить"
    override fun lockedTitle() = "Киоск заблокирован"
    override fun lockedSubtitle() = "Заказы выключены в панели администратора"
    override fun errorTitle() = "Что-то пошло не так"
    override fun errorMessage() = "Киоск не запустился"
    override fun retryLabel() = "Повторить"
    override fun deviceSectionTitle() = "Устройство"
    override fun deviceSectionNote() = "Этот планшет и его подключение"
    override fun deviceActionLabel() = "Настройки устройств"
    override fun sessionSectionNote() = "Сессия киоска на сервере"
    override fun sessionOptionsLabel() = "Настройки"
    override fun sessionOptionsNote() = "Настройки привязанного киоска"
    override fun sessionActionLabel() = "Отвязать"
    override fun tipsQrLabel() = "QR для чаевых"
    override fun tipsQrNote() = "Показывать QR для чаевых после оплаты"
    override fun noImageLabel() = "Нет фото"
    override fun screensaverTitle() = "Коснитесь, чтобы заказать"
    override fun cartTitle() = "Ваш заказ"
    override fun cartActionLabel() = "Назад в меню"
    override fun cartEmpty() = "Корзина пуста"
    override fun cartClear() = "Очистить корзину"
    override fun cartRemove() = "Удалить"
    override fun cartTotal() = "Итого"
    override fun checkoutAction() = "Оформить"
    override fun catalogChangedMessage() = "Меню изменилось: проверьте позицию"
    override fun issueMessage() = "Эту позицию сейчас нельзя заказать"
    override fun guestNamePrompt() = "Имя для заказа"
    override fun randomNameLabel() = "Случайное имя"
    override fun skipLabel() = "Пропустить"
    override fun continueLabel() = "Далее"
    override fun fulfillmentTitle() = "Где вы будете есть?"
    override fun dineInLabel() = "В зале"
    override fun takeawayLabel() = "С собой"
    override fun orderTypeSubtitle() = "Нажмите, чтобы продолжить"
    override fun tableNumberPrompt() = "Номер вашего стола"
    override fun backLabel() = "Назад"
    override fun cancelLabel() = "Отмена"
    override fun paymentPending() = "Оплата"
    override fun payCounterLabel() = "Оплата на кассе"
    override fun payCardLabel() = "Картой"
    override fun payQrLabel() = "По QR-коду"
    override fun paymentSubtitle() = "Как вы будете платить?"
    override fun phoneLabel() = "На телефоне"
    override fun cardTapPrompt() = "Приложите карту к терминалу"
    override fun cardDeclined() = "Оплата не прошла"
    override fun seeCashier() = "Подойдите к кассиру"
    override fun checkTerminalLabel() = "Проверить терминал"
    override fun retryLimitMessage() = "Попытки оплаты картой закончились: оплатите другим способом"
    override fun noRetryMessage() = "Эту оплату нельзя повторить"
    override fun retryMessage() = "Попробуйте ещё раз или выберите другой способ оплаты"
    override fun notChargedTitle() = "Деньги не списаны"
    override fun cancelledByUserTitle() = "Вы отменили оплату"
    override fun failedTitle() = "Оплата не удалась"
    override fun failedSubtitle() = "Подойдите к кассиру"
    override fun terminalErrorTitle() = "Терминал не ответил"
    override fun processingErrorTitle() = "Результат оплаты неизвестен"
    override fun checkStatusSubtitle() = "Сотрудник проверит оплату на терминале"
    override fun printingTitle() = "Печатаем чек"
    override fun defaultPrintHint() = "Заберите чек из принтера"
    override fun registerSearchHint() = "Ищем кассу"
    override fun posIntegrationHint() = "Передаём заказ на кухню"
    override fun queueHint() = "Ваш заказ в очереди"
    override fun waitHint() = "Пожалуйста, подождите"
    override fun preparingTitle() = "Оплачено"
    override fun preparingSubtitle() = "Готовим ваш заказ"
    override fun tapSubtitle() = "Вставьте, приложите или проведите карту"
    override fun processingTitle() = "Обрабатываем оплату"
    override fun processingSubtitle() = "Не убирайте карту"
    override fun processingHint() = "Это займёт несколько секунд"
    override fun qrScanPrompt() = "Отсканируйте код для оплаты"
    override fun paymentCancelled() = "Оплата отменена"
    override fun orderNumberLabel() = "Номер вашего заказа"
    override fun paidLabel() = "Оплачено"
    override fun cancelPaymentLabel() = "Отменить оплату"
    override fun continueOnPhoneLabel() = "Продолжить на телефоне"
    override fun handoffWaiting() = "Отсканируйте код телефоном"
    override fun handoffTransferred() = "Заказ продолжается на вашем телефоне"
    override fun handoffClosed() = "Код больше не действует"
    override fun doneLabel() = "Готово"
    override fun phoneEntryTitle() = "Ваш телефон для бонусов"
    override fun registrationTitle() = "Вступление в программу"
    override fun pendingRegistrationTitle() = "Подтвердите телефон"
    override fun backspaceDescription() = "Стереть"
    override fun loyaltyCodeSent(phone: String) = "Код отправлен на $phone"
    override fun loyaltyCodeInvalid() = "Неверный код"
    override fun loyaltyCodeExpired() = "Срок кода истёк"
    override fun loyaltyFailed() = "Бонусная программа сейчас недоступна"
    override fun loyaltyScanAction() = "Карта"
    override fun loyaltyScanTitle() = "Отсканируйте карту лояльности или введите её номер"
    override fun loyaltyUseCode() = "Применить карту"
    override fun loyaltySendCode() = "Отправить код"
    override fun loyaltyResendCode() = "Отправить ещё раз"
    override fun loyaltyConfirmCode() = "Подтвердить"
    override fun loyaltyConsentText(phone: String) = "Вступить в программу лояльности с номером $phone? Вы соглашаетесь с правилами программы."
    override fun loyaltyAgree() = "Согласен"
    override fun loyaltyRegisterPrompt(phone: String) = "Номера $phone ещё нет в программе. Зарегистрировать?"
    override fun loyaltyRegister() = "Зарегистрировать"
    override fun loyaltyBalance(amount: String) = "Баланс: $amount"
    override fun loyaltyPayWithPoints(amount: String) = "Оплатить $amount баллами"
    override fun loyaltyPointsApplied(amount: String) = "$amount оплачено баллами"
    override fun loyaltyAnotherPhone() = "Другой телефон"
    override fun defaultStatusText() = "Заказ принят"
    override fun flagNoticeText() = "Оплата на кассе: покажите этот номер кассиру"
    override fun orderDoneText() = "Следите за заказом на телефоне"
    override fun orderStatusText(status: KioskOrderStatus) = when (status) {
        KioskOrderStatus.AWAITING_PAYMENT -> "Ожидает оплаты"
        KioskOrderStatus.PLACED -> "Заказ принят"
        KioskOrderStatus.ACCEPTED -> "Принят кухней"
        KioskOrderStatus.PREPARING -> "Готовится"
        KioskOrderStatus.READY -> "Готов"
        KioskOrderStatus.COMPLETED -> "Выдан"
        KioskOrderStatus.CANCELED -> "Отменён"
    }
    override fun backToMenuIn(seconds: Int) = "Возврат в меню через $seconds с"
    override fun greetings() = listOf("Привет! Что будете заказывать?", "Нажмите на блюдо, чтобы узнать состав")
    override fun tapTexts() = listOf("Щекотно!", "Вы пробовали наши комбо?", "Я тоже проголодался")
    override fun fallbackText() = "Привет!"
    override fun welcomeText() = "Я вернулся! Нажмите ещё раз"
    override fun specialText() = "Сделаем фото для чека?"
    override fun takePhoto() = "Сделать фото"
    override fun photoHeadline() = "Улыбнитесь! Фото будет на чеке"
    override fun printPhoto() = "Печать"
    override fun printingPhoto() = "Печатаем…"
    override fun shutter() = "Снять"
    override fun photoTimer() = "Таймер 3 с"
    override fun retakePhoto() = "Переснять"
    override fun photoPrinted() = "Готово — заберите чек"
    override fun cameraPermissionNeeded() = "Камера на этом киоске не разрешена"
    override fun closeButton() = "Закрыть"
    override fun checkedDescription() = "Добавлено"
    override fun uncheckedDescription() = "Добавить"
    override fun unavailableLabel() = "Нет в наличии"
}
