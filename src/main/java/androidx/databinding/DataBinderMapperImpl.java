/*
 * Gives DataBindingUtil one merged mapper whose only member is the app's own mapper, which is
 * added when the instance is constructed.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name (the data-binding compiler's generated class,
 * which the first commit lacks): it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talviren.radio.franceinter.android.DataBinderMapperImpl());
  }
}
