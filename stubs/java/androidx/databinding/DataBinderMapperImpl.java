// Stand-in for the class the data-binding compiler generates in every app (androidx.databinding.DataBinderMapperImpl);
// DataBindingUtil loads it by this name. There is no data-binding compiler in this build, so it is written by hand.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The app module's merged mapper; loaded by name so the app starts while modules come into the build.
    addMapper("com.velmemex.educationapp.DataBinderMapperImpl");
  }
}
