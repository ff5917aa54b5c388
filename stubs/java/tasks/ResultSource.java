/** Stand-in for the Play services TaskCompletionSource: result is the task it completes. */
package tasks;

public class ResultSource {
    public final AsyncResult result = new AsyncResult();

    public void setResult(Object value) {
        result.setResult(value);
    }
}
