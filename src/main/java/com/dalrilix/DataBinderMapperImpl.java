/*
 * Turns a layout resource id and an inflated root view into the matching generated binding class
 * for the app's data-binding layouts. A static table maps each known layout id to a small index
 * from 1 to 27. The single-view getDataBinder switches on that index, checks the root view's tag
 * string and constructs the binding, throwing when the tag is absent or does not match. The array
 * form of getDataBinder and the BR-id and tag lookups return fixed answers, and
 * collectDependencies hands back one library mapper. The static initializer fills the table once,
 * before any method can run.
 */
package com.dalrilix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.DialogAboutSyncBinding;
import databinding.DialogCoffeeBinding;
import databinding.DialogDiscountBinding;
import databinding.DialogFilterBinding;
import databinding.DialogPermissionsCustomBinding;
import databinding.DialogPermissionsEssentialBinding;
import databinding.DialogPermissionsOptionalBinding;
import databinding.FragmentHelpBinding;
import databinding.FragmentHomeBinding;
import databinding.FragmentInfoBinding;
import databinding.FragmentLoginBinding;
import databinding.FragmentReportBinding;
import databinding.FragmentSettingsAdvancedBinding;
import databinding.FragmentSettingsCloudBinding;
import databinding.FragmentSettingsMainBinding;
import databinding.FragmentSettingsNotificationsBinding;
import databinding.FragmentSettingsReportsBinding;
import databinding.FragmentTutorialBinding;
import databinding.FragmentZoomBinding;
import databinding.ItemAppBinding;
import databinding.ItemCoffeeBinding;
import databinding.ItemPhotoBinding;
import databinding.ItemReportBinding;
import databinding.ItemTutorialBinding;
import databinding.ItemZoomBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource ids to dense switch indexes. Indexes start at 1 because
     * SparseIntArray.get returns 0 for a key it does not hold, so 0 means the layout is not
     * handled here. The capacity of 27 matches the number of entries put below.
     */
    private static final SparseIntArray layoutIdToIndex = new SparseIntArray(27);

    static {
        // Each put must pair a layout with the index whose switch case in getDataBinder builds
        // that layout's binding. For example, if dialog_coffee were put at 3, its view would reach
        // the case that compares against "layout/dialog_discount_0" and throw, even with a correct
        // tag.
        layoutIdToIndex.put(R.layout.dialog_about_sync, 1);
        layoutIdToIndex.put(R.layout.dialog_coffee, 2);
        layoutIdToIndex.put(R.layout.dialog_discount, 3);
        layoutIdToIndex.put(R.layout.dialog_filter, 4);
        layoutIdToIndex.put(R.layout.dialog_permissions_custom, 5);
        layoutIdToIndex.put(R.layout.dialog_permissions_essential, 6);
        layoutIdToIndex.put(R.layout.dialog_permissions_optional, 7);
        // These two entries use raw ids rather than R.layout references. Their indexes 8 and 9
        // lead to cases that return null without checking the tag, so a view for either id gets no
        // binding but still must carry a non-null tag.
        layoutIdToIndex.put(2131492916, 8);
        layoutIdToIndex.put(2131492917, 9);
        layoutIdToIndex.put(R.layout.fragment_help, 10);
        layoutIdToIndex.put(R.layout.fragment_home, 11);
        layoutIdToIndex.put(R.layout.fragment_info, 12);
        layoutIdToIndex.put(R.layout.fragment_login, 13);
        layoutIdToIndex.put(R.layout.fragment_report, 14);
        layoutIdToIndex.put(R.layout.fragment_settings_advanced, 15);
        layoutIdToIndex.put(R.layout.fragment_settings_cloud, 16);
        layoutIdToIndex.put(R.layout.fragment_settings_main, 17);
        layoutIdToIndex.put(R.layout.fragment_settings_notifications, 18);
        layoutIdToIndex.put(R.layout.fragment_settings_reports, 19);
        layoutIdToIndex.put(R.layout.fragment_tutorial, 20);
        layoutIdToIndex.put(R.layout.fragment_zoom, 21);
        layoutIdToIndex.put(R.layout.item_app, 22);
        layoutIdToIndex.put(R.layout.item_coffee, 23);
        layoutIdToIndex.put(R.layout.item_photo, 24);
        layoutIdToIndex.put(R.layout.item_report, 25);
        layoutIdToIndex.put(R.layout.item_tutorial, 26);
        layoutIdToIndex.put(R.layout.item_zoom, 27);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is sized for the single mapper added, and a new library mapper instance is
        // created on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id that is not in the table yields 0 here and skips straight to the final return null
        // before the tag is read, so an untagged view for such a layout does not throw.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A tag is required only for layouts in the table; when it is missing, control ends in
            // the RuntimeException in the else branch.
            if (tag != null) {
                switch (localizedLayoutId) {
                    case 1:
                        // Matching uses exact String.equals on the tag object, so a tag that is
                        // not a String, or one with different text, fails and throws with the
                        // received value. The same check-then-throw shape repeats for each case
                        // below.
                        if ("layout/dialog_about_sync_0".equals(tag)) {
                            return new DialogAboutSyncBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_about_sync is invalid. Received: " + tag);
                    case 2:
                        if ("layout/dialog_coffee_0".equals(tag)) {
                            return new DialogCoffeeBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_coffee is invalid. Received: " + tag);
                    case 3:
                        if ("layout/dialog_discount_0".equals(tag)) {
                            return new DialogDiscountBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_discount is invalid. Received: " + tag);
                    case 4:
                        if ("layout/dialog_filter_0".equals(tag)) {
                            return new DialogFilterBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
                    case 5:
                        if ("layout/dialog_permissions_custom_0".equals(tag)) {
                            return new DialogPermissionsCustomBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_permissions_custom is invalid. Received: " + tag);
                    case 6:
                        if ("layout/dialog_permissions_essential_0".equals(tag)) {
                            return new DialogPermissionsEssentialBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_permissions_essential is invalid. Received: " + tag);
                    case 7:
                        if ("layout/dialog_permissions_optional_0".equals(tag)) {
                            return new DialogPermissionsOptionalBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_permissions_optional is invalid. Received: " + tag);
                    // Indexes 8 and 9 come from the two raw ids in the table and return null for
                    // any non-null tag, so the caller gets no binding rather than an exception.
                    case 8:
                        return null;
                    case 9:
                        return null;
                    case 10:
                        if ("layout/fragment_help_0".equals(tag)) {
                            return new FragmentHelpBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
                    case 11:
                        if ("layout/fragment_home_0".equals(tag)) {
                            return new FragmentHomeBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                    case 12:
                        if ("layout/fragment_info_0".equals(tag)) {
                            return new FragmentInfoBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
                    case 13:
                        if ("layout/fragment_login_0".equals(tag)) {
                            return new FragmentLoginBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                    case 14:
                        if ("layout/fragment_report_0".equals(tag)) {
                            return new FragmentReportBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
                    case 15:
                        if ("layout/fragment_settings_advanced_0".equals(tag)) {
                            return new FragmentSettingsAdvancedBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_settings_advanced is invalid. Received: " + tag);
                    case 16:
                        if ("layout/fragment_settings_cloud_0".equals(tag)) {
                            return new FragmentSettingsCloudBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_settings_cloud is invalid. Received: " + tag);
                    case 17:
                        if ("layout/fragment_settings_main_0".equals(tag)) {
                            return new FragmentSettingsMainBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_settings_main is invalid. Received: " + tag);
                    case 18:
                        if ("layout/fragment_settings_notifications_0".equals(tag)) {
                            return new FragmentSettingsNotificationsBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_settings_notifications is invalid. Received: " + tag);
                    case 19:
                        if ("layout/fragment_settings_reports_0".equals(tag)) {
                            return new FragmentSettingsReportsBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_settings_reports is invalid. Received: " + tag);
                    case 20:
                        if ("layout/fragment_tutorial_0".equals(tag)) {
                            return new FragmentTutorialBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
                    case 21:
                        if ("layout/fragment_zoom_0".equals(tag)) {
                            return new FragmentZoomBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_zoom is invalid. Received: " + tag);
                    case 22:
                        if ("layout/item_app_0".equals(tag)) {
                            return new ItemAppBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
                    case 23:
                        if ("layout/item_coffee_0".equals(tag)) {
                            return new ItemCoffeeBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_coffee is invalid. Received: " + tag);
                    case 24:
                        if ("layout/item_photo_0".equals(tag)) {
                            return new ItemPhotoBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
                    case 25:
                        if ("layout/item_report_0".equals(tag)) {
                            return new ItemReportBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
                    case 26:
                        if ("layout/item_tutorial_0".equals(tag)) {
                            return new ItemTutorialBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_tutorial is invalid. Received: " + tag);
                    case 27:
                        // Worked example: layoutId R.layout.item_zoom gives index 27, and only the
                        // tag "layout/item_zoom_0" builds ItemZoomBinding. A tag such as
                        // "layout/item_app_0" names another layout in the table but still throws
                        // IllegalArgumentException here.
                        if ("layout/item_zoom_0".equals(tag)) {
                            return new ItemZoomBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_zoom is invalid. Received: " + tag);
                    // Every index the table stores has its own case, so this branch is reached
                    // only if a put uses a value outside 1 to 27 that has no matching case.
                    default:
                        return null;
                }
            } else {
                // Reached only for a layout in the table whose root view has no tag.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Layouts absent from the table end here, and the view is never touched.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] array, int layoutId) {
        // The conditions short-circuit, so array[0] is read only when the array is non-empty, and
        // only the first element's tag is examined. The method returns null for a null or empty
        // array, a layout not in the table, or a tagged first view, so this form never constructs
        // a binding. A known layout with an untagged first view is the one case that reaches the
        // throw below.
        if (array == null || array.length == 0 || layoutIdToIndex.get(layoutId) <= 0 || array[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /** The app's layouts have no binding variables, so no BR id has a name here. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /** Bindings here are always made with their layout id, never looked up by tag. */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
