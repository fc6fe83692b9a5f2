/*
 * Carries an integer code and a label as an event payload; only the code can be read back.
 */
package app.event;

/**
 * 做 eventbus 事件的区分
 */
public class TaggedValue<T> {


    private int code;
    private String label;

    public TaggedValue(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }
}
