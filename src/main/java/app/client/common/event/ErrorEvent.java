package app.client.common.event;

/**
 * 接口返回 102/105/106 时发出，code 为返回码
 */
public class ErrorEvent {
    public String code;

    public ErrorEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
