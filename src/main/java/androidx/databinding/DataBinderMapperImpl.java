/*
 * Adds the app package's own mapper to the merged data-binding mapper when it is constructed.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new vn.talrolor.tcomics.DataBinderMapperImpl());
  }
}
