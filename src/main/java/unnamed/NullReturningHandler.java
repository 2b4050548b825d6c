package unnamed;

/** A {@link NullHandlerBase} that always returns null. */
public final class NullReturningHandler extends NullHandlerBase {

  /**
   * Shared single instance; the class holds no fields, so one is enough.
   */
  public static final NullReturningHandler INSTANCE = new NullReturningHandler();

  @Override
  public final Object handle(HandlerParam handlerParam) {
    return null;
  }
}
