/** Stand-in for a library internal that only an unused branch of CallbackAdapter names: called members only. */
package storage;

public interface StreamFactory {
    DataStream newStream(String fileName);
}
