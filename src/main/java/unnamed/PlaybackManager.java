/*
 * Gathers a builder's context, clock, dispatcher, listeners and timeout into one object. It also
 * creates the controller, an empty session-to-controller map and a listener set. positionUs starts
 * at -9223372036854775807, with currentIndex 0 and previousIndex −1.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

public final class PlaybackManager {

  public final Context context;
  public final boolean enabled;
  public final TimeProvider clock;
  public final long timeoutMs;
  public final PlaybackController controller;
  public final ListenerHolder listeners;
  public final PlaybackDispatcher dispatcher;
  public final CopyOnWriteArraySet listenerSet;
  public Session currentSession;
  public final SparseArray sessionControllerMap;
  public int currentIndex;
  public int previousIndex;
  public long positionUs;
  public SessionSlot sessionSlot;
  public int pendingIndex;
  public Pair pendingPair;

  public PlaybackManager(PlaybackBuilder builder) {
    this.context = builder.context;
    this.currentSession = new Session(4, (byte) 0);
    // Construction fails with NullPointerException here if the builder carries no listeners.
    this.listeners = Objects.requireNonNull(builder.listeners);
    this.sessionControllerMap = new SparseArray();
    ConfigValue defaults = ConfigDefaults.DEFAULT;
    TimingSource timingSource = TimingSource.INSTANCE;
    this.enabled = builder.enabled;
    this.clock = builder.clock;
    long timeout = builder.timeoutMs;
    // Any other timeout is stored negated, so 5000 becomes −5000. The value −9223372036854775807
    // itself is kept unchanged.
    this.timeoutMs = timeout != -9223372036854775807L ? -timeout : -9223372036854775807L;
    this.dispatcher = builder.dispatcher;
    this.controller =
        new PlaybackController(builder.controllerSource, this.dispatcher, this.clock);
    this.listenerSet = new CopyOnWriteArraySet();
    TimelineHolder timelineHolder = new TimelineHolder();
    new TimelineListener(timelineHolder);
    this.positionUs = -9223372036854775807L;
    this.previousIndex = -1;
    this.currentIndex = 0;
  }
}
