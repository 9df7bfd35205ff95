package io.quarkus.arc.generator;
import io.quarkus.arc.impl.ContextInstances;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/*
 * Generated context instances: lazily created lock fields, each paired with an atomic updater,
 * and a lazy accessor method for each lock.
 */
public class Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances implements ContextInstances {
    /**
     * Volatile is required here: AtomicReferenceFieldUpdater only works on volatile fields, and it
     * makes a lock published by one thread visible to any later plain read. Null means no lock has
     * been created yet for this slot.
     */
    private volatile Lock _0l;

    /**
     * A single static updater per lock field does the compare-and-set for every instance, so each
     * instance carries only the bare field and not a separate AtomicReference object. The updater
     * is declared raw, which is why the rawtypes warning is suppressed.
     */
    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_0L_UPDATER;

    /**
     * Same pairing as above: the null-to-lock change goes through LAZY_1L_UPDATER so that it stays
     * atomic.
     */
    private volatile Lock _1l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_1L_UPDATER;

    private volatile Lock _2l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_2L_UPDATER;

    private volatile Lock _3l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_3L_UPDATER;

    private volatile Lock _9l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_9L_UPDATER;

    private volatile Lock _10l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_10L_UPDATER;

    private volatile Lock _14l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_14L_UPDATER;

    private volatile Lock _16l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_16L_UPDATER;

    private volatile Lock _17l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_17L_UPDATER;

    private volatile Lock _20l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_20L_UPDATER;

    private volatile Lock _21l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_21L_UPDATER;

    private volatile Lock _22l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_22L_UPDATER;

    private volatile Lock _23l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_23L_UPDATER;

    private volatile Lock _24l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_24L_UPDATER;

    private volatile Lock _26l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_26L_UPDATER;

    private volatile Lock _27l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_27L_UPDATER;

    private volatile Lock _28l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_28L_UPDATER;

    private volatile Lock _33l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_33L_UPDATER;

    private volatile Lock _35l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_35L_UPDATER;

    private volatile Lock _38l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_38L_UPDATER;

    private volatile Lock _40l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_40L_UPDATER;

    private volatile Lock _41l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_41L_UPDATER;

    private volatile Lock _42l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_42L_UPDATER;

    private volatile Lock _44l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_44L_UPDATER;

    private volatile Lock _46l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_46L_UPDATER;

    private volatile Lock _47l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_47L_UPDATER;

    private volatile Lock _48l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_48L_UPDATER;

    private volatile Lock _49l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_49L_UPDATER;

    private volatile Lock _51l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_51L_UPDATER;

    private volatile Lock _55l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_55L_UPDATER;

    private volatile Lock _58l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_58L_UPDATER;

    private volatile Lock _61l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_61L_UPDATER;

    private volatile Lock _63l;

    private volatile Lock _64l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_64L_UPDATER;

    private volatile Lock _66l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_66L_UPDATER;

    private volatile Lock _68l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_68L_UPDATER;

    private volatile Lock _69l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_69L_UPDATER;

    private volatile Lock _71l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_71L_UPDATER;

    private volatile Lock _72l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_72L_UPDATER;

    private volatile Lock _73l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_73L_UPDATER;

    private volatile Lock _74l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_74L_UPDATER;

    private volatile Lock _75l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_75L_UPDATER;

    private volatile Lock _76l;

    @SuppressWarnings("rawtypes")
    private static final AtomicReferenceFieldUpdater LAZY_76L_UPDATER;

    /**
     * Returns the lock for this slot, creating it on first use. When several threads make the
     * first call at once, exactly one ReentrantLock is installed and every caller receives that
     * same instance, so mutual exclusion through it holds.
     */
    private Lock lazy74l() {
        // The field is read once into a local, so the null test and the fast-path return see the
        // same value, costing one volatile read once the lock exists.
        Lock lock = _74l;
        if (lock == null) {
            // The lock is built before the swap. If another thread wins, this one is dropped
            // unused, which costs an allocation but never leaves two live locks for the slot.
            ReentrantLock lock1 = new ReentrantLock();
            // compareAndSet stores the new lock only while the field is still null, so a lock
            // another thread already published is never replaced.
            if (!LAZY_74L_UPDATER.compareAndSet(this, null, lock1)) {
                // A failed swap means the field already holds a lock. Re-reading it returns the
                // winner's lock, not the discarded local one.
                return _74l;
            }
            // The cast only widens ReentrantLock to Lock.
            return (Lock) lock1;
        }
        // Fast path: the lock already exists and nothing is allocated.
        return lock;
    }

    /**
     * Lazy accessor for _9l, using LAZY_9L_UPDATER, with the same one-winner rule as lazy74l.
     */
    private Lock lazy9l() {
        Lock lock = _9l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_9L_UPDATER.compareAndSet(this, null, lock1)) {
                return _9l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _28l. Concurrent first callers all get the lock that won the swap.
     */
    private Lock lazy28l() {
        Lock lock = _28l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_28L_UPDATER.compareAndSet(this, null, lock1)) {
                return _28l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _35l. A losing thread discards its own lock and returns the field's.
     */
    private Lock lazy35l() {
        Lock lock = _35l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_35L_UPDATER.compareAndSet(this, null, lock1)) {
                return _35l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _3l, created at most once per instance through LAZY_3L_UPDATER.
     */
    private Lock lazy3l() {
        Lock lock = _3l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_3L_UPDATER.compareAndSet(this, null, lock1)) {
                return _3l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _76l, with the same compare-and-set pattern as lazy74l.
     */
    private Lock lazy76l() {
        Lock lock = _76l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_76L_UPDATER.compareAndSet(this, null, lock1)) {
                return _76l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _16l. Repeated calls return the identical lock.
     */
    private Lock lazy16l() {
        Lock lock = _16l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_16L_UPDATER.compareAndSet(this, null, lock1)) {
                return _16l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _0l, installed through LAZY_0L_UPDATER only while the field is null.
     */
    private Lock lazy0l() {
        Lock lock = _0l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_0L_UPDATER.compareAndSet(this, null, lock1)) {
                return _0l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _10l. The lock that wins the race is the one every caller uses.
     */
    private Lock lazy10l() {
        Lock lock = _10l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_10L_UPDATER.compareAndSet(this, null, lock1)) {
                return _10l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _72l, following the pattern in lazy74l.
     */
    private Lock lazy72l() {
        Lock lock = _72l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_72L_UPDATER.compareAndSet(this, null, lock1)) {
                return _72l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _73l. An extra lock may be allocated under contention, but only one is
     * kept.
     */
    private Lock lazy73l() {
        Lock lock = _73l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_73L_UPDATER.compareAndSet(this, null, lock1)) {
                return _73l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _44l, paired with LAZY_44L_UPDATER.
     */
    private Lock lazy44l() {
        Lock lock = _44l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_44L_UPDATER.compareAndSet(this, null, lock1)) {
                return _44l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _46l. Callers always get the value that is stored in the field.
     */
    private Lock lazy46l() {
        Lock lock = _46l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_46L_UPDATER.compareAndSet(this, null, lock1)) {
                return _46l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _40l, with the one-winner rule as in lazy74l.
     */
    private Lock lazy40l() {
        Lock lock = _40l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_40L_UPDATER.compareAndSet(this, null, lock1)) {
                return _40l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _61l, created on first use through LAZY_61L_UPDATER.
     */
    private Lock lazy61l() {
        Lock lock = _61l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_61L_UPDATER.compareAndSet(this, null, lock1)) {
                return _61l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _1l. A losing thread returns the winner's lock.
     */
    private Lock lazy1l() {
        Lock lock = _1l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_1L_UPDATER.compareAndSet(this, null, lock1)) {
                return _1l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _17l, following the same pattern.
     */
    private Lock lazy17l() {
        Lock lock = _17l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_17L_UPDATER.compareAndSet(this, null, lock1)) {
                return _17l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _26l. Repeated calls return the same lock.
     */
    private Lock lazy26l() {
        Lock lock = _26l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_26L_UPDATER.compareAndSet(this, null, lock1)) {
                return _26l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _51l, paired with LAZY_51L_UPDATER.
     */
    private Lock lazy51l() {
        Lock lock = _51l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_51L_UPDATER.compareAndSet(this, null, lock1)) {
                return _51l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _23l, with one lock kept however many threads race.
     */
    private Lock lazy23l() {
        Lock lock = _23l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_23L_UPDATER.compareAndSet(this, null, lock1)) {
                return _23l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _69l, following the pattern in lazy74l.
     */
    private Lock lazy69l() {
        Lock lock = _69l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_69L_UPDATER.compareAndSet(this, null, lock1)) {
                return _69l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _20l, installed only while the field is null.
     */
    private Lock lazy20l() {
        Lock lock = _20l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_20L_UPDATER.compareAndSet(this, null, lock1)) {
                return _20l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _49l. All callers share the lock that won the swap.
     */
    private Lock lazy49l() {
        Lock lock = _49l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_49L_UPDATER.compareAndSet(this, null, lock1)) {
                return _49l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _58l, paired with LAZY_58L_UPDATER.
     */
    private Lock lazy58l() {
        Lock lock = _58l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_58L_UPDATER.compareAndSet(this, null, lock1)) {
                return _58l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _27l, following the same pattern.
     */
    private Lock lazy27l() {
        Lock lock = _27l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_27L_UPDATER.compareAndSet(this, null, lock1)) {
                return _27l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _42l. A losing thread's lock is discarded.
     */
    private Lock lazy42l() {
        Lock lock = _42l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_42L_UPDATER.compareAndSet(this, null, lock1)) {
                return _42l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _71l, created at most once per instance.
     */
    private Lock lazy71l() {
        Lock lock = _71l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_71L_UPDATER.compareAndSet(this, null, lock1)) {
                return _71l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _14l, paired with LAZY_14L_UPDATER.
     */
    private Lock lazy14l() {
        Lock lock = _14l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_14L_UPDATER.compareAndSet(this, null, lock1)) {
                return _14l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _33l, following the pattern in lazy74l.
     */
    private Lock lazy33l() {
        Lock lock = _33l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_33L_UPDATER.compareAndSet(this, null, lock1)) {
                return _33l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _66l. Callers share a single lock.
     */
    private Lock lazy66l() {
        Lock lock = _66l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_66L_UPDATER.compareAndSet(this, null, lock1)) {
                return _66l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _64l, paired with LAZY_64L_UPDATER.
     */
    private Lock lazy64l() {
        Lock lock = _64l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_64L_UPDATER.compareAndSet(this, null, lock1)) {
                return _64l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _41l, installed only while the field is null.
     */
    private Lock lazy41l() {
        Lock lock = _41l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_41L_UPDATER.compareAndSet(this, null, lock1)) {
                return _41l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _24l, following the same pattern.
     */
    private Lock lazy24l() {
        Lock lock = _24l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_24L_UPDATER.compareAndSet(this, null, lock1)) {
                return _24l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _68l. Repeated calls return the identical lock.
     */
    private Lock lazy68l() {
        Lock lock = _68l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_68L_UPDATER.compareAndSet(this, null, lock1)) {
                return _68l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _22l, paired with LAZY_22L_UPDATER.
     */
    private Lock lazy22l() {
        Lock lock = _22l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_22L_UPDATER.compareAndSet(this, null, lock1)) {
                return _22l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _48l, with one winner among concurrent first callers.
     */
    private Lock lazy48l() {
        Lock lock = _48l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_48L_UPDATER.compareAndSet(this, null, lock1)) {
                return _48l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _75l, following the pattern in lazy74l.
     */
    private Lock lazy75l() {
        Lock lock = _75l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_75L_UPDATER.compareAndSet(this, null, lock1)) {
                return _75l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _21l, paired with LAZY_21L_UPDATER.
     */
    private Lock lazy21l() {
        Lock lock = _21l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_21L_UPDATER.compareAndSet(this, null, lock1)) {
                return _21l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _55l. A losing thread returns the field's lock.
     */
    private Lock lazy55l() {
        Lock lock = _55l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_55L_UPDATER.compareAndSet(this, null, lock1)) {
                return _55l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _2l, created at most once per instance.
     */
    private Lock lazy2l() {
        Lock lock = _2l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_2L_UPDATER.compareAndSet(this, null, lock1)) {
                return _2l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _38l, following the same pattern.
     */
    private Lock lazy38l() {
        Lock lock = _38l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_38L_UPDATER.compareAndSet(this, null, lock1)) {
                return _38l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    /**
     * Lazy accessor for _47l, paired with LAZY_47L_UPDATER.
     */
    private Lock lazy47l() {
        Lock lock = _47l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_47L_UPDATER.compareAndSet(this, null, lock1)) {
                return _47l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    private Lock lazy5l() {
        Lock lock = _5l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_5L_UPDATER.compareAndSet(this, null, lock1)) {
                return _5l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    private Lock lazy7l() {
        Lock lock = _7l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_7L_UPDATER.compareAndSet(this, null, lock1)) {
                return _7l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    private Lock lazy12l() {
        Lock lock = _12l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_12L_UPDATER.compareAndSet(this, null, lock1)) {
                return _12l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    private Lock lazy31l() {
        Lock lock = _31l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_31L_UPDATER.compareAndSet(this, null, lock1)) {
                return _31l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    private Lock lazy32l() {
        Lock lock = _32l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_32L_UPDATER.compareAndSet(this, null, lock1)) {
                return _32l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    private Lock lazy37l() {
        Lock lock = _37l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_37L_UPDATER.compareAndSet(this, null, lock1)) {
                return _37l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    private Lock lazy45l() {
        Lock lock = _45l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_45L_UPDATER.compareAndSet(this, null, lock1)) {
                return _45l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    private Lock lazy52l() {
        Lock lock = _52l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_52L_UPDATER.compareAndSet(this, null, lock1)) {
                return _52l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    private Lock lazy53l() {
        Lock lock = _53l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_53L_UPDATER.compareAndSet(this, null, lock1)) {
                return _53l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    private Lock lazy56l() {
        Lock lock = _56l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_56L_UPDATER.compareAndSet(this, null, lock1)) {
                return _56l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    private Lock lazy57l() {
        Lock lock = _57l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_57L_UPDATER.compareAndSet(this, null, lock1)) {
                return _57l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    private Lock lazy63l() {
        Lock lock = _63l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_63L_UPDATER.compareAndSet(this, null, lock1)) {
                return _63l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

    private Lock lazy65l() {
        Lock lock = _65l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_65L_UPDATER.compareAndSet(this, null, lock1)) {
                return _65l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

}
