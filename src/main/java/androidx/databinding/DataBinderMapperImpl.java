/*
 * Registers the app's generated mapper so data-binding lookups for the app's layouts reach it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; a data-binding build would generate it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.binding.AppDataBinderMapper());
    }
}
