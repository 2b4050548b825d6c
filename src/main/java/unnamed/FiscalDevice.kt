/*
 * A fiscal register as the kiosk drives it: receipts, shift and reports, the fiscal storage's last
 * document and OFD queue, non-fiscal text and pictures. AtolDriver and ShtrihFrDriver drive a
 * register through its vendor library inside FiscalService; FiscalDriver hands each call to that
 * service. Operations a model cannot do fail with UnsupportedException.
 */
package unnamed

interface FiscalDevice {
    val name: String

    suspend fun sell(params: ReceiptSource): Document?

    suspend fun returnDocument(params: ReceiptSource): Document?

    suspend fun lastDocument(): FnDocument?

    suspend fun ofdState(): OfdQueueState?

    suspend fun ofdExchange(): OfdQueueState? = throw UnsupportedException("$name: обмен с ОФД через драйвер не поддерживается")

    suspend fun shiftInfo(): ShiftInfo?

    suspend fun openShift()

    suspend fun xReport()

    suspend fun zReport()

    suspend fun print(items: List<String>)

    suspend fun describe(): List<String>

    suspend fun pictureWidth(): Int = throw UnsupportedException("$name: печать картинок не поддерживается")

    suspend fun printPicture(picture: PictureParams): Unit = throw UnsupportedException("$name: печать картинок не поддерживается")
}
