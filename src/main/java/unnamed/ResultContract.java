/*
 * The activity-result contracts under the name the sign-in activity uses.
 */
package unnamed;

public final class ResultContract extends ActivityResultContract {

    public ResultContract(byte tag) {
        super(tag);
    }
}
