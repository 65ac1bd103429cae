/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.utils.v1;

/** Builds a chain of checks in the order added; run() is true only if every link passes. */
public class ChainV1Tools {
    private AbChainV1 first;
    private AbChainV1 last;

    public ChainV1Tools addChain(AbChainV1 chain) {
        if (chain == null) {
            return this;
        }
        if (first == null) {
            first = chain;
        } else {
            last.setNext(chain);
        }
        last = chain;
        return this;
    }

    public boolean run() {
        return first == null || first.run();
    }
}
