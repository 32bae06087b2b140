package androidx.databinding;

/**
 * What the data binding build generates for an app: the mapper DataBindingUtil asks for a layout's
 * binding, which hands on to the mapper of each module with data-binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.gallarix.dynamicmodule.DataBinderMapperImpl());
    }
}
