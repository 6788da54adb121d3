package app.event;

/**
 * Posted when the main fragment switches its bottom tab; scrollable tells whether the outer pager may swipe.
 */
public class TabSwitchEvent {

    public int position;
    public boolean scrollable;

    public TabSwitchEvent(int position, boolean scrollable) {
        this.position = position;
        this.scrollable = scrollable;
    }
}
