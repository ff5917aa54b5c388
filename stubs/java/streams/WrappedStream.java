/** Stand-in for a library internal that only an unused branch of CallbackAdapter names: called members only. */
package streams;

import storage.DataStream;

public class WrappedStream implements DataStream {
    public WrappedStream(Object source) {
    }
}
