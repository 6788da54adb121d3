/*
 * Passes the login flag on as a TaskRefreshEvent with type fixed at 0.
 */
package app.common.core.event;

import app.core.common.event.TaskRefreshEvent;

/**
 * Posted when the login state changes (false after logout). It is a TaskRefreshEvent of type 0,
 * so the refresh listeners act on it.
 */
public class LoginStateEvent extends TaskRefreshEvent {

    public LoginStateEvent(boolean login) {
        super(login, 0);
    }
}
