package consent;

import core.AppHelper;

/**
 * The one consent helper of the app, made on the first start and kept in instance.
 */
public class ConsentHelper extends AppHelper {
    public static ConsentHelper instance;
}
