/*
 * Wraps an error code in an AuthEvent subtype so existing subscribers handle it.
 */
package app.client.common.event;

import app.client.core.event.AuthEvent;

/**
 * Posted by BaseEntity for codes 102/105/106; an AuthEvent, so MainActivity's subscriber receives it.
 */
public class ErrorEvent extends AuthEvent {

    public ErrorEvent(String code) {
        super(code);
    }
}
