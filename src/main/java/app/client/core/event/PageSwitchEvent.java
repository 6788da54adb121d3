/*
 * Reuses TabEvent's position so one subscriber handles both events.
 */
package app.client.core.event;

/**
 * Posted by the personal home page's back button; a TabEvent, so MainActivity moves its pager.
 */
public class PageSwitchEvent extends TabEvent {

    public PageSwitchEvent(int position) {
        super(position);
    }
}
