package offsets;

/** Stand-in for a library internal that only an unused branch of CallbackAdapter names: called members only. */
public interface OffsetProvider {
    int getOffset();
}
