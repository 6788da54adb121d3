/*
 * Holds a page index; subscribers switch the pager to it.
 */
package app.client.core.event;

/**
 * Asks MainActivity to show the page at position (0 main, 1 personal home).
 */
public class TabEvent {

    public int position;

    public TabEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
