/*
 * Gives the dependency component of an application, activity or fragment. The app names the call component(), the screens generatedComponent(); each implements one of them.
 */
package unnamed;

public interface ComponentManager {

    default Object component() {
        return generatedComponent();
    }

    default Object generatedComponent() {
        return component();
    }
}
