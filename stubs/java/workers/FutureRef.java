/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
package workers;

public class FutureRef {
    public Object future;
}
