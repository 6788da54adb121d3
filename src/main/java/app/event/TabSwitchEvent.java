/*
 * Stores the bottom-tab position and swipe flag, and passes the same pair to CurrentMainEvent, so
 * position doubles as currentMain and scrollable doubles as resumed.
 */
package app.event;

import app.core.lib.event.CurrentMainEvent;

/**
 * Posted when the main fragment switches its bottom tab; scrollable tells whether the outer pager may swipe.
 * A CurrentMainEvent: the video pages play on (0, true) and pause otherwise.
 */
public class TabSwitchEvent extends CurrentMainEvent {

    public int position;
    public boolean scrollable;

    public TabSwitchEvent(int position, boolean scrollable) {
        super(position, scrollable);
        this.position = position;
        this.scrollable = scrollable;
    }
}
