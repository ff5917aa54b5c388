package core;

/**
 * What the main screen keeps of the ad consent: the consent information of the consent SDK.
 */
public class AppHelper {
    public Object consentInformation;
}
