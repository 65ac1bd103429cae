/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
/* The data-binding compiler's generated DataBindingComponent: the project's binding adapters are all static, so it has no methods. */
package androidx.databinding;

public interface DataBindingComponent {
}
