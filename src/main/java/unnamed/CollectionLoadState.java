package unnamed;

public enum CollectionLoadState {
    IDLE,
    LOADING;

    private CollectionLoadState() {
    }
}
