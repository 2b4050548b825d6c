package unnamed;

/** One item of a catalog page's list content, keyed, with the component type that draws it. */
public interface GridItem {
    String getKey();

    ComponentType getType();
}
