package unnamed;

public interface IndexMapper2 {
    public int mapIndexForward(int originalIndex);

    public int mapIndexBackward(int originalIndex);
}
