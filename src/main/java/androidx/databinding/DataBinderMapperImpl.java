/*
 * The data-binding runtime's entry to the app's bindings, as the data-binding compiler generates
 * it: DataBindingUtil loads this class and asks the app's mapper for each layout's binding.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.dalrilix.DataBinderMapperImpl());
    }
}
