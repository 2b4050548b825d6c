/*
 * Label 0 of the R8-merged ResumableTask, moved here whole (see README "R8-merged bags"): PostHog's
 * push subscription send once an identity token is minted.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

/**
 * Holds up to three captured values; {@link #label} selects which of the bound actions
 * {@link #apply(Object)} runs with them.
 */
public final class PostHogPushSubscriptionSend<P, R> implements Function1<P, R> {
    /**
     * Picks the branch in apply. Values 0 through 12 have their own cases, and every other value
     * falls to the context-menu branch. The receipt constructor always sets 8.
     */
    public final int label;
    /**
     * The meaning of first, second and third depends entirely on label. Each branch casts them to
     * fixed types, so a wrong combination fails with a ClassCastException that apply rethrows as
     * is.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke(Object value) {
        // Wraps every branch so checked exceptions, such as the socket calls in branch 1, can
        // escape through sneakyThrow even though apply declares none.
        try {
            switch (label) {
                // Sends a push subscription once an identity token has been minted. Before
                // sending, it checks again that the registrar is still open and enabled, that the
                // stored subscription has the same token and app id, and that the distinctId has
                // not changed. Any mismatch only logs a message and returns.
                case 0:
                    {
                        PushRegistrar registrar = (PushRegistrar) first;
                        PushSubscription subscription = (PushSubscription) second;
                        String distinctId = (String) third;
                        String identityToken = (String) value;
                        try {
                            try {
                                if (registrar.closed || registrar.config.disabled) {
                                    return Unit.INSTANCE;
                                }
                                // A missing stored record counts as changed, so nothing is sent
                                // after the subscription has been cleared.
                                PushSubscription stored = registrar.currentSubscription();
                                if (stored == null || !Intrinsics.areEqual(stored.token(), subscription.token())
                                        || !Intrinsics.areEqual(stored.appId(), subscription.appId())) {
                                    registrar.config.logger.log("Push subscription send skipped: record changed during identity token mint.");
                                    return Unit.INSTANCE;
                                }
                                if (!registrar.identity.state.distinctId().equals(distinctId)) {
                                    registrar.config.logger.log("Push subscription send skipped: distinctId changed during identity token mint.");
                                    return Unit.INSTANCE;
                                }
                                String appId = subscription.appId();
                                List appIds = (List) registrar.allowedAppIds.get();
                                // Without a configured list every app id is accepted.
                                boolean configured = appIds == null || appIds.contains(appId);
                                if (!configured) {
                                    registrar.config.logger.log("Push subscription send skipped: app_id " + subscription.appId()
                                            + " is not configured for this project.");
                                    return Unit.INSTANCE;
                                }
                                PushApi api = registrar.api;
                                String token = subscription.token();
                                String provider = subscription.provider;
                                String targetAppId = subscription.appId();
                                // On success the failure count and retry time are reset, and
                                // lastSent becomes a copy of the subscription tied to this
                                // distinctId.
                                api.send("POST", distinctId, token, provider, targetAppId, identityToken);
                                registrar.config.logger.log("Push notification token registered successfully.");
                                registrar.failureCount = 0;
                                registrar.nextRetryAt = 0L;
                                PushSubscription saved = registrar.lastSent = PushSubscription.withDistinctId(subscription, distinctId);
                                // Writes the saved subscription as JSON into the subscription
                                // file, creating parent directories first. With no file
                                // configured, this step is skipped.
                                File file = (File) registrar.subscriptionFile.getValue();
                                if (file != null) {
                                    try {
                                        File parentFile = file.getParentFile();
                                        if (parentFile != null) {
                                            parentFile.mkdirs();
                                        }
                                        FileOutputStream stream = new FileOutputStream(file);
                                        try {
                                            JsonSupport support = registrar.config.serialization();
                                            Charset charset = CharsetDefaults.DEFAULT;
                                            OutputStreamWriter writer = new OutputStreamWriter(stream, charset);
                                            Writer buffered = new BufferedWriter(writer, 8192);
                                            support.json.write(saved, new SubscriptionTypeToken().type, buffered);
                                            buffered.flush();
                                        } catch (Throwable writeError) {
                                            // On a write error the stream is closed with that
                                            // error attached and the error is rethrown. The catch
                                            // just below then only logs it, so registration still
                                            // goes ahead.
                                            Helpers.closeWithCause(stream, writeError);
                                            throw writeError;
                                        }
                                        stream.close();
                                    } catch (Throwable persistError) {
                                        registrar.config.logger.log("Failed to persist push subscription: " + persistError + ".");
                                    }
                                }
                                // Reaches onRegistered only after the send succeeded. A failed
                                // persist does not stop it.
                                registrar.onRegistered(new PushRegistration(distinctId, subscription.token(), subscription.appId(),
                                        subscription.provider));
                            } catch (Throwable failure) {
                                registrar.onSendFailed(failure);
                            }
                        } finally {
                            // Runs on every path, including the early skip returns. The sending
                            // flag is cleared before sendNext, so the next queued send can start.
                            registrar.sending.set(false);
                            registrar.sendNext();
                        }
                        return Unit.INSTANCE;
                    }
                default:
                    throw new IllegalStateException("Unsupported label: " + label);
            }
        } catch (Throwable thrown) {
            // Every throwable passes through unchanged. The throw keyword only satisfies the
            // compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * General constructor, used for every label. Note that label comes last here but first in the
     * field order.
     */
    public PostHogPushSubscriptionSend(Object first, Object second, Object third, int label) {
        this.label = label;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no cast check happens and the original throwable
        // propagates untouched. The RuntimeException return type lets callers write throw in front
        // of the call.
        throw (T) thrown;
    }
}
