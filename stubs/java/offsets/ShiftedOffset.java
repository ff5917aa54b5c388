/** Stand-in for a library internal that only an unused branch of CallbackAdapter names: called members only. */
package offsets;

public class ShiftedOffset implements Offset {
    public ShiftedOffset(int shift, Offset base) {
    }
}
