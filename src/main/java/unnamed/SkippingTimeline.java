/*
 * Wraps a timeline and changes every period it returns, depending on whether the window with the
 * period's c index reports a().
 */
package unnamed;

public final class SkippingTimeline extends al2 {

  public final xw8 window = new xw8();

  public SkippingTimeline(yw8 timeline) {
    super(timeline);
  }

  @Override
  public final ww8 f(int periodIndex, ww8 period, boolean setIds) {
    yw8 timeline = this.b;
    ww8 superPeriod = timeline.f(periodIndex, period, setIds);
    // The one window field is overwritten on each lookup, so its contents belong to the latest
    // call.
    if (timeline.m(superPeriod.c, window, 0L).a()) {
      superPeriod.h(
          period.a,
          period.b,
          period.c,
          period.d,
          period.e,
          b6.c,
          true);
    } else {
      // If a() is false, the period only gets f set to true and keeps its other values.
      superPeriod.f = true;
    }
    return superPeriod;
  }
}
