/*
 * Holds the selected page index and a flag that marks the main page.
 */
package app.client.core.event;

/**
 * Posted when MainActivity's pager selects a page.
 */
public class PageSelectEvent {

    public int position;
    public boolean main;

    public PageSelectEvent(int position, boolean main) {
        this.position = position;
        this.main = main;
    }
}
