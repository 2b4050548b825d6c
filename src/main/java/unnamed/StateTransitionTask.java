/*
 * Runnable that performs one step of a Controller's connection lifecycle, chosen by the action
 * code. Codes 0 to 5 act on the controller directly. Codes 6, 7 and 8 submit code 0, code 3 or the
 * subscription step to controller.executor. Any other code starts a realtime subscription.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class StateTransitionTask implements Runnable {
    public final int action;
    public final Controller controller;

    public StateTransitionTask(Controller controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void run() {
        int i = this.action;
        Controller controller = this.controller;
        switch (i) {
            case 0:
                // Connects only while state is 2; in any other state the task does nothing.
                if (controller.state == 2) {
                    controller.connect();
                    break;
                }
                break;
            case 1:
                controller.statusText = "";
                break;
            case 2:
                // Starts afresh from any state except 2 or 3: it clears the retry count and sets
                // state 2 before connecting. getClass throws NullPointerException if listener is
                // null.
                if (controller.state != 3 && controller.state != 2) {
                    controller.retryCount = 0;
                    controller.state = 2;
                    controller.listener.getClass();
                    controller.connect();
                    break;
                }
                break;
            case 3:
                if (controller.state == 3) {
                    controller.notifyStatus(2, Boolean.TRUE);
                    break;
                }
                break;
            case 4:
                // Teardown: notifies, marks state 4 and disposes any subscription. The client's
                // dispatcher executor and connection pool are shut down only when the controller
                // owns the client.
                controller.notifyStatus(0, Boolean.FALSE);
                controller.state = 4;
                Disposable subscription = controller.subscription;
                if (subscription != null) {
                    subscription.dispose();
                }
                NetworkClient client = controller.client;
                if (client != null && controller.ownsClient) {
                    ((ThreadPoolExecutor) client.dispatcher.executorService()).shutdown();
                    controller.client.connectionPool.evictAll();
                }
                controller.scheduler.shutdownNow();
                controller.executor.shutdown();
                break;
            case 5:
                controller.notifyStatus(0, Boolean.FALSE);
                break;
            case 6:
                controller.executor.submit(new StateTransitionTask(controller, 0));
                break;
            case 7:
                controller.executor.submit(new StateTransitionTask(controller, 3));
                break;
            case 8:
                // The subscription step is queued only when a realtime holder is present, because
                // the default branch dereferences the holder without a check.
                if (controller.realtimeRef.value != null) {
                    controller.executor.submit(new StateTransitionTask(controller, 9));
                    break;
                }
                break;
            default:
                // Hands the current subscription to the callback and takes intervalMs from the
                // realtime settings as they stand at this moment.
                Disposable current = controller.subscription;
                RealtimeHolder holder = (RealtimeHolder) controller.realtimeRef.value;
                ControllerCallback callback = new ControllerCallback(controller, current, 2);
                holder.getClass();
                RealtimeClient realtimeClient = holder.client;
                ForwardingCallback forwarding = new ForwardingCallback(4, callback);
                long interval = ((RealtimeSettings) realtimeClient.settings.getValue()).intervalMs;
                Coroutines.launch(realtimeClient.scope, null, null, new SubscribeTask(realtimeClient, forwarding, interval, null, 6), 3);
                break;
        }
    }
}
