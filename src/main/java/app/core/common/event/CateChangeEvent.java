/*
 * Carries a category id and a change flag as a plain event object; the fields are public and
 * mutable, and toString prints both for logging.
 */
package app.core.common.event;

/**
 * Posted when the video category page changes; the page whose cateId matches plays.
 */
public class CateChangeEvent {

    public String cateId;
    public boolean change;

    public CateChangeEvent(String cateId, boolean change) {
        this.cateId = cateId;
        this.change = change;
    }

    public String getCateId() {
        return cateId;
    }

    @Override
    public String toString() {
        return "CateChangeEvent{cateId='" + cateId + "', change=" + change + "}";
    }
}
