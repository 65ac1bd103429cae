// Stand-in for the class the data-binding compiler generates in every app (androidx.databinding.DataBinderMapperImpl);
// DataBindingUtil loads it by this name. There is no data-binding compiler in this build, so it is written by hand.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The app module's merged mapper, and the module mappers it collects: loaded by name, so each
    // module's layouts bind as soon as that module is in the build (duplicates are skipped).
    addMapper("com.velmemex.educationapp.DataBinderMapperImpl");
    for (String module : new String[] {"base", "course", "exam", "home", "live", "main", "res", "study", "user"}) {
      addMapper("com.velmemex." + module + ".DataBinderMapperImpl");
    }
    addMapper("me.goldze.mvvmhabit.DataBinderMapperImpl");
  }
}
