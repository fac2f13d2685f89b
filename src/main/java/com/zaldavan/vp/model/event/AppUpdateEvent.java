/*
 * Carries a download's percent progress and a caller-supplied fromWhere code; UpdateService fills
 * in both and posts one instance on EventBus repeatedly.
 */
package com.zaldavan.vp.model.event;

public class AppUpdateEvent {

    public int progress;
    public int fromWhere;

    public AppUpdateEvent(int progress) {
        this.progress = progress;
    }

    public int getFromWhere() {
        return fromWhere;
    }

    public int getProgress() {
        return progress;
    }

    public void setFromWhere(int fromWhere) {
        this.fromWhere = fromWhere;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
