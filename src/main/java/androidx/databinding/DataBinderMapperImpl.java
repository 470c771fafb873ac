package androidx.databinding;

/**
 * What the data binding compiler would generate: DataBindingUtil loads this class, and it hands
 * on to the app's mapper (which adds the base adapters' mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.brimelio.english.DataBinderMapperImpl());
    }
}
