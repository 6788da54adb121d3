/*
 * Pairs a main page index with a resumed flag; both are public fields filled by the constructor.
 */
package app.core.lib.event;

/**
 * Tells the video pages which main page is current and whether it is resumed.
 */
public class CurrentMainEvent {

    public int currentMain;
    public boolean resumed;

    public CurrentMainEvent(int currentMain, boolean resumed) {
        this.currentMain = currentMain;
        this.resumed = resumed;
    }

    public int getCurrentMain() {
        return currentMain;
    }

    public boolean isResumed() {
        return resumed;
    }
}
