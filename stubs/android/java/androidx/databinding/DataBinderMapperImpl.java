// Stands in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates
// for the application: it merges the app's own mapper (and, through it, the library mappers).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.rendavik.fitness_trainer.DataBinderMapperImpl());
    }
}
