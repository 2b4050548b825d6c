package unnamed;

public enum LoadState2 {
    IDLE,
    LOADING;

    private LoadState2() {
    }
}
