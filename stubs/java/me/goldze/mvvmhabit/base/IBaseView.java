/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.base;

public interface IBaseView {
    /** Reads the parameters the screen was opened with; runs before the view is built. */
    void initParam();

    /** Fills the view once it is bound to its view model. */
    void initData();

    /** Hooks up observers of the view model; runs after initData(). */
    void initViewObservable();
}
