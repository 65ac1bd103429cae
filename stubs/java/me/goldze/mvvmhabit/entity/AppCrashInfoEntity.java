/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.entity;

import java.io.Serializable;

public class AppCrashInfoEntity implements Serializable {
}
