/** Stand-in for the User Messaging Platform's failure and form-dismissed listeners. */
package consent;

public interface ConsentListener {
    void onResultReady(ConsentError error);
}
