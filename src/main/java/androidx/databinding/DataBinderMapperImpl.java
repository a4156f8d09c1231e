package androidx.databinding;

/**
 * The program's top mapper, which DataBindingUtil looks up by this name: the application
 * module's mapper and, through it, the mappers of every module it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.tallalix.freemelite.odm.DataBinderMapperImpl());
  }
}
