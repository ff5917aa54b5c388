/** Stand-in for a library internal that only an unused branch of TaskRunner names: called members only. */
package tracking;

public class StateTracker {
    public Object currentState;
}
