// Stand-in for the class the data-binding compiler generates in every app (androidx.databinding.DataBinderMapperImpl);
// DataBindingUtil loads it by this name. There is no data-binding compiler in this build, so it is written by hand.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The packages of the app module's merged mapper and of the module mappers it collects; each
    // package's DataBinderMapperImpl is loaded by name when first needed (duplicates are skipped).
    addMapper("com.velmemex.educationapp");
    for (String module : new String[] {"base", "course", "exam", "home", "live", "main", "res", "study", "user"}) {
      addMapper("com.velmemex." + module);
    }
    addMapper("me.goldze.mvvmhabit");
  }
}
