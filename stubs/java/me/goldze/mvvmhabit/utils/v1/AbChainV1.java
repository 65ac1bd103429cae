/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.utils.v1;

/**
 * One link of a check chain. runSelf() says whether this link lets the chain go on; the base
 * link always does. run() checks this link, then the next one.
 */
public abstract class AbChainV1 {
    private AbChainV1 next;

    public AbChainV1() {
    }

    void setNext(AbChainV1 next) {
        this.next = next;
    }

    protected boolean runSelf() {
        return true;
    }

    public boolean run() {
        if (!runSelf()) {
            return false;
        }
        return next == null || next.run();
    }
}
