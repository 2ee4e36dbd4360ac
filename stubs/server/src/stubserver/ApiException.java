// Part of the server stand-in (replaces the app's server): a failed call, answered as {code, message}.
package stubserver;

public class ApiException extends RuntimeException {

    public final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }
}
