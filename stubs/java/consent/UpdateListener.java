package consent;

/** Stand-in for the User Messaging Platform's OnConsentInfoUpdateSuccessListener. */
public interface UpdateListener {
    void onConsentInfoUpdateSuccess();
}
