/*
 * Holds a flat set of public static String values, each a lowercase name with underscores, shared
 * by every class that reads them. They are grouped loosely by subject: device, paging, account and
 * profile, tracking, contact, property, content and ids, and address and personal details.
 */
package ph.obrobex.oneserve.silang.common;

public class ParamKeys {
    /**
     * The three device values share the "device_" prefix.
     */
    public static String KEY_DEVICE_ID = "device_id";
    public static String KEY_DEVICE_NAME = "device_name";
    public static String KEY_DEVICE_REG_ID = "device_reg_id";

    public static String KEY_API_TOKEN = "api_token";

    public static String KEY_PAGE = "page";
    public static String KEY_PER_PAGE = "per_page";

    public static String KEY_USER_ID = "user_id";
    public static String KEY_USERNAME = "username";
    public static String KEY_PASSWORD = "password";
    public static String KEY_INCLUDE = "include";

    public static String KEY_AUTH_ID = "auth_id";
    public static String KEY_EMAIL = "email";
    /**
     * Some values are shortened. First, last and middle name hold "fname", "lname" and "mname", so
     * the field name is not the string it holds.
     */
    public static String KEY_FIRST_NAME = "fname";
    public static String KEY_LAST_NAME = "lname";
    public static String KEY_CONTACT_NUMBER = "contact_number";
    public static String KEY_AGE = "age";
    public static String KEY_GENDER = "gender";

    /**
     * These two sit apart from KEY_PASSWORD and hold different strings from it.
     */
    public static String KEY_CURRENT_PASSWORD = "current_password";
    public static String KEY_PASSWORD_CONFIRMATION = "password_confirmation";

    public static String KEY_FIELD = "field";
    public static String KEY_NICE_FIELD = "nice_field";
    public static String KEY_VALUE = "value";

    /**
     * KEY_TRACKING_NUMBER and KEY_TRACKING_ID are distinct strings, not aliases.
     */
    public static String KEY_TRACKING_NUMBER = "tracking_number";
    public static String KEY_TRACKING_ID = "tracking_id";

    public static String KEY_NAME = "name";
    public static String KEY_PHONE = "phone";
    public static String KEY_MOBILE = "mobile";

    public static String KEY_TITLE = "title";
    public static String KEY_TYPE = "type";
    public static String KEY_SUB_TYPE = "sub_type";

    public static String KEY_PROPERTY_OWNER = "property_owner";
    public static String KEY_PROPERTY_LOCATION = "property_location";

    public static String KEY_PIN = "pin";
    public static String KEY_ZONE = "zone";

    public static String KEY_VALIDATION_TOKEN = "validation_token";

    public static String KEY_CONTENT = "content";
    public static String KEY_FILE = "file";

    public static String KEY_DISPLAY_SCREEN = "display_screen";
    /**
     * Each id field holds its subject plus "_id", e.g. KEY_JOB_ID holds "job_id".
     */
    public static String KEY_WIDGET_ID = "widget_id";
    public static String KEY_REQUEST_ID = "request_id";
    public static String KEY_MOMENT_ID = "moment_id";
    public static String KEY_REPORT_ID = "report_id";
    public static String KEY_JOB_ID = "job_id";
    public static String KEY_SERVICE_ID = "service_id";

    /**
     * KEY_STREET differs from KEY_STREET_ADDRESS, and KEY_BARANGAY differs from KEY_BRGY, so
     * neither pair is interchangeable.
     */
    public static String KEY_STREET = "street";
    public static String KEY_BARANGAY = "barangay";
    public static String KEY_BRGY = "brgy";
    public static String KEY_ANSWERS = "answers";

    public static String KEY_MIDDLE_NAME = "mname";
    public static String KEY_WEIGHT = "weight";
    public static String KEY_HEIGHT = "height";
    public static String KEY_BIRTHDATE = "birthdate";
    public static String KEY_STREET_ADDRESS = "street_address";
    public static String KEY_OCCUPATION = "occupation";
    public static String KEY_NATIONALITY = "nationality";
    /**
     * KEY_STATUS holds "status"; it is independent of the tracking fields above.
     */
    public static String KEY_STATUS = "status";
}
