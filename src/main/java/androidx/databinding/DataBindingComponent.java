/*
 * The app's binding component, as the data-binding compiler generates it for an app whose binding
 * adapters are all static: no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
