/*
 * Holds one watch record in public fields set by the constructor; only id and finished have
 * getters, so code reading current or duration uses the fields directly.
 */
package app.core.common.event;

/**
 * A watch record of one video: seconds played of duration, finished once past the end mark.
 */
public class ReadRecordEvent {

    public String id;
    public int current;
    public int duration;
    public boolean finished;

    public ReadRecordEvent(String id, int current, int duration, boolean finished) {
        this.id = id;
        this.current = current;
        this.duration = duration;
        this.finished = finished;
    }

    public String getId() {
        return id;
    }

    public boolean isFinished() {
        return finished;
    }
}
