/*
 * Stands for the glue the Android Gradle plugin generates for data binding; this build (Maven +
 * aapt) has no such plugin, so it is written here.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates at class init; it hands every layout lookup to the app's
 * mapper (which chains the library adapters' mapper in turn).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Adds the app's mapper as the only child; every layout lookup is resolved through it and
        // whatever mappers it chains.
        addMapper(new com.melvitra.player.DataBinderMapperImpl());
    }
}
