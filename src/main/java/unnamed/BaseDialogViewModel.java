/*
 * The base of the dialogs' view models.
 */
package unnamed;

public class BaseDialogViewModel extends BaseViewModel {
}
