/*
 * A long press's follow-ups: tag 5 starts gesture selection, tag 6 tells the touch interceptor a long press fired.
 */
package unnamed;

public final class ListenerAdapter implements Runnable {

    public final Object owner;
    public final byte tag;

    public ListenerAdapter(Object owner, byte tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void run() {
        if (tag == 5) {
            ((GestureSelector) owner).start();
        } else {
            ((TouchInterceptor) owner).onLongPress();
        }
    }
}
