/*
 * Merges mappers: the constructor adds the app module's mapper, and MergedDataBinderMapper then
 * pulls in that mapper's own dependencies through collectDependencies.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates (written by the data-binding compiler in
 * every app): it merges this module's mapper, which in turn brings in its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lorlavio.classroom.DataBinderMapperImpl());
  }
}
