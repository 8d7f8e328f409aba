/*
 * Content posted once through a LiveData: getContentIfNotHandled gives it to the first reader only.
 */
package unnamed;

public final class Event {

    private final Object content;
    private boolean handled;

    public Event(Object content) {
        this.content = content;
    }

    public final Object getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

    public final Object peekContent() {
        return content;
    }
}
