/*
 * Holds one error code string for event-bus subscribers.
 */
package app.client.core.event;

/**
 * Carries a BaseEntity error code (102, 105 or 106) to MainActivity.
 */
public class AuthEvent {

    public String code;

    public AuthEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
