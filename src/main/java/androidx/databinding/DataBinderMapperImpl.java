package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name, as the data binding compiler would have
 * generated it: it merges the app's mapper (and, through its dependencies, the base adapters').
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quabedor.android.explorimmo.DataBinderMapperImpl());
  }
}
