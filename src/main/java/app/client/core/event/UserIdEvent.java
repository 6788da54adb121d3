/*
 * Holds one user id for the event bus; it may be null.
 */
package app.client.core.event;

/**
 * Names the user whose personal home page should show.
 */
public class UserIdEvent {

    public String id;

    public UserIdEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
