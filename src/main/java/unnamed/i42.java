/*
 * The view model classes that the app component builds.
 */
package unnamed;

import java.util.HashSet;

public final class i42 extends HashSet<Class<?>> {
}
