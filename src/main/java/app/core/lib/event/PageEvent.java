/*
 * Passes the position straight to TabEvent; only its type sets it apart from a plain TabEvent.
 */
package app.core.lib.event;

import app.client.core.event.TabEvent;

/**
 * Posted by a video's avatar tap; a TabEvent, so MainActivity moves its pager.
 */
public class PageEvent extends TabEvent {

    public PageEvent(int position) {
        super(position);
    }
}
