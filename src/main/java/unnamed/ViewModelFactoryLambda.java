/*
 * The factory lambda of by viewModels() under the name its callers use.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class ViewModelFactoryLambda extends FactoryProducer {

    public ViewModelFactoryLambda(Fragment fragment, Lazy owner, byte tag) {
        super(fragment, owner, tag);
    }
}
