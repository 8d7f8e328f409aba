/*
 * Binding of dialog_filter: the period chips (one of four), the report kind chips (one or more of three) and the
 * two buttons.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import unnamed.DataBindingBase;

public class DialogFilterBinding extends DataBindingBase {

    public final ChipGroup singleChoiceGroup;
    public final Chip firstSingleChip;
    public final Chip secondSingleChip;
    public final Chip thirdSingleChip;
    public final Chip fourthSingleChip;
    public final ChipGroup multiChoiceGroup;
    public final Chip firstMultiChip;
    public final Chip secondMultiChip;
    public final Chip thirdMultiChip;
    public final Button applyButton;
    public final Button cancelButton;

    public DialogFilterBinding(DataBindingComponent component, View root) {
        super(component, root);
        singleChoiceGroup = root.findViewById(R.id.single_choice_group);
        firstSingleChip = root.findViewById(R.id.first_single_chip);
        secondSingleChip = root.findViewById(R.id.second_single_chip);
        thirdSingleChip = root.findViewById(R.id.third_single_chip);
        fourthSingleChip = root.findViewById(R.id.fourth_single_chip);
        multiChoiceGroup = root.findViewById(R.id.multi_choice_group);
        firstMultiChip = root.findViewById(R.id.first_multi_chip);
        secondMultiChip = root.findViewById(R.id.second_multi_chip);
        thirdMultiChip = root.findViewById(R.id.third_multi_chip);
        applyButton = root.findViewById(R.id.apply_button);
        cancelButton = root.findViewById(R.id.cancel_button);
    }
}
