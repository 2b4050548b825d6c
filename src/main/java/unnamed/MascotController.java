/*
 * Runs a tappable mascot. Compose state holds its visibility, the shown message and a speaking
 * flag, while computePose and computeExpression turn nanosecond clock readings into per-frame
 * drawing values. onTap drives it: it shows the mascot, steps through MascotReaction.CYCLE with
 * setPhase, and alternates tap texts with the special message when a photo action is set. Changes
 * to visibility and speaking launch MascotAnimation coroutines in the given scope, each with a
 * mode number. Only one message timer is tracked, in job; showMessage, resetMessage, hide and
 * dismiss cancel it before replacing or clearing it.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

public final class MascotController {

    public final CoroutineScope scope;
    /**
     * Source of every timestamp here, read in nanoseconds; differences are divided by 1E09 to get
     * seconds.
     */
    public final MonotonicClock clock;

    public final MutableState visibleState;

    public final MutableState messageState;

    public final MutableState activeState;

    public final Animatable squashAnim;
    public final Animatable scaleAnim;
    public final Animatable opacityAnim;
    /**
     * Latest message timer launched by showMessage, kept so that the next message or a hide can
     * cancel it.
     */
    public Job job;

    /**
     * Reset on show and hide; computePose measures its looping timeline from here.
     */
    public long startTime;
    /**
     * Set from visibility after show and hide, so it is true once hidden and selects the idle pose
     * instead of the lively one.
     */
    public boolean inactive;
    /**
     * Null until the first setPhase; while it is null, computeExpression returns
     * ExpressionFrame.NONE.
     */
    public MascotReaction phase;

    public long phaseStart;
    /**
     * Clock time when the current reaction runs out; onTap starts no new reaction before then.
     */
    public long phaseEnd;
    public int textIndex;
    /**
     * Position in MascotReaction.CYCLE, taken modulo the cycle's size so it wraps around.
     */
    public int phaseIndex;
    /**
     * Taps since the last show, special or speaking reset; with a photo action set, reaching 2
     * triggers the special.
     */
    public int cycleCount;

    public Function0 photoAction;
    /**
     * Last tap text returned; pickNextMessage excludes it so the same text never shows twice in a
     * row.
     */
    public String lastMessage;
    public Localization repository;


    /**
     * The common ease-in-out control points.
     */
    public static final CubicBezierEasing easeInOut = new CubicBezierEasing(0.42F, 0.0F, 0.58F, 1.0F);
    /**
     * Ease-in curve: slow start, full speed at the end.
     */
    public static final CubicBezierEasing easeIn = new CubicBezierEasing(0.42F, 0.0F, 1.0F, 1.0F);
    public long messageStart;
    public long lastTickTime;

    public MascotController(CoroutineScope scope) {
        this.scope = scope;
        this.clock = new MonotonicClock(0L);
        this.visibleState = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        // Starts on greeting 0, or on the fallback text when there are no greetings.
        this.messageState = SnapshotStateKt.mutableStateOf(pickMessage(0), SnapshotStateKt.structuralEqualityPolicy());
        this.activeState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        // The second argument is the visibility threshold: changes smaller than 0.01 count as
        // settled.
        this.squashAnim = AnimatableKt.Animatable(0.0F, 0.01F);
        this.scaleAnim = AnimatableKt.Animatable(1.0F, 0.01F);
        this.opacityAnim = AnimatableKt.Animatable(1.0F, 0.01F);
        this.messageStart = Long.MIN_VALUE;
        this.lastTickTime = Long.MIN_VALUE;
        this.repository = Localization.current;
    }

    /**
     * Wraps the index over the greetings, e.g. index 5 with 3 greetings returns position 2. The
     * index must not be negative, since % keeps the sign.
     */
    public static String pickMessage(int index) {
        List messages = Localization.current.greetings();
        if (messages.isEmpty()) {
            return Localization.current.fallbackText();
        } else {
            int position = index % messages.size();
            return (String) messages.get(position);
        }
    }

    /**
     * Computes 3t² − 2t³: 0 gives 0, 0.5 gives 0.5 and 1 gives 1, with zero slope at both ends.
     */
    public static final float smoothstep(float t) {
        return t * t * (3.0F - 2.0F * t);
    }

    public final void show(String greeting) {
        if (this.isVisible()) {
            return;
        }
        this.visibleState.setValue(Boolean.TRUE);
        this.startTime = this.clock.now();
        // Visibility was just set, so this is false here and selects the lively pose.
        this.inactive = !this.isVisible();
        // A greeting also plays the Here reaction and stays up for 4.5 s; without one, the timer
        // is cancelled and greeting textIndex is shown.
        if (greeting != null) {
            this.setPhase(MascotReaction.Here);
            this.showMessage(greeting, 4500L, null);
        } else {
            this.resetMessage();
        }

        // Modes 1 and 2 run as two separate coroutines, so both animations play at the same time.
        MascotAnimation animation = new MascotAnimation(this, null, 1);
        CoroutineScope scope = this.scope;
        Coroutines.launch(scope, null, null, animation, 3);
        Coroutines.launch(scope, null, null, new MascotAnimation(this, null, 2), 3);
    }

    public final void stopSpeaking() {
        if (!this.isSpeaking()) {
            return;
        }

        this.activeState.setValue(Boolean.FALSE);
        // Only the special text is replaced; any other message set in the meantime is left to its
        // own timer.
        if (Intrinsics.areEqual((String) this.messageState.getValue(), Localization.current.specialText())) {
            this.resetMessage();
        }

        MascotAnimation animation = new MascotAnimation(this, null, 3);
        Coroutines.launch(this.scope, null, null, animation, 3);
    }

    /**
     * The camera button: the special ends and the photo action (the host's photo capture) runs.
     */
    public final void photoTapped() {
        // stopSpeaking returns early when the mascot is not speaking, so the action still runs in
        // that case.
        Function0 action = this.photoAction;
        this.stopSpeaking();
        if (action != null) {
            action.invoke();
        }
    }

    public final boolean isSpeaking() {
        return (Boolean) this.activeState.getValue();
    }

    public final boolean isVisible() {
        return (Boolean) this.visibleState.getValue();
    }

    public final void dismiss() {
        if (!this.isVisible()) {
            return;
        }

        Job current = this.job;
        if (current != null) {
            current.cancel(null);
        }

        this.job = null;
        // Surprise starts before hide, so its expression plays while the hide animations run.
        this.setPhase(MascotReaction.Surprise);
        this.hide();
    }

    public final String pickNextMessage() {
        Iterable texts = Localization.current.tapTexts();
        ArrayList candidates = new ArrayList<>();

        // Skip the message that was shown last time
        for (Object text : texts) {
            // Example: with texts A and B and A shown last, only B remains.
            if (!Intrinsics.areEqual((String) text, this.lastMessage)) {
                candidates.add(text);
            }
        }

        Object picked;
        if (candidates.isEmpty()) {
            picked = null;
        } else {
            int size = candidates.size();
            picked = candidates.get(Random.Default.nextInt(size));
        }
        String message = (String) picked;
        // An empty list, or one holding only the last text, falls back to fallbackText, which is
        // then recorded as the last message.
        if (message == null) {
            message = Localization.current.fallbackText();
        }

        this.lastMessage = message;
        return message;
    }

    public final StrokeStyle computePose() {
        long elapsed = this.clock.now() - this.startTime;
        // Negative elapsed time is clamped to 0, and the timeline loops every 8 s.
        double second = (elapsed < 0L ? 0L : elapsed) / 1E09 % 8.0;
        if (this.inactive) {
            StrokeStyle pose = new StrokeStyle();
            pose.shadowThreshold = 0.6F;
            pose.shadowSoftness = -0.55F;
            // Three 0.18 s blinks per 8 s loop. Opacity follows |cos|: 1.0 at the start of a blink
            // and 0.35 at its middle, since cos(π/2) is 0.
            double[] blinkTimes = {1.5, 5.4, 5.7};
            for (int index = 0; index < 3; index++) {
                double blinkStart = blinkTimes[index];
                if (second >= blinkStart && second < blinkStart + 0.18) {
                    pose.opacity = (float) (Math.abs(Math.cos((second - blinkStart) / 0.18 * Math.PI)) * 0.65 + 0.35);
                }
            }
            return pose;
        }

        StrokeStyle pose = new StrokeStyle();
        // The lively pose repeats every 4 s, e.g. second 5.3 acts like second 1.3.
        double mod = second % 4.0;
        double hop;
        // A hop arches over the first 0.6 s and peaks at 1 at 0.3 s.
        if (mod < 0.6) {
            hop = Math.sin(mod / 0.6 * Math.PI);
        } else {
            hop = 0.0;
        }
        double angle = second * 2.0 * Math.PI;
        // sin(π·second) gives a 2 s breathing wave, scaled to ±0.012.
        double wave = Math.sin(angle / 2.0);
        double breath = 0.012 * wave;
        pose.left = (float) (-hop * 0.12 - breath);
        double land;
        // The landing squash spans 0.55 to 0.85 s, overlapping the end of the hop, and peaks at
        // 0.7 s.
        if (mod > 0.55 && mod < 0.85) {
            land = Math.sin((mod - 0.55) / 0.3 * Math.PI);
        } else {
            land = 0.0;
        }
        // At 0.3 s the hop is 1 and the landing 0, so scaleY is 1.05 plus breath and scaleX is
        // 0.97 minus the wave term.
        pose.scaleY = (float) (0.05 * hop + 1.0 - 0.08 * land + breath);
        pose.scaleX = (float) (land * 0.07 + (1.0 - hop * 0.03) - wave * 0.008);
        double slowAngle = angle / 8.0;
        // Slow sway with an 8 s period and an amplitude of 3.
        pose.top = (float) (Math.sin(slowAngle) * 3.0);
        // Talking window from 0.25 to 1.55 s; during it, bottom follows |sin| at 3.2 sine cycles
        // per second.
        boolean talking = mod > 0.25 && mod < 1.55;
        pose.bottom = talking ? (float) Math.abs(Math.sin((mod - 0.25) * 2.0 * Math.PI * 3.2)) : 0.0F;
        // right stays at 1 through talking, then falls linearly to reach 0 at 1.8 s; before 0.25 s
        // the clamp holds it at 1.
        pose.right = talking ? 1.0F : (float) Math.min(1.0, Math.max(0.0, 1.0 - (mod - 1.55) * 4.0));
        // A brief pulse up to 1.07 during the first 0.35 s.
        pose.alpha = mod < 0.35 ? (float) (Math.sin(mod / 0.35 * Math.PI) * 0.07 + 1.0) : 1.0F;
        if (talking) {
            pose.shadowThreshold = 0.1F;
            pose.shadowSoftness = 0.25F;
        } else {
            pose.shadowThreshold = (float) (Math.sin(slowAngle) * 0.9);
            pose.shadowSoftness = (float) (Math.cos(angle / 4.0) * 0.45);
        }

        // The 1.7 s shift puts blinks at 2.3–2.44 s and 6.3–6.44 s of the 8 s timeline, with
        // opacity dipping to 0 midway.
        double blinkTime = (second + 1.7) % 4.0;
        pose.opacity = blinkTime < 0.14 ? (float) Math.abs(Math.cos(blinkTime / 0.14 * Math.PI)) : 1.0F;
        return pose;
    }

    public final void setPhase(MascotReaction newPhase) {
        this.phase = newPhase;
        MonotonicClock clock = this.clock;
        this.phaseStart = clock.now();
        // Duration is in seconds, e.g. 1.2 sets the end 1.2E9 ns after now.
        this.phaseEnd = clock.now() + (long) (newPhase.duration * 1E09);
    }

    public final ExpressionFrame computeExpression() {
        MascotReaction current = this.phase;
        if (current != null) {
            // Seconds into the reaction; at or past its duration, the frame falls back to NONE.
            double elapsed = (this.clock.now() - this.phaseStart) / 1E09;
            if (!(elapsed >= current.duration)) {
                ExpressionFrame e = new ExpressionFrame();
                // Branches follow the enum's declaration order, so reordering MascotReaction
                // changes which motion each reaction gets.
                switch (current.ordinal()) {
                    case 0: {
                        float fade;
                        // Effects hold fully for 0.6 s, then fade to zero by 1.25 s.
                        if (elapsed <= 0.6) {
                            fade = 1.0F;
                        } else {
                            fade = (float) Math.max(0.0, 1.0 - (elapsed - 0.6) / 0.65);
                        }
                        e.scale = 0.22F * fade + 1.0F;
                        e.glow = 1.8F * fade;
                        e.baseAlpha = 1.0F - fade;
                        e.effectAlpha = fade;
                        e.tiltX = -0.1F * fade;
                        e.tiltY = fade * -1.1F;
                        // A 0.08 s squeeze, then a jump reaching offsetY −0.3 at 0.26 s, then a
                        // wobble at 4.5 cycles per second damped by e^(−4.2t).
                        if (elapsed < 0.08) {
                            float squeeze = (float) Math.sin(elapsed / 0.08 * Math.PI / 2.0);
                            e.scaleY = 1.0F - 0.1F * squeeze;
                            e.scaleX = squeeze * 0.08F + 1.0F;
                        } else if (elapsed < 0.44) {
                            float jump = (float) Math.sin((elapsed - 0.08) / 0.36 * Math.PI);
                            e.offsetY = -0.3F * jump;
                            e.scaleY = jump * 0.08F + 1.0F;
                            e.scaleX = 1.0F - jump * 0.05F;
                        } else {
                            double wobble = elapsed - 0.44;
                            double damping = Math.exp(-4.2 * wobble);
                            double elastic = Math.sin(2.0 * wobble * Math.PI * 4.5);
                            // The squash eases out over the first 0.18 s of the wobble.
                            float squash = (float) Math.max(0.0, 1.0 - wobble / 0.18);
                            e.scaleY = 1.0F - 0.1F * squash;
                            e.scaleX = squash * 0.09F + 1.0F;
                            e.rotation = (float) (0.16 * elastic * damping);
                            e.offsetX = (float) (elastic * 0.035 * damping);
                        }
                        // The shadow moves only once the body is raised by more than 0.12, e.g.
                        // offsetY −0.3 gives −0.18.
                        e.shadowOffset = Math.min(0.0F, e.offsetY + 0.12F);
                        return e;
                    }
                    case 1: {
                        float spring = MascotCurves.spring(elapsed);
                        e.scaleX = 0.38F * spring + 1.0F;
                        e.scaleY = 1.0F - 0.42F * spring;
                        e.scale = Math.max(0.0F, spring) * 0.08F + 1.0F;
                        e.glow = MascotCurves.decay(elapsed, 1.1) * 1.2F;
                        return e;
                    }
                    case 2: {
                        float spring = MascotCurves.spring(elapsed);
                        e.scaleX = 1.0F - 0.24F * spring;
                        e.scaleY = 0.4F * spring + 1.0F;
                        // Only positive spring values lift and enlarge; negative overshoot is
                        // clamped to 0.
                        e.offsetY = Math.max(0.0F, spring) * -0.06F;
                        e.scale = Math.max(0.0F, spring) * 0.12F + 1.0F;
                        e.glow = MascotCurves.decay(elapsed, 1.1) * 1.5F;
                        e.baseAlpha = 1.0F - MascotCurves.decay(elapsed, 0.8);
                        e.effectAlpha = MascotCurves.decay(elapsed, 0.8);
                        return e;
                    }
                    case 3: {
                        double progress = elapsed / 0.8;
                        // E.g. 0.2 s gives progress 0.25, eased to 0.125 of a turn; 0.6 s gives
                        // 0.75, eased to 0.875. Rotation is in radians.
                        double clamped = Math.min(1.0, progress);
                        // Ease-in-out over one full turn
                        e.rotation = (float) ((clamped < 0.5 ? 2.0 * clamped * clamped : 1.0 - Math.pow(-2.0 * clamped + 2.0, 2.0) / 2.0)
                                * 2.0 * Math.PI);
                        // The lift arcs to −0.26 at 0.4 s and returns to 0 at 0.8 s.
                        e.offsetY = (float) (Math.sin(Math.min(1.0, progress) * Math.PI) * -0.26);
                        e.shadowOffset = Math.min(0.0F, e.offsetY + 0.12F);
                        float fade;
                        // Effects fade linearly between 0.5 s and 1.0 s.
                        if (elapsed <= 0.5) {
                            fade = 1.0F;
                        } else {
                            fade = (float) Math.max(0.0, 1.0 - (elapsed - 0.5) / 0.5);
                        }
                        e.scale = 0.15F * fade + 1.0F;
                        e.baseAlpha = 1.0F - fade;
                        e.effectAlpha = fade;
                        return e;
                    }
                    case 4: {
                        float spring = MascotCurves.spring(elapsed);
                        e.scaleY = e.scaleX = 0.26F * spring + 1.0F;
                        e.scale = Math.max(0.0F, spring) * 0.22F + 1.0F;
                        e.glow = MascotCurves.decay(elapsed, 1.1) * 1.6F;
                        return e;
                    }
                    case 5: {
                        // Shakes at 4 cycles per second, decaying as e^(−3.2t).
                        double damping = Math.exp(-3.2 * elapsed);
                        double shake = Math.sin(2.0 * elapsed * Math.PI * 4.0);
                        e.rotation = (float) (0.22 * shake * damping);
                        e.offsetX = (float) (0.05 * shake * damping);
                        e.tiltX = (float) (shake * -0.8 * damping);
                        e.glow = elapsed <= 0.5 ? 1.0F : (float) Math.max(0.0, 1.0 - (elapsed - 0.5) / 0.5);
                        return e;
                    }
                    case 6:
                        // |sin(2πt)| makes two small bounces in the first second, then the mascot
                        // rests.
                        e.offsetY = elapsed < 1.0 ? (float) (Math.abs(Math.sin(2.0 * elapsed * Math.PI)) * -0.14) : 0.0F;
                        e.scale = MascotCurves.decay(elapsed, 1.1) * 0.12F + 1.0F;
                        e.glow = MascotCurves.decay(elapsed, 1.1) * 1.4F;
                        e.shadowOffset = Math.min(0.0F, e.offsetY + 0.12F);
                        return e;
                    default:
                        // Reached for any ordinal above 6.
                        throw new NoWhenBranchMatchedException();
                }
            }
        }
        return ExpressionFrame.NONE;
    }

    public final void resetMessage() {
        Job current = this.job;
        if (current != null) {
            current.cancel(null);
        }

        this.job = null;
        // Shows greeting textIndex once any running message timer has been cancelled.
        String message = pickMessage(this.textIndex);
        this.messageState.setValue(message);
    }

    public final void showMessage(String text, long durationMs, Function0 onDone) {
        this.messageState.setValue(text);
        // The text shows at once; the old timer is cancelled only afterwards, so that only the new
        // timer is tracked in job.
        this.messageStart = this.clock.now();
        Job current = this.job;
        if (current != null) {
            current.cancel(null);
        }

        // The timer gets the duration in milliseconds and the optional onDone callback.
        MascotMessageTimer worker = new MascotMessageTimer(durationMs, this, onDone, null, 5);
        this.job = Coroutines.launch(this.scope, null, null, worker, 3);
    }

    public final void hide() {
        if (!this.isVisible()) {
            return;
        }

        this.visibleState.setValue(false);
        Job current = this.job;
        if (current != null) {
            current.cancel(null);
        }

        this.job = null;
        // Speaking ends through stopSpeaking, so the special text is replaced and its animation
        // runs.
        if (this.isSpeaking()) {
            this.stopSpeaking();
        }

        this.startTime = this.clock.now();
        // Visibility was just cleared, so this becomes true and computePose switches to the idle
        // pose.
        this.inactive = !this.isVisible();
        // Modes 4 and 5 run as two coroutines.
        MascotAnimation animation = new MascotAnimation(this, null, 4);
        CoroutineScope scope = this.scope;
        Coroutines.launch(scope, null, null, animation, 3);
        Coroutines.launch(scope, null, null, new MascotAnimation(this, null, 5), 3);
    }

    /**
     * Runs only with a photo action, while visible and not already speaking. The special text
     * stays up for 8 s.
     */
    public final void showSpecial() {
        if (photoAction == null) {
            return;
        }

        if (!this.isVisible()) {
            return;
        }

        if (this.isSpeaking()) {
            return;
        }

        this.activeState.setValue(true);
        String special = Localization.current.specialText();

        // stopSpeaking is passed as the onDone callback of the 8 s timer.
        this.showMessage(special, 8000L, () -> { stopSpeaking(); return Unit.INSTANCE; });

        MascotAnimation animation = new MascotAnimation(this, null, 6);
        Coroutines.launch(this.scope, null, null, animation, 3);
    }

    public final void onTap() {
        if (!this.isVisible()) {
            // A first tap shows the mascot with the welcome text and counts as one tap.
            this.cycleCount = 1;
            this.show(Localization.current.welcomeText());
        } else {
            ++this.cycleCount;
            long now = this.clock.now();
            // A new reaction starts only once the previous one has run out, so quick taps don't
            // restart it.
            if (now >= this.phaseEnd) {
                List reactions = MascotReaction.CYCLE;
                this.setPhase((MascotReaction) reactions.get(this.phaseIndex % reactions.size()));
                ++this.phaseIndex;
            }

            // Tapping while speaking ends the special and shows a tap text, restarting the count
            // at 1.
            if (this.isSpeaking()) {
                this.stopSpeaking();
                this.cycleCount = 1;
                this.showMessage(this.pickNextMessage(), 4500L, null);
            } else if (this.photoAction != null && this.cycleCount >= 2) {
                // E.g. after a show the count is 1; the next tap makes it 2, so the special runs
                // and the count drops to 0.
                this.cycleCount = 0;
                this.showSpecial();
            } else {
                this.showMessage(this.pickNextMessage(), 4500L, null);
            }
        }
    }
}
