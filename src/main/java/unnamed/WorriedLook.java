package unnamed;

/** The mascot's mood: the face drawing picks eyes, look direction and mouth by its type. */
public interface WorriedLook {
}
