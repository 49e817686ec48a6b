package checks;

/**
 * The null checks the app's converted Kotlin code runs before it touches a value. Each throws
 * NullPointerException naming what was null, so a failure says which parameter or expression it was.
 */
public final class NullChecks {

    private NullChecks() {
    }

    /** A non-null parameter was passed null. */
    public static void checkParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    /** A platform call the code relies on returned null. */
    public static void checkExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** The same check as checkParameter, under the name the fragment code uses. */
    public static void checkNotNull(Object value, String paramName) {
        checkParameter(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        checkParameter(value, paramName);
    }

    public static void checkNotNullValue(Object value) {
        checkNotNull(value);
    }

    /** A lateinit property was read before it was set; thrown as NullPointerException. */
    public static void throwUninitialized(String propertyName) {
        throw new NullPointerException("lateinit property " + propertyName + " has not been initialized");
    }
}
