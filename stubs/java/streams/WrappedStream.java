package streams;

import storage.DataStream;

/** Stand-in for a library internal that only an unused branch of CallbackAdapter names: called members only. */
public class WrappedStream implements DataStream {
    public WrappedStream(Object source) {
    }
}
