package unnamed;

/**
 * How the product hero is laid out (ProductHeroLayout.mode), as ListLayoutContent picks it from the
 * screen: side by side, a full-screen or a contained vertical artwork, or the fallback.
 */
public enum HeroOrientation {
    HORIZONTAL,
    VERTICAL_FULLSCREEN,
    VERTICAL_CONTAINED,
    FALLBACK
}
