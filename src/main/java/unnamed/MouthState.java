package unnamed;

/** A mascot mouth shape (SmileState among them), as the mascot's face parameters take it. */
public interface MouthState {
}
