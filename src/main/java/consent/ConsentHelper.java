package consent;

/**
 * The one consent helper of the app, made on the first start and kept in instance: what the main
 * screen keeps of the ad consent, the consent information of the consent SDK.
 */
public class ConsentHelper {
    public static ConsentHelper instance;
    public Object consentInformation;
}
