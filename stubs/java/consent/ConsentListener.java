package consent;

/** Stand-in for the User Messaging Platform's failure and form-dismissed listeners. */
public interface ConsentListener {
    void onResultReady(ConsentError error);
}
