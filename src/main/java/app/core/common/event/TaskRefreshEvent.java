/*
 * Bundles a login flag and an integer type for a refresh notice, both set once through the
 * constructor.
 */
package app.core.common.event;

/**
 * Refresh notice after a login or profile change. type 0 also rebuilds the mine tabs. A login
 * refresh keeps the main tab (isRefresh) and reloads the task status (isShowTask).
 */
public class TaskRefreshEvent {

    public boolean login;
    public int type;

    public TaskRefreshEvent(boolean login, int type) {
        this.login = login;
        this.type = type;
    }

    public boolean isLogin() {
        return login;
    }

    public int getType() {
        return type;
    }

    /**
     * isRefresh and isShowTask both just return login, so the three flags always agree; giving
     * them separate behavior needs new fields.
     */
    public boolean isRefresh() {
        return login;
    }

    public boolean isShowTask() {
        return login;
    }
}
