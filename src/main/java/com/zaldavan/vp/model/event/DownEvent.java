package com.zaldavan.vp.model.event;

/**
 * Posted by UpdateService when the APK download ends badly (error is true), so the update dialog
 * closes.
 */
public class DownEvent {

    public boolean error;

    public DownEvent(boolean error) {
        this.error = error;
    }

    public boolean isError() {
        return error;
    }
}
