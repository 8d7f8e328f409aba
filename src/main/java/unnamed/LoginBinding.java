/*
 * The views of the PIN screen (fragment_login): its toolbar, the keypad and the keypad's twelve buttons.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.R;

public abstract class LoginBinding extends DataBindingBase {

    public final Toolbar toolbar;
    public final View keypad;
    public final View firstButton, secondButton, thirdButton, fourthButton, fifthButton, sixthButton;
    public final View seventhButton, eighthButton, ninthButton, tenthButton, eleventhButton, twelfthButton;

    public LoginBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        keypad = root.findViewById(R.id.keypad);
        firstButton = root.findViewById(R.id.first_button);
        secondButton = root.findViewById(R.id.second_button);
        thirdButton = root.findViewById(R.id.third_button);
        fourthButton = root.findViewById(R.id.fourth_button);
        fifthButton = root.findViewById(R.id.fifth_button);
        sixthButton = root.findViewById(R.id.sixth_button);
        seventhButton = root.findViewById(R.id.seventh_button);
        eighthButton = root.findViewById(R.id.eighth_button);
        ninthButton = root.findViewById(R.id.ninth_button);
        tenthButton = root.findViewById(R.id.tenth_button);
        eleventhButton = root.findViewById(R.id.eleventh_button);
        twelfthButton = root.findViewById(R.id.twelfth_button);
    }
}
