/** Stand-in for Play Core's review error codes: each code's message and its anchor in the reference. */
package reviewerrors;

import java.util.HashMap;
import java.util.Map;

public final class ReviewErrorCodes {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final Map<Integer, String> anchors = new HashMap<>();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        anchors.put(-1, "PLAY_STORE_NOT_FOUND");
        messages.put(-100, "Unknown error processing request.");
        anchors.put(-100, "INTERNAL_ERROR");
    }
}
