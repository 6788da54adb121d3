package app.common.core.event;

/**
 * Posted when the login state changes (false after logout).
 */
public class LoginStateEvent {

    public boolean login;

    public LoginStateEvent(boolean login) {
        this.login = login;
    }
}
