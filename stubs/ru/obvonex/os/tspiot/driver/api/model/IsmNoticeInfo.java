/*
 * Stand-in for the PIOT SDK model ru.obvonex.os.tspiot.driver.api.model.IsmNoticeInfo (vendor SDK, not
 * served): the fields the app fills from its JSON.
 */
package ru.obvonex.os.tspiot.driver.api.model;

public class IsmNoticeInfo {
    public final String issueDate;
    public final String sendDate;
    public final int noticeId;
    public final String receiptId;

    public IsmNoticeInfo(String issueDate, String sendDate, int noticeId, String receiptId) {
        this.issueDate = issueDate;
        this.sendDate = sendDate;
        this.noticeId = noticeId;
        this.receiptId = receiptId;
    }
}
