/*
 * Callback whose kind, fixed by the constructor used, selects one of two actions. Kind 0 expands
 * the steps state and then reports the receipt photo opened on the session with the stored id and
 * the SETUP stage. Kind 1 compares the stored connection and revision with those on the analytics
 * object. On any difference it ends the current session with a reason, stores the new connection
 * and revision, and identifies the company again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetupOrUpdateTask implements Function0 {
    public final int kind;
    public final Object target;
    public final long time;
    public final Object payload;

    public SetupOrUpdateTask(KioskSession session, long tripId, MutableBooleanState stepsExpanded) {
        this.kind = 0;
        this.target = session;
        this.time = tripId;
        this.payload = stepsExpanded;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableBooleanState stepsExpanded = (MutableBooleanState) this.payload;
                // The steps state is expanded before the session is notified.
                stepsExpanded.setValue(Boolean.TRUE);
                ((KioskSession) this.target).onReceiptPhotoOpened(this.time, SessionStage.SETUP);
                return Unit.INSTANCE;
            }
            default: {
                KioskAnalytics analytics = (KioskAnalytics) this.payload;
                Connection connection = (Connection) this.target;

                // Example: the same connection with stored revision 5 against current 4 ends the
                // session with "rotation". A different connection gives "owner_changed" whatever
                // the revisions are.
                if (!ShapeClipKt.equalsSafe(connection, analytics.kiosk) || this.time != analytics.visitorRevision) {
                    analytics.endSession(!ShapeClipKt.equalsSafe(connection, analytics.kiosk) ? "owner_changed" : "rotation");
                    // Assigned after endSession, so endSession runs while analytics still holds
                    // the previous connection and revision.
                    analytics.kiosk = connection;
                    analytics.visitorRevision = this.time;
                    analytics.identifyCompany();
                }

                return Unit.INSTANCE;
            }
        }
    }

    public SetupOrUpdateTask(Connection selectedParticipant, KioskAnalytics analytics, long expensesPeriodRevision) {
        this.kind = 1;
        this.target = selectedParticipant;
        this.payload = analytics;
        this.time = expensesPeriodRevision;
    }
}
