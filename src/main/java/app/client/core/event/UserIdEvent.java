package app.client.core.event;

/**
 * Names the user whose personal home page should show.
 */
public class UserIdEvent {

    public int id;

    public UserIdEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
