/*
 * The dependency component of the host activity: it gives the view model keys and builder.
 */
package unnamed;

public final class ActivityComponentImpl implements ov0 {

    public final AppComponent component;

    public ActivityComponentImpl(AppComponent component) {
        this.component = component;
    }

    @Override
    public final me0 a() {
        return component.a();
    }
}
