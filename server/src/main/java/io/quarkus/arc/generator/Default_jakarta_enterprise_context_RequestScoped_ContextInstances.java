/*
 * Keeps one handle slot for each of 41 request-scoped beans, numbered 0 to 40, and maps each bean
 * identifier to its slot through a string switch in computeIfAbsent, getIfPresent and remove. Each
 * slot pairs a volatile handle field with a volatile lock that a static field updater fills on the
 * first creation attempt. Creation runs the caller's supplier under double-checked locking and
 * removal clears a slot under the same lock, while getIfPresent and getAllPresent read without
 * locking. removeEach clears every slot before handing the removed handles to a consumer.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.ContextInstanceHandle;
import io.quarkus.arc.impl.ContextInstances;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Contains addressable contextual instances for all beans with scope {@code jakarta.enterprise.context.RequestScoped}.
 * <p>
 * Each bean has its own instance slot guarded by a lazily created lock.
 *
 * @see ContextInstances
 */
public class Default_jakarta_enterprise_context_RequestScoped_ContextInstances implements ContextInstances {

    /**
     * Handle for slot 40, null while the slot is empty. Only create40 and remove40 write it, and
     * it is volatile so the unlocked reads in create40, remove40, getIfPresent and getAllPresent
     * see the latest stored handle.
     */
    private volatile ContextInstanceHandle instance40;

    /**
     * Lock for slot 40. It starts null and changes once, from null to a ReentrantLock, through
     * INSTANCE40_LOCK_UPDATER. Nothing in this class sets it back to null, so after the first
     * creation attempt the slot keeps the same lock for the life of the object.
     */
    private volatile Lock instance40Lock;

    /**
     * Static, so one updater per slot is shared by every object of this class, and each
     * compareAndSet names its target object. The name string must match a volatile Lock field
     * declared here, or newUpdater fails when the class is initialized.
     */
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE40_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance40Lock");

    /**
     * Slot 39 and every slot below it repeat the pattern of slot 40: a handle field, a lock field
     * that is filled lazily, and a static updater bound to that lock field by name.
     */
    private volatile ContextInstanceHandle instance39;

    /**
     * Stays null until create39 first finds slot 39 empty. Reads in getIfPresent and getAllPresent
     * never create it, so an object whose slot 39 is only ever read holds no lock for that slot.
     */
    private volatile Lock instance39Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE39_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance39Lock");

    /**
     * getIfPresent returns this field directly, so a caller gets null both for a bean that was
     * never created in slot 38 and for one that was created and then removed.
     */
    private volatile ContextInstanceHandle instance38;

    private volatile Lock instance38Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE38_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance38Lock");

    /**
     * Slots are independent. Creating or removing the bean in slot 37 takes only instance37Lock,
     * so threads working on different slots never wait for each other.
     */
    private volatile ContextInstanceHandle instance37;

    private volatile Lock instance37Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE37_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance37Lock");

    /**
     * The volatile modifier matters for the fast path. create36 returns a non-null value read here
     * without locking, and the volatile write in create36 makes the fully built handle visible to
     * that read.
     */
    private volatile ContextInstanceHandle instance36;

    private volatile Lock instance36Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE36_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance36Lock");

    /**
     * The lock field must stay volatile and of type Lock, because AtomicReferenceFieldUpdater
     * accepts only volatile reference fields of the declared type. Dropping volatile would make
     * newUpdater below fail when the class is initialized.
     */
    private volatile ContextInstanceHandle instance35;

    private volatile Lock instance35Lock;

    /**
     * If instance35Lock is renamed, the string argument below must change with it, because
     * newUpdater finds the field by name at class initialization and not when the code is
     * compiled.
     */
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE35_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance35Lock");

    private volatile ContextInstanceHandle instance34;

    private volatile Lock instance34Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE34_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance34Lock");

    private volatile ContextInstanceHandle instance33;

    private volatile Lock instance33Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE33_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance33Lock");

    /**
     * Slot 32 is reached from the ninth case of each switch. The three switches pair every
     * identifier with the same slot number, so a handle created here is the one read and removed
     * for that identifier.
     */
    private volatile ContextInstanceHandle instance32;

    private volatile Lock instance32Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE32_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance32Lock");

    private volatile ContextInstanceHandle instance31;

    private volatile Lock instance31Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE31_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance31Lock");

    private volatile ContextInstanceHandle instance30;

    private volatile Lock instance30Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE30_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance30Lock");

    private volatile ContextInstanceHandle instance29;

    private volatile Lock instance29Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE29_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance29Lock");

    private volatile ContextInstanceHandle instance28;

    private volatile Lock instance28Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE28_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance28Lock");

    private volatile ContextInstanceHandle instance27;

    private volatile Lock instance27Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE27_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance27Lock");

    /**
     * After remove26 clears this field, instance26Lock keeps its lock. A later create26 therefore
     * skips the compareAndSet entirely and reuses the same lock object.
     */
    private volatile ContextInstanceHandle instance26;

    private volatile Lock instance26Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE26_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance26Lock");

    private volatile ContextInstanceHandle instance25;

    private volatile Lock instance25Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE25_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance25Lock");

    private volatile ContextInstanceHandle instance24;

    private volatile Lock instance24Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE24_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance24Lock");

    private volatile ContextInstanceHandle instance23;

    private volatile Lock instance23Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE23_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance23Lock");

    private volatile ContextInstanceHandle instance22;

    private volatile Lock instance22Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE22_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance22Lock");

    private volatile ContextInstanceHandle instance21;

    private volatile Lock instance21Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE21_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance21Lock");

    /**
     * Slot 20 follows the shared pattern: the handle is read without locking, written only under
     * instance20Lock, and the lock is created at most once per object by lazyInstance20Lock.
     */
    private volatile ContextInstanceHandle instance20;

    private volatile Lock instance20Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE20_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance20Lock");

    private volatile ContextInstanceHandle instance19;

    private volatile Lock instance19Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE19_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance19Lock");

    private volatile ContextInstanceHandle instance18;

    private volatile Lock instance18Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE18_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance18Lock");

    private volatile ContextInstanceHandle instance17;

    private volatile Lock instance17Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE17_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance17Lock");

    private volatile ContextInstanceHandle instance16;

    private volatile Lock instance16Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE16_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance16Lock");

    private volatile ContextInstanceHandle instance15;

    private volatile Lock instance15Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE15_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance15Lock");

    private volatile ContextInstanceHandle instance14;

    private volatile Lock instance14Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE14_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance14Lock");

    private volatile ContextInstanceHandle instance13;

    private volatile Lock instance13Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE13_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance13Lock");

    private volatile ContextInstanceHandle instance12;

    private volatile Lock instance12Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE12_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance12Lock");

    private volatile ContextInstanceHandle instance11;

    private volatile Lock instance11Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE11_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance11Lock");

    private volatile ContextInstanceHandle instance10;

    private volatile Lock instance10Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE10_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance10Lock");

    /**
     * Slot 9 is the first handle read in getAllPresent. That ordering affects nothing, because
     * getAllPresent collects its handles into a HashSet.
     */
    private volatile ContextInstanceHandle instance9;

    private volatile Lock instance9Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE9_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance9Lock");

    private volatile ContextInstanceHandle instance8;

    private volatile Lock instance8Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE8_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance8Lock");

    private volatile ContextInstanceHandle instance7;

    private volatile Lock instance7Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE7_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance7Lock");

    private volatile ContextInstanceHandle instance6;

    private volatile Lock instance6Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE6_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance6Lock");

    private volatile ContextInstanceHandle instance5;

    private volatile Lock instance5Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE5_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance5Lock");

    private volatile ContextInstanceHandle instance4;

    private volatile Lock instance4Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE4_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance4Lock");

    private volatile ContextInstanceHandle instance3;

    private volatile Lock instance3Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE3_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance3Lock");

    private volatile ContextInstanceHandle instance2;

    private volatile Lock instance2Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE2_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance2Lock");

    private volatile ContextInstanceHandle instance1;

    private volatile Lock instance1Lock;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE1_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance1Lock");

    /**
     * Slot 0 matches the last case of each switch and is the first slot cleared and the first
     * handed to the consumer in removeEach.
     */
    private volatile ContextInstanceHandle instance0;

    private volatile Lock instance0Lock;

    /**
     * Like the other updaters, this one is used only by its own lazy lock method, which compares
     * against null and so installs a lock into instance0Lock at most once.
     */
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_RequestScoped_ContextInstances, Lock> INSTANCE0_LOCK_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_RequestScoped_ContextInstances.class, Lock.class, "instance0Lock");

    // Creates the lock on first use; if another thread wins the race, its lock is used instead
    private Lock lazyInstance40Lock() {
        // A plain volatile read comes first, so once the lock exists this method returns it
        // without any atomic operation.
        Lock instanceLock = instance40Lock;
        if (instanceLock == null) {
            // Several threads may build a ReentrantLock here at the same time. Only the thread
            // whose compareAndSet succeeds has its lock stored; the others are dropped without
            // ever being locked.
            ReentrantLock lock = new ReentrantLock();
            // compareAndSet fails only when instance40Lock is already non-null, since the field's
            // only transition is from null to a lock, so the re-read after a failure never returns
            // null. Example: threads A and B both read null, A stores lockA, B's swap fails and B
            // returns lockA, so both then lock the same object.
            return INSTANCE40_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance40Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance39Lock() {
        // Only create39 and remove39 call this. remove39 calls it only for a non-null slot, and a
        // slot becomes non-null only after create39 has obtained this lock, so a call from
        // remove39 always takes the else branch.
        Lock instanceLock = instance39Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            // The compareAndSet is applied to this object's own instance39Lock field. Separate
            // objects of this class each get their own lock for slot 39.
            return INSTANCE39_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance39Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance38Lock() {
        Lock instanceLock = instance38Lock;
        if (instanceLock == null) {
            // A ReentrantLock built with no arguments is non-fair, so threads waiting in create38
            // are not promised the lock in the order they arrived.
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE38_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance38Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance37Lock() {
        Lock instanceLock = instance37Lock;
        if (instanceLock == null) {
            // The lock is reentrant, so a supplier running inside create37 that calls back into
            // slot 37 on the same thread acquires it again instead of blocking.
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE37_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance37Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance36Lock() {
        Lock instanceLock = instance36Lock;
        if (instanceLock == null) {
            // Trace for slot 36: the first create36 on an empty slot reads null, builds lock L and
            // stores it; every later call from create36 or remove36 reads L at the first line and
            // returns it through the else branch.
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE36_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance36Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance35Lock() {
        Lock instanceLock = instance35Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            // A lost race costs one allocation and one extra volatile read. Correctness does not
            // depend on which thread wins, because every thread returns whichever lock ended up in
            // instance35Lock.
            return INSTANCE35_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance35Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance34Lock() {
        Lock instanceLock = instance34Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE34_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance34Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance33Lock() {
        Lock instanceLock = instance33Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            // The callers use only lock() and unlock() on the result, so the Lock return type is
            // all they need from the ReentrantLock built here.
            return INSTANCE33_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance33Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance32Lock() {
        Lock instanceLock = instance32Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE32_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance32Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance31Lock() {
        Lock instanceLock = instance31Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE31_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance31Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance30Lock() {
        Lock instanceLock = instance30Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            // Because instance30Lock is never cleared, this method allocates at most one stored
            // lock per object for slot 30, however many times the slot is created and removed.
            return INSTANCE30_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance30Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance29Lock() {
        Lock instanceLock = instance29Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE29_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance29Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance28Lock() {
        Lock instanceLock = instance28Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE28_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance28Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance27Lock() {
        Lock instanceLock = instance27Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE27_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance27Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance26Lock() {
        Lock instanceLock = instance26Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            // The comparison is on the reference null, not on lock state, so a lock that another
            // thread currently holds is still returned; the caller then waits in lock().
            return INSTANCE26_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance26Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance25Lock() {
        Lock instanceLock = instance25Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE25_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance25Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance24Lock() {
        Lock instanceLock = instance24Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE24_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance24Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance23Lock() {
        Lock instanceLock = instance23Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE23_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance23Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance22Lock() {
        Lock instanceLock = instance22Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE22_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance22Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance21Lock() {
        Lock instanceLock = instance21Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE21_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance21Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance20Lock() {
        Lock instanceLock = instance20Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            // The re-read of instance20Lock after a failed swap is a second volatile read. It sees
            // the value stored by the winning thread, because that thread's successful
            // compareAndSet happened before this thread's failed one.
            return INSTANCE20_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance20Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance19Lock() {
        Lock instanceLock = instance19Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE19_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance19Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance18Lock() {
        Lock instanceLock = instance18Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE18_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance18Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance17Lock() {
        Lock instanceLock = instance17Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE17_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance17Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance16Lock() {
        Lock instanceLock = instance16Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE16_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance16Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance15Lock() {
        Lock instanceLock = instance15Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE15_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance15Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance14Lock() {
        Lock instanceLock = instance14Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE14_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance14Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance13Lock() {
        Lock instanceLock = instance13Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE13_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance13Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance12Lock() {
        Lock instanceLock = instance12Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            // Slot 12 behaves like every other slot here: getIfPresent and getAllPresent never
            // call this method, so reading slot 12 never allocates a lock.
            return INSTANCE12_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance12Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance11Lock() {
        Lock instanceLock = instance11Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE11_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance11Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance10Lock() {
        Lock instanceLock = instance10Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE10_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance10Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance9Lock() {
        Lock instanceLock = instance9Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE9_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance9Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance8Lock() {
        Lock instanceLock = instance8Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE8_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance8Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance7Lock() {
        Lock instanceLock = instance7Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE7_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance7Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance6Lock() {
        Lock instanceLock = instance6Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE6_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance6Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance5Lock() {
        Lock instanceLock = instance5Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE5_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance5Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance4Lock() {
        Lock instanceLock = instance4Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            // The else branch is the common case once slot 4 has been used. From then on the
            // method is a single field read.
            return INSTANCE4_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance4Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance3Lock() {
        Lock instanceLock = instance3Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE3_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance3Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance2Lock() {
        Lock instanceLock = instance2Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE2_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance2Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance1Lock() {
        Lock instanceLock = instance1Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE1_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance1Lock;
        } else {
            return instanceLock;
        }
    }

    private Lock lazyInstance0Lock() {
        // Slot 0 trace: on a fresh object instance0Lock is null, so the first create0 on an empty
        // slot installs a lock here, and remove0 later finds it already present.
        Lock instanceLock = instance0Lock;
        if (instanceLock == null) {
            ReentrantLock lock = new ReentrantLock();
            return INSTANCE0_LOCK_UPDATER.compareAndSet(this, null, lock) ? lock : instance0Lock;
        } else {
            return instanceLock;
        }
    }

    @Override
    public ContextInstanceHandle computeIfAbsent(String beanIdentifier, Supplier supplier) {
        // The try covers the whole dispatch. A failure from the supplier, a failed cast in a
        // create method, or the IllegalArgumentException for an unknown identifier all pass
        // through rethrow and reach the caller as the same Throwable object.
        try {
            // A switch on a String compares hashCode and then equals. A null beanIdentifier makes
            // the switch throw NullPointerException, which is rethrown like any other failure. The
            // first case leads to slot 40 and the last to slot 0.
            switch (beanIdentifier) {
                case "WaEfYQAaOhOORjqsz5cyDN_ueng": {
                    // create40 returns the existing handle or builds one with the supplier. When
                    // the slot is already filled the supplier is never called, and the caller
                    // cannot tell which path produced the result.
                    return create40(supplier);
                }
                case "BjxptTStvpX9YR1G-QHgYT03Tzg": {
                    return create39(supplier);
                }
                case "bmt2wmxibUZCUgXM_CM_po8jOhI": {
                    return create38(supplier);
                }
                case "MO3M2YC4moMX-dI8_NPMTWGfSRo": {
                    return create37(supplier);
                }
                case "yF5iZNbBCg-wIXiZOV9eYxCdFx8": {
                    return create36(supplier);
                }
                case "pwr7MjvQ1QYWdzd4BKqKSEDHiyo": {
                    return create35(supplier);
                }
                case "TcMPkorct-te5NtleD4UvcVnGV8": {
                    return create34(supplier);
                }
                case "7GkvKHjHM1qvEjmVijXiDaUy9rY": {
                    // Slot 33 uses the same pairing of identifier and slot in getIfPresent and
                    // remove, so a handle stored here is found again by those methods with the
                    // same string.
                    return create33(supplier);
                }
                case "wZmMvDNp9vnHCVrJyoFLskLkz8A": {
                    return create32(supplier);
                }
                case "zShSSCb_GVTp-1Cz-ARk_dkYFww": {
                    return create31(supplier);
                }
                case "5BXOao1wqULdTByipBo427xZKio": {
                    return create30(supplier);
                }
                case "jdRXVgW5BNR6Yurvwx7XLStjmQA": {
                    return create29(supplier);
                }
                case "vWz4BXHoIOg1X3Iv2NhmN2WHfXs": {
                    return create28(supplier);
                }
                case "dWD4WWGtODHxkJPYvlZdybJEmg8": {
                    return create27(supplier);
                }
                case "xR0SVPhh-aq1buhec4ip_OPwlcI": {
                    return create26(supplier);
                }
                case "iQiM98kmeOw55mb2gDl1IeNWKPw": {
                    return create25(supplier);
                }
                case "WnkgpHuZZBZHmw2iXPu5gYgHv6o": {
                    return create24(supplier);
                }
                case "A2ZSpp31O23RI-B1k4s3lApodbY": {
                    return create23(supplier);
                }
                case "GIZzIgbdqFmrRr41GjGPlhqHf6I": {
                    return create22(supplier);
                }
                case "0LA6l9Lmb_OAwFXgP3jaR5JpDEk": {
                    return create21(supplier);
                }
                case "ZtFVdpMUfnd3NWhkV4XB2LDTrsM": {
                    // Each case returns directly, so there is no fall-through between slots; only
                    // one create method runs per call.
                    return create20(supplier);
                }
                case "nZWHTpdga23ErI5qMHgZLdt0vLs": {
                    return create19(supplier);
                }
                case "l-tREbjIL3mCkS9HtFYKweC67ds": {
                    return create18(supplier);
                }
                case "V5K1EO2JY9r4ydcnBmw5DLDRuaw": {
                    return create17(supplier);
                }
                case "vBsDY_heAUS_wZFQqrhPSyLJ46s": {
                    return create16(supplier);
                }
                case "DRPAL2842hUXqXV49RDqzm3_UlM": {
                    return create15(supplier);
                }
                case "g-MGDMECk-DoYwRwCRQWyv8hLl4": {
                    return create14(supplier);
                }
                case "U3fuB4yO9MSr82V2xU36xFn98dk": {
                    return create13(supplier);
                }
                case "S5FRLaAefjQBaB8Y8ezDEIdqSHY": {
                    return create12(supplier);
                }
                case "e3Up-8mh9ECuKONGocTZtxOZUpY": {
                    return create11(supplier);
                }
                case "19-WWJwMxu-K53sqmsxz-5Mm-RI": {
                    return create10(supplier);
                }
                case "Wdm44muBTQJxPdizdlubrxuLUcs": {
                    return create9(supplier);
                }
                case "hHxEWK21saEfAIeg18RZfF0gibE": {
                    return create8(supplier);
                }
                case "jERUcZHTfCJqY_ybaNsfhH2VA0g": {
                    return create7(supplier);
                }
                case "wRPCeCCaL7RuFoQRt1wu0bN68Qw": {
                    return create6(supplier);
                }
                case "xq8jD9ebo4RSg5aQMondWY6ixu4": {
                    return create5(supplier);
                }
                case "0_6n6EmChCiiDdd8HelptG_A0AE": {
                    return create4(supplier);
                }
                case "zg1Styii6gmWgbiS0RoJFyO8Hbo": {
                    return create3(supplier);
                }
                case "87hoxhqxD9Aub_JE_Fq5ncOhhO4": {
                    return create2(supplier);
                }
                case "kk2KpNuPyRF3jYXRPsTACEYNfS0": {
                    return create1(supplier);
                }
                case "Qby7zgDOyRL0j3YxdYwwuXFQIeE": {
                    // The last known identifier maps to slot 0. Anything that matches none of the
                    // 41 cases falls to the default branch below.
                    return create0(supplier);
                }
                // Identifiers outside the 41 known ones are rejected instead of stored, since this
                // class has no slot to hold them.
                default:
                    throw new IllegalArgumentException("Unknown bean identifier");
            }
        } catch (Throwable e) {
            // rethrow never returns normally. Writing throw in front of it only tells the compiler
            // that this catch block cannot complete without throwing.
            throw rethrow(e);
        }
    }

    private ContextInstanceHandle create40(Supplier supplier) {
        // Fast path: a non-null handle is returned without touching the lock, so after the first
        // creation each call costs one volatile read.
        ContextInstanceHandle result = instance40;
        if (result == null) {
            // The lock is fetched only on the slow path, and fetching it may create it, so slots
            // that are never created never allocate a lock.
            Lock lock = lazyInstance40Lock();
            lock.lock();
            // Re-read under the lock to catch a thread that stored a handle between the unlocked
            // read and lock(). Example: threads A and B both see null; A locks, calls the supplier
            // and stores h; B, blocked in lock(), then acquires it, reads h here and returns h, so
            // the supplier runs once.
            result = instance40;
            if (result == null) {
                try {
                    // The supplier runs while the lock is held, so other threads asking for slot
                    // 40 wait for the whole creation, while slots with their own locks proceed. If
                    // get() throws or the cast fails, the store below never runs, the slot stays
                    // null and the next call tries again.
                    result = (ContextInstanceHandle) supplier.get();
                    // The volatile write publishes the handle to later unlocked reads. If the
                    // supplier returned null, the slot stays empty and the next computeIfAbsent
                    // for this identifier calls the supplier again.
                    instance40 = result;
                } finally {
                    // Released in finally so that a throwing supplier does not leave slot 40
                    // locked against every later creator.
                    lock.unlock();
                }
            } else {
                // This branch is outside the try, so it must unlock on its own when another thread
                // filled the slot while this one waited.
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create39(Supplier supplier) {
        ContextInstanceHandle result = instance39;
        if (result == null) {
            Lock lock = lazyInstance39Lock();
            lock.lock();
            // Without this second read, two threads that both saw null before locking would each
            // call the supplier, and the second store would replace the first handle in slot 39.
            result = instance39;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance39 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create38(Supplier supplier) {
        ContextInstanceHandle result = instance38;
        if (result == null) {
            Lock lock = lazyInstance38Lock();
            // lock() waits with no timeout and ignores interruption, so a supplier that never
            // returns blocks every other creator of slot 38. remove38 does not wait, because it
            // sees the slot still null and returns without locking.
            lock.lock();
            result = instance38;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance38 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create37(Supplier supplier) {
        ContextInstanceHandle result = instance37;
        if (result == null) {
            Lock lock = lazyInstance37Lock();
            lock.lock();
            result = instance37;
            if (result == null) {
                try {
                    // The raw Supplier's result is cast before the field write, so a value of
                    // another type throws ClassCastException and leaves instance37 unchanged.
                    result = (ContextInstanceHandle) supplier.get();
                    instance37 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create36(Supplier supplier) {
        ContextInstanceHandle result = instance36;
        if (result == null) {
            Lock lock = lazyInstance36Lock();
            lock.lock();
            result = instance36;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    // A remove36 that reads the slot while it is still null returns null without
                    // locking. One that reads the new handle after this store must take the same
                    // lock, so it clears the handle only after this method unlocks.
                    instance36 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create35(Supplier supplier) {
        ContextInstanceHandle result = instance35;
        if (result == null) {
            Lock lock = lazyInstance35Lock();
            lock.lock();
            result = instance35;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance35 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create34(Supplier supplier) {
        // The handle returned from this fast path may be removed by another thread right after the
        // read; the caller still receives it, because the local copy is returned, not the field.
        ContextInstanceHandle result = instance34;
        if (result == null) {
            Lock lock = lazyInstance34Lock();
            lock.lock();
            result = instance34;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance34 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create33(Supplier supplier) {
        ContextInstanceHandle result = instance33;
        if (result == null) {
            Lock lock = lazyInstance33Lock();
            lock.lock();
            result = instance33;
            if (result == null) {
                try {
                    // Only the thread that finds the slot empty while holding the lock calls the
                    // supplier, so the supplier passed by a losing thread is dropped unused.
                    result = (ContextInstanceHandle) supplier.get();
                    instance33 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create32(Supplier supplier) {
        ContextInstanceHandle result = instance32;
        if (result == null) {
            Lock lock = lazyInstance32Lock();
            lock.lock();
            result = instance32;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance32 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create31(Supplier supplier) {
        ContextInstanceHandle result = instance31;
        if (result == null) {
            Lock lock = lazyInstance31Lock();
            lock.lock();
            result = instance31;
            if (result == null) {
                try {
                    // Trace for slot 31 when the supplier throws: the exception leaves through the
                    // finally block, which unlocks, then through computeIfAbsent's catch and
                    // rethrow; instance31 stays null, so the next call runs a supplier again.
                    result = (ContextInstanceHandle) supplier.get();
                    instance31 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create30(Supplier supplier) {
        ContextInstanceHandle result = instance30;
        if (result == null) {
            Lock lock = lazyInstance30Lock();
            lock.lock();
            result = instance30;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance30 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create29(Supplier supplier) {
        ContextInstanceHandle result = instance29;
        if (result == null) {
            Lock lock = lazyInstance29Lock();
            // Locks for different slots are never held together by this method, since it takes
            // only instance29Lock, so creating beans in two slots at once cannot deadlock on these
            // locks.
            lock.lock();
            result = instance29;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance29 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create28(Supplier supplier) {
        ContextInstanceHandle result = instance28;
        if (result == null) {
            Lock lock = lazyInstance28Lock();
            lock.lock();
            result = instance28;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance28 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create27(Supplier supplier) {
        ContextInstanceHandle result = instance27;
        if (result == null) {
            Lock lock = lazyInstance27Lock();
            lock.lock();
            result = instance27;
            if (result == null) {
                try {
                    // A supplier that returns null leaves slot 27 empty. Every following
                    // computeIfAbsent then takes the slow path and calls its supplier again,
                    // because null is the only value the fast path treats as empty.
                    result = (ContextInstanceHandle) supplier.get();
                    instance27 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create26(Supplier supplier) {
        ContextInstanceHandle result = instance26;
        if (result == null) {
            Lock lock = lazyInstance26Lock();
            lock.lock();
            result = instance26;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance26 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create25(Supplier supplier) {
        ContextInstanceHandle result = instance25;
        if (result == null) {
            Lock lock = lazyInstance25Lock();
            // For slot 25 the lock is taken only after the lazy method has returned a lock that is
            // certain to be non-null, so lock() never runs on a missing lock.
            lock.lock();
            result = instance25;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance25 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create24(Supplier supplier) {
        ContextInstanceHandle result = instance24;
        if (result == null) {
            Lock lock = lazyInstance24Lock();
            lock.lock();
            result = instance24;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance24 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create23(Supplier supplier) {
        ContextInstanceHandle result = instance23;
        if (result == null) {
            Lock lock = lazyInstance23Lock();
            lock.lock();
            result = instance23;
            if (result == null) {
                try {
                    // The handle is written to instance23 only after get() returns and the cast
                    // succeeds, so other threads never observe a handle for slot 23 before its
                    // creation finished.
                    result = (ContextInstanceHandle) supplier.get();
                    instance23 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create22(Supplier supplier) {
        ContextInstanceHandle result = instance22;
        if (result == null) {
            Lock lock = lazyInstance22Lock();
            lock.lock();
            result = instance22;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance22 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create21(Supplier supplier) {
        ContextInstanceHandle result = instance21;
        if (result == null) {
            Lock lock = lazyInstance21Lock();
            lock.lock();
            result = instance21;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance21 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create20(Supplier supplier) {
        ContextInstanceHandle result = instance20;
        if (result == null) {
            Lock lock = lazyInstance20Lock();
            lock.lock();
            result = instance20;
            if (result == null) {
                try {
                    // Slot 20 trace on a fresh object: instance20 is null, lazyInstance20Lock
                    // installs L, L is locked, instance20 is still null, the supplier yields h, h
                    // is stored, L is unlocked and h is returned.
                    result = (ContextInstanceHandle) supplier.get();
                    instance20 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create19(Supplier supplier) {
        ContextInstanceHandle result = instance19;
        if (result == null) {
            Lock lock = lazyInstance19Lock();
            lock.lock();
            result = instance19;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance19 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create18(Supplier supplier) {
        ContextInstanceHandle result = instance18;
        if (result == null) {
            Lock lock = lazyInstance18Lock();
            lock.lock();
            result = instance18;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance18 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create17(Supplier supplier) {
        ContextInstanceHandle result = instance17;
        if (result == null) {
            Lock lock = lazyInstance17Lock();
            lock.lock();
            result = instance17;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance17 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create16(Supplier supplier) {
        ContextInstanceHandle result = instance16;
        if (result == null) {
            Lock lock = lazyInstance16Lock();
            lock.lock();
            result = instance16;
            // The second read happens after lock() returns, so it sees any handle stored by the
            // thread that held the lock before, since that thread's unlock follows its store.
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance16 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create15(Supplier supplier) {
        ContextInstanceHandle result = instance15;
        if (result == null) {
            Lock lock = lazyInstance15Lock();
            lock.lock();
            result = instance15;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance15 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create14(Supplier supplier) {
        ContextInstanceHandle result = instance14;
        if (result == null) {
            Lock lock = lazyInstance14Lock();
            lock.lock();
            result = instance14;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance14 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create13(Supplier supplier) {
        ContextInstanceHandle result = instance13;
        if (result == null) {
            Lock lock = lazyInstance13Lock();
            lock.lock();
            result = instance13;
            if (result == null) {
                try {
                    // Once this store succeeds, later callers return instance13 from the fast path
                    // and never see instance13Lock, which therefore stays free apart from
                    // remove13.
                    result = (ContextInstanceHandle) supplier.get();
                    instance13 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create12(Supplier supplier) {
        ContextInstanceHandle result = instance12;
        if (result == null) {
            Lock lock = lazyInstance12Lock();
            lock.lock();
            result = instance12;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance12 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create11(Supplier supplier) {
        ContextInstanceHandle result = instance11;
        if (result == null) {
            Lock lock = lazyInstance11Lock();
            lock.lock();
            result = instance11;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance11 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create10(Supplier supplier) {
        ContextInstanceHandle result = instance10;
        if (result == null) {
            Lock lock = lazyInstance10Lock();
            lock.lock();
            result = instance10;
            if (result == null) {
                try {
                    // The lock guards only the decision to call the supplier and the store. The
                    // fast-path read before it runs unlocked, which is enough because the handle
                    // field is volatile.
                    result = (ContextInstanceHandle) supplier.get();
                    instance10 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create9(Supplier supplier) {
        ContextInstanceHandle result = instance9;
        if (result == null) {
            Lock lock = lazyInstance9Lock();
            lock.lock();
            result = instance9;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance9 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create8(Supplier supplier) {
        ContextInstanceHandle result = instance8;
        if (result == null) {
            Lock lock = lazyInstance8Lock();
            lock.lock();
            result = instance8;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance8 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create7(Supplier supplier) {
        ContextInstanceHandle result = instance7;
        if (result == null) {
            Lock lock = lazyInstance7Lock();
            lock.lock();
            result = instance7;
            if (result == null) {
                try {
                    // After remove7 clears the slot, the next computeIfAbsent for this identifier
                    // reaches this line again and stores a new handle from its own supplier; the
                    // removed handle is not brought back.
                    result = (ContextInstanceHandle) supplier.get();
                    instance7 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create6(Supplier supplier) {
        ContextInstanceHandle result = instance6;
        if (result == null) {
            Lock lock = lazyInstance6Lock();
            lock.lock();
            result = instance6;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance6 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create5(Supplier supplier) {
        ContextInstanceHandle result = instance5;
        if (result == null) {
            Lock lock = lazyInstance5Lock();
            lock.lock();
            result = instance5;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance5 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create4(Supplier supplier) {
        ContextInstanceHandle result = instance4;
        if (result == null) {
            Lock lock = lazyInstance4Lock();
            lock.lock();
            result = instance4;
            if (result == null) {
                try {
                    // A supplier that throws leaves instance4 exactly as it was before this call,
                    // null, and the lock released by the finally block.
                    result = (ContextInstanceHandle) supplier.get();
                    instance4 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create3(Supplier supplier) {
        ContextInstanceHandle result = instance3;
        if (result == null) {
            Lock lock = lazyInstance3Lock();
            lock.lock();
            result = instance3;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance3 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create2(Supplier supplier) {
        ContextInstanceHandle result = instance2;
        if (result == null) {
            Lock lock = lazyInstance2Lock();
            lock.lock();
            result = instance2;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance2 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create1(Supplier supplier) {
        ContextInstanceHandle result = instance1;
        if (result == null) {
            Lock lock = lazyInstance1Lock();
            lock.lock();
            result = instance1;
            if (result == null) {
                try {
                    result = (ContextInstanceHandle) supplier.get();
                    instance1 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    private ContextInstanceHandle create0(Supplier supplier) {
        ContextInstanceHandle result = instance0;
        if (result == null) {
            Lock lock = lazyInstance0Lock();
            lock.lock();
            result = instance0;
            if (result == null) {
                try {
                    // Slot 0 example: the first computeIfAbsent with the last listed identifier
                    // finds instance0 null, creates instance0Lock, calls the supplier once and
                    // stores h; every later call returns h from the fast path until remove0 or
                    // removeEach clears the slot.
                    result = (ContextInstanceHandle) supplier.get();
                    instance0 = result;
                } finally {
                    lock.unlock();
                }
            } else {
                lock.unlock();
            }
        }
        return result;
    }

    @Override
    public ContextInstanceHandle getIfPresent(String beanIdentifier) {
        // Lookup only: no lock is taken and no supplier is called, so the result is whatever the
        // slot's volatile field holds at the moment of the read. It may be null even while another
        // thread is creating that bean.
        try {
            // The identifier-to-slot pairs must stay the same in all three switches, or a handle
            // created for one bean would be read or removed through another bean's slot.
            switch (beanIdentifier) {
                case "WaEfYQAaOhOORjqsz5cyDN_ueng":
                    // Returns the field itself, not a copy, so the caller gets the same handle
                    // object that computeIfAbsent returned for this identifier.
                    return instance40;
                case "BjxptTStvpX9YR1G-QHgYT03Tzg":
                    return instance39;
                case "bmt2wmxibUZCUgXM_CM_po8jOhI":
                    return instance38;
                case "MO3M2YC4moMX-dI8_NPMTWGfSRo":
                    return instance37;
                case "yF5iZNbBCg-wIXiZOV9eYxCdFx8":
                    return instance36;
                case "pwr7MjvQ1QYWdzd4BKqKSEDHiyo":
                    return instance35;
                case "TcMPkorct-te5NtleD4UvcVnGV8":
                    return instance34;
                case "7GkvKHjHM1qvEjmVijXiDaUy9rY":
                    return instance33;
                case "wZmMvDNp9vnHCVrJyoFLskLkz8A":
                    return instance32;
                case "zShSSCb_GVTp-1Cz-ARk_dkYFww":
                    return instance31;
                case "5BXOao1wqULdTByipBo427xZKio":
                    return instance30;
                case "jdRXVgW5BNR6Yurvwx7XLStjmQA":
                    return instance29;
                case "vWz4BXHoIOg1X3Iv2NhmN2WHfXs":
                    return instance28;
                case "dWD4WWGtODHxkJPYvlZdybJEmg8":
                    return instance27;
                case "xR0SVPhh-aq1buhec4ip_OPwlcI":
                    return instance26;
                case "iQiM98kmeOw55mb2gDl1IeNWKPw":
                    return instance25;
                case "WnkgpHuZZBZHmw2iXPu5gYgHv6o":
                    return instance24;
                case "A2ZSpp31O23RI-B1k4s3lApodbY":
                    return instance23;
                case "GIZzIgbdqFmrRr41GjGPlhqHf6I":
                    return instance22;
                case "0LA6l9Lmb_OAwFXgP3jaR5JpDEk":
                    return instance21;
                case "ZtFVdpMUfnd3NWhkV4XB2LDTrsM":
                    return instance20;
                case "nZWHTpdga23ErI5qMHgZLdt0vLs":
                    return instance19;
                case "l-tREbjIL3mCkS9HtFYKweC67ds":
                    return instance18;
                case "V5K1EO2JY9r4ydcnBmw5DLDRuaw":
                    return instance17;
                case "vBsDY_heAUS_wZFQqrhPSyLJ46s":
                    return instance16;
                case "DRPAL2842hUXqXV49RDqzm3_UlM":
                    return instance15;
                case "g-MGDMECk-DoYwRwCRQWyv8hLl4":
                    return instance14;
                case "U3fuB4yO9MSr82V2xU36xFn98dk":
                    return instance13;
                case "S5FRLaAefjQBaB8Y8ezDEIdqSHY":
                    return instance12;
                case "e3Up-8mh9ECuKONGocTZtxOZUpY":
                    return instance11;
                case "19-WWJwMxu-K53sqmsxz-5Mm-RI":
                    return instance10;
                case "Wdm44muBTQJxPdizdlubrxuLUcs":
                    return instance9;
                case "hHxEWK21saEfAIeg18RZfF0gibE":
                    return instance8;
                case "jERUcZHTfCJqY_ybaNsfhH2VA0g":
                    return instance7;
                case "wRPCeCCaL7RuFoQRt1wu0bN68Qw":
                    return instance6;
                case "xq8jD9ebo4RSg5aQMondWY6ixu4":
                    return instance5;
                case "0_6n6EmChCiiDdd8HelptG_A0AE":
                    return instance4;
                case "zg1Styii6gmWgbiS0RoJFyO8Hbo":
                    return instance3;
                case "87hoxhqxD9Aub_JE_Fq5ncOhhO4":
                    return instance2;
                case "kk2KpNuPyRF3jYXRPsTACEYNfS0":
                    return instance1;
                case "Qby7zgDOyRL0j3YxdYwwuXFQIeE":
                    // A read of slot 0 returns null before the first create0 and again after
                    // remove0 or removeEach, with no way to tell those cases apart here.
                    return instance0;
                default:
                    // Unknown identifiers throw instead of returning null, so null from this
                    // method always means a known bean whose slot is empty.
                    throw new IllegalArgumentException("Unknown bean identifier");
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public ContextInstanceHandle remove(String beanIdentifier) {
        // Failures here come from the switch itself, a null identifier or an unknown one. rethrow
        // passes them on as the same Throwable object.
        try {
            switch (beanIdentifier) {
                case "WaEfYQAaOhOORjqsz5cyDN_ueng": {
                    // remove40 returns the handle it cleared, or null if slot 40 was already
                    // empty; nothing here acts on the handle itself.
                    return remove40();
                }
                case "BjxptTStvpX9YR1G-QHgYT03Tzg": {
                    return remove39();
                }
                case "bmt2wmxibUZCUgXM_CM_po8jOhI": {
                    return remove38();
                }
                case "MO3M2YC4moMX-dI8_NPMTWGfSRo": {
                    return remove37();
                }
                case "yF5iZNbBCg-wIXiZOV9eYxCdFx8": {
                    return remove36();
                }
                case "pwr7MjvQ1QYWdzd4BKqKSEDHiyo": {
                    return remove35();
                }
                case "TcMPkorct-te5NtleD4UvcVnGV8": {
                    return remove34();
                }
                case "7GkvKHjHM1qvEjmVijXiDaUy9rY": {
                    return remove33();
                }
                case "wZmMvDNp9vnHCVrJyoFLskLkz8A": {
                    return remove32();
                }
                case "zShSSCb_GVTp-1Cz-ARk_dkYFww": {
                    return remove31();
                }
                case "5BXOao1wqULdTByipBo427xZKio": {
                    return remove30();
                }
                case "jdRXVgW5BNR6Yurvwx7XLStjmQA": {
                    return remove29();
                }
                case "vWz4BXHoIOg1X3Iv2NhmN2WHfXs": {
                    return remove28();
                }
                case "dWD4WWGtODHxkJPYvlZdybJEmg8": {
                    return remove27();
                }
                case "xR0SVPhh-aq1buhec4ip_OPwlcI": {
                    return remove26();
                }
                case "iQiM98kmeOw55mb2gDl1IeNWKPw": {
                    return remove25();
                }
                case "WnkgpHuZZBZHmw2iXPu5gYgHv6o": {
                    return remove24();
                }
                case "A2ZSpp31O23RI-B1k4s3lApodbY": {
                    return remove23();
                }
                case "GIZzIgbdqFmrRr41GjGPlhqHf6I": {
                    return remove22();
                }
                case "0LA6l9Lmb_OAwFXgP3jaR5JpDEk": {
                    return remove21();
                }
                case "ZtFVdpMUfnd3NWhkV4XB2LDTrsM": {
                    return remove20();
                }
                case "nZWHTpdga23ErI5qMHgZLdt0vLs": {
                    return remove19();
                }
                case "l-tREbjIL3mCkS9HtFYKweC67ds": {
                    return remove18();
                }
                case "V5K1EO2JY9r4ydcnBmw5DLDRuaw": {
                    return remove17();
                }
                case "vBsDY_heAUS_wZFQqrhPSyLJ46s": {
                    return remove16();
                }
                case "DRPAL2842hUXqXV49RDqzm3_UlM": {
                    return remove15();
                }
                case "g-MGDMECk-DoYwRwCRQWyv8hLl4": {
                    return remove14();
                }
                case "U3fuB4yO9MSr82V2xU36xFn98dk": {
                    return remove13();
                }
                case "S5FRLaAefjQBaB8Y8ezDEIdqSHY": {
                    return remove12();
                }
                case "e3Up-8mh9ECuKONGocTZtxOZUpY": {
                    return remove11();
                }
                case "19-WWJwMxu-K53sqmsxz-5Mm-RI": {
                    return remove10();
                }
                case "Wdm44muBTQJxPdizdlubrxuLUcs": {
                    return remove9();
                }
                case "hHxEWK21saEfAIeg18RZfF0gibE": {
                    return remove8();
                }
                case "jERUcZHTfCJqY_ybaNsfhH2VA0g": {
                    return remove7();
                }
                case "wRPCeCCaL7RuFoQRt1wu0bN68Qw": {
                    return remove6();
                }
                case "xq8jD9ebo4RSg5aQMondWY6ixu4": {
                    return remove5();
                }
                case "0_6n6EmChCiiDdd8HelptG_A0AE": {
                    return remove4();
                }
                case "zg1Styii6gmWgbiS0RoJFyO8Hbo": {
                    return remove3();
                }
                case "87hoxhqxD9Aub_JE_Fq5ncOhhO4": {
                    return remove2();
                }
                case "kk2KpNuPyRF3jYXRPsTACEYNfS0": {
                    return remove1();
                }
                case "Qby7zgDOyRL0j3YxdYwwuXFQIeE": {
                    return remove0();
                }
                default:
                    // As in getIfPresent, an unknown identifier throws, so a null result from
                    // remove means a known slot that was already empty.
                    throw new IllegalArgumentException("Unknown bean identifier");
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private ContextInstanceHandle remove40() {
        // Fast path: an empty slot returns null without creating or taking a lock.
        ContextInstanceHandle result = instance40;
        if (result != null) {
            // A slot is non-null only after create40 has installed instance40Lock, so this call
            // returns the existing lock without allocating one.
            Lock lock = lazyInstance40Lock();
            lock.lock();
            // Re-read under the lock, because another thread may have cleared the slot since the
            // unlocked read. With two concurrent removers, the first to lock gets the handle, and
            // the second reads null here and returns null.
            result = instance40;
            // Clearing under the lock used by create40 means a create40 that reads null afterwards
            // calls its supplier for a new handle, while the old handle is only detached and
            // returned.
            instance40 = null;
            // The lock stays in instance40Lock after unlocking, so a later create40 on the now
            // empty slot reuses it.
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove39() {
        // removeEach calls this method as well, so slot 39 is cleared the same way whether one
        // bean or all beans are removed.
        ContextInstanceHandle result = instance39;
        if (result != null) {
            Lock lock = lazyInstance39Lock();
            lock.lock();
            result = instance39;
            instance39 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove38() {
        ContextInstanceHandle result = instance38;
        if (result != null) {
            Lock lock = lazyInstance38Lock();
            lock.lock();
            result = instance38;
            instance38 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove37() {
        ContextInstanceHandle result = instance37;
        if (result != null) {
            // In the locked section only a field is read and a field is written, so the lock is
            // held very briefly and creators waiting on instance37Lock resume quickly.
            Lock lock = lazyInstance37Lock();
            lock.lock();
            result = instance37;
            instance37 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove36() {
        ContextInstanceHandle result = instance36;
        if (result != null) {
            Lock lock = lazyInstance36Lock();
            lock.lock();
            result = instance36;
            instance36 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove35() {
        ContextInstanceHandle result = instance35;
        if (result != null) {
            Lock lock = lazyInstance35Lock();
            lock.lock();
            result = instance35;
            instance35 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove34() {
        ContextInstanceHandle result = instance34;
        if (result != null) {
            Lock lock = lazyInstance34Lock();
            lock.lock();
            // The handle returned is the one read under the lock, not the one from the unlocked
            // read, so a concurrent change between the two reads is reflected in the result.
            result = instance34;
            instance34 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove33() {
        ContextInstanceHandle result = instance33;
        if (result != null) {
            Lock lock = lazyInstance33Lock();
            lock.lock();
            result = instance33;
            instance33 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove32() {
        ContextInstanceHandle result = instance32;
        if (result != null) {
            Lock lock = lazyInstance32Lock();
            lock.lock();
            result = instance32;
            instance32 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove31() {
        ContextInstanceHandle result = instance31;
        if (result != null) {
            Lock lock = lazyInstance31Lock();
            lock.lock();
            result = instance31;
            instance31 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove30() {
        ContextInstanceHandle result = instance30;
        if (result != null) {
            Lock lock = lazyInstance30Lock();
            lock.lock();
            result = instance30;
            instance30 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove29() {
        ContextInstanceHandle result = instance29;
        // Trace for slot 29 holding h: the unlocked read sees h, the lock is taken, h is read
        // again, instance29 becomes null, the lock is released and h is returned to remove or
        // removeEach.
        if (result != null) {
            Lock lock = lazyInstance29Lock();
            lock.lock();
            result = instance29;
            instance29 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove28() {
        ContextInstanceHandle result = instance28;
        if (result != null) {
            Lock lock = lazyInstance28Lock();
            lock.lock();
            result = instance28;
            instance28 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove27() {
        ContextInstanceHandle result = instance27;
        if (result != null) {
            Lock lock = lazyInstance27Lock();
            lock.lock();
            result = instance27;
            instance27 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove26() {
        ContextInstanceHandle result = instance26;
        if (result != null) {
            Lock lock = lazyInstance26Lock();
            lock.lock();
            result = instance26;
            instance26 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove25() {
        ContextInstanceHandle result = instance25;
        if (result != null) {
            Lock lock = lazyInstance25Lock();
            lock.lock();
            result = instance25;
            instance25 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove24() {
        ContextInstanceHandle result = instance24;
        if (result != null) {
            Lock lock = lazyInstance24Lock();
            lock.lock();
            result = instance24;
            // After this write a concurrent getIfPresent for slot 24 returns null, while one that
            // read the field just before still holds the old handle.
            instance24 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove23() {
        ContextInstanceHandle result = instance23;
        if (result != null) {
            Lock lock = lazyInstance23Lock();
            lock.lock();
            result = instance23;
            instance23 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove22() {
        ContextInstanceHandle result = instance22;
        if (result != null) {
            Lock lock = lazyInstance22Lock();
            lock.lock();
            result = instance22;
            instance22 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove21() {
        ContextInstanceHandle result = instance21;
        if (result != null) {
            Lock lock = lazyInstance21Lock();
            lock.lock();
            result = instance21;
            instance21 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove20() {
        ContextInstanceHandle result = instance20;
        if (result != null) {
            Lock lock = lazyInstance20Lock();
            lock.lock();
            result = instance20;
            instance20 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove19() {
        ContextInstanceHandle result = instance19;
        // A remover that loses the race to another remover finds null here and returns null, so of
        // two concurrent removals of slot 19 only one receives the handle.
        if (result != null) {
            Lock lock = lazyInstance19Lock();
            lock.lock();
            result = instance19;
            instance19 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove18() {
        ContextInstanceHandle result = instance18;
        if (result != null) {
            Lock lock = lazyInstance18Lock();
            lock.lock();
            result = instance18;
            instance18 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove17() {
        ContextInstanceHandle result = instance17;
        if (result != null) {
            Lock lock = lazyInstance17Lock();
            lock.lock();
            result = instance17;
            instance17 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove16() {
        ContextInstanceHandle result = instance16;
        if (result != null) {
            Lock lock = lazyInstance16Lock();
            lock.lock();
            result = instance16;
            instance16 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove15() {
        ContextInstanceHandle result = instance15;
        if (result != null) {
            Lock lock = lazyInstance15Lock();
            lock.lock();
            result = instance15;
            instance15 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove14() {
        ContextInstanceHandle result = instance14;
        if (result != null) {
            Lock lock = lazyInstance14Lock();
            lock.lock();
            result = instance14;
            instance14 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove13() {
        ContextInstanceHandle result = instance13;
        if (result != null) {
            Lock lock = lazyInstance13Lock();
            lock.lock();
            result = instance13;
            // The same lock serializes this clear with create13's check and store, so slot 13
            // never ends up holding a handle that a completed removal has already returned.
            instance13 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove12() {
        ContextInstanceHandle result = instance12;
        if (result != null) {
            Lock lock = lazyInstance12Lock();
            lock.lock();
            result = instance12;
            instance12 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove11() {
        ContextInstanceHandle result = instance11;
        if (result != null) {
            Lock lock = lazyInstance11Lock();
            lock.lock();
            result = instance11;
            instance11 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove10() {
        ContextInstanceHandle result = instance10;
        if (result != null) {
            Lock lock = lazyInstance10Lock();
            lock.lock();
            result = instance10;
            instance10 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove9() {
        ContextInstanceHandle result = instance9;
        if (result != null) {
            Lock lock = lazyInstance9Lock();
            lock.lock();
            result = instance9;
            instance9 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove8() {
        ContextInstanceHandle result = instance8;
        // Slot 8 is cleared under instance8Lock only; slots are removed one at a time without
        // holding more than one lock.
        if (result != null) {
            Lock lock = lazyInstance8Lock();
            lock.lock();
            result = instance8;
            instance8 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove7() {
        ContextInstanceHandle result = instance7;
        if (result != null) {
            Lock lock = lazyInstance7Lock();
            lock.lock();
            result = instance7;
            instance7 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove6() {
        ContextInstanceHandle result = instance6;
        if (result != null) {
            Lock lock = lazyInstance6Lock();
            lock.lock();
            result = instance6;
            instance6 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove5() {
        ContextInstanceHandle result = instance5;
        if (result != null) {
            Lock lock = lazyInstance5Lock();
            lock.lock();
            result = instance5;
            instance5 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove4() {
        ContextInstanceHandle result = instance4;
        if (result != null) {
            Lock lock = lazyInstance4Lock();
            lock.lock();
            result = instance4;
            instance4 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove3() {
        ContextInstanceHandle result = instance3;
        if (result != null) {
            Lock lock = lazyInstance3Lock();
            lock.lock();
            result = instance3;
            instance3 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove2() {
        ContextInstanceHandle result = instance2;
        if (result != null) {
            Lock lock = lazyInstance2Lock();
            lock.lock();
            result = instance2;
            instance2 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove1() {
        ContextInstanceHandle result = instance1;
        if (result != null) {
            Lock lock = lazyInstance1Lock();
            lock.lock();
            result = instance1;
            instance1 = null;
            lock.unlock();
        }
        return result;
    }

    private ContextInstanceHandle remove0() {
        // Slot 0 trace after create0 stored h: the first remove0 reads h, locks, reads h again,
        // clears instance0 and returns h; a second remove0 returns null from the fast path.
        ContextInstanceHandle result = instance0;
        if (result != null) {
            Lock lock = lazyInstance0Lock();
            lock.lock();
            result = instance0;
            instance0 = null;
            lock.unlock();
        }
        return result;
    }

    /**
     * Collects the instances currently present without taking any lock.
     *
     * @return the set of present context instances
     */
    public Set getAllPresent() {
        // Each volatile field is read once into a local, so the null check and the add below use
        // the same value even if the slot changes meanwhile. The slots are read in a mixed order,
        // which does not matter because the result is a HashSet.
        ContextInstanceHandle<? extends Object> handle0 = instance9;
        ContextInstanceHandle<? extends Object> handle1 = instance24;
        ContextInstanceHandle<? extends Object> handle2 = instance5;
        ContextInstanceHandle<? extends Object> handle3 = instance23;
        ContextInstanceHandle<? extends Object> handle4 = instance8;
        ContextInstanceHandle<? extends Object> handle5 = instance28;
        ContextInstanceHandle<? extends Object> handle6 = instance35;
        ContextInstanceHandle<? extends Object> handle7 = instance3;
        ContextInstanceHandle<? extends Object> handle8 = instance14;
        ContextInstanceHandle<? extends Object> handle9 = instance33;
        ContextInstanceHandle<? extends Object> handle10 = instance6;
        ContextInstanceHandle<? extends Object> handle11 = instance31;
        ContextInstanceHandle<? extends Object> handle12 = instance32;
        ContextInstanceHandle<? extends Object> handle13 = instance36;
        ContextInstanceHandle<? extends Object> handle14 = instance17;
        ContextInstanceHandle<? extends Object> handle15 = instance29;
        ContextInstanceHandle<? extends Object> handle16 = instance21;
        ContextInstanceHandle<? extends Object> handle17 = instance39;
        ContextInstanceHandle<? extends Object> handle18 = instance19;
        ContextInstanceHandle<? extends Object> handle19 = instance2;
        ContextInstanceHandle<? extends Object> handle20 = instance34;
        ContextInstanceHandle<? extends Object> handle21 = instance11;
        ContextInstanceHandle<? extends Object> handle22 = instance40;
        ContextInstanceHandle<? extends Object> handle23 = instance12;
        ContextInstanceHandle<? extends Object> handle24 = instance4;
        ContextInstanceHandle<? extends Object> handle25 = instance1;
        ContextInstanceHandle<? extends Object> handle26 = instance18;
        ContextInstanceHandle<? extends Object> handle27 = instance38;
        ContextInstanceHandle<? extends Object> handle28 = instance30;
        ContextInstanceHandle<? extends Object> handle29 = instance7;
        ContextInstanceHandle<? extends Object> handle30 = instance37;
        ContextInstanceHandle<? extends Object> handle31 = instance22;
        ContextInstanceHandle<? extends Object> handle32 = instance0;
        ContextInstanceHandle<? extends Object> handle33 = instance13;
        ContextInstanceHandle<? extends Object> handle34 = instance25;
        ContextInstanceHandle<? extends Object> handle35 = instance10;
        ContextInstanceHandle<? extends Object> handle36 = instance26;
        ContextInstanceHandle<? extends Object> handle37 = instance27;
        ContextInstanceHandle<? extends Object> handle38 = instance15;
        ContextInstanceHandle<? extends Object> handle39 = instance20;
        ContextInstanceHandle<? extends Object> handle40 = instance16;
        // A new HashSet is built on each call, so later changes to the slots do not alter a
        // returned set. The slots were read at slightly different moments, so with concurrent
        // changes the set can mix earlier and later states of different slots.
        Set<ContextInstanceHandle<?>> set = new HashSet<>();
        // Empty slots are skipped, so the set never contains null. It holds 0 to 41 handles; for
        // example, with only slots 9 and 16 filled it holds exactly those two.
        if (handle0 != null) {
            set.add(handle0);
        }
        if (handle1 != null) {
            set.add(handle1);
        }
        if (handle2 != null) {
            set.add(handle2);
        }
        if (handle3 != null) {
            set.add(handle3);
        }
        if (handle4 != null) {
            set.add(handle4);
        }
        if (handle5 != null) {
            set.add(handle5);
        }
        if (handle6 != null) {
            set.add(handle6);
        }
        if (handle7 != null) {
            set.add(handle7);
        }
        if (handle8 != null) {
            set.add(handle8);
        }
        if (handle9 != null) {
            set.add(handle9);
        }
        if (handle10 != null) {
            set.add(handle10);
        }
        if (handle11 != null) {
            set.add(handle11);
        }
        if (handle12 != null) {
            set.add(handle12);
        }
        if (handle13 != null) {
            set.add(handle13);
        }
        if (handle14 != null) {
            set.add(handle14);
        }
        if (handle15 != null) {
            set.add(handle15);
        }
        if (handle16 != null) {
            set.add(handle16);
        }
        if (handle17 != null) {
            set.add(handle17);
        }
        if (handle18 != null) {
            set.add(handle18);
        }
        if (handle19 != null) {
            set.add(handle19);
        }
        if (handle20 != null) {
            set.add(handle20);
        }
        if (handle21 != null) {
            set.add(handle21);
        }
        if (handle22 != null) {
            set.add(handle22);
        }
        if (handle23 != null) {
            set.add(handle23);
        }
        if (handle24 != null) {
            set.add(handle24);
        }
        if (handle25 != null) {
            set.add(handle25);
        }
        if (handle26 != null) {
            set.add(handle26);
        }
        if (handle27 != null) {
            set.add(handle27);
        }
        if (handle28 != null) {
            set.add(handle28);
        }
        if (handle29 != null) {
            set.add(handle29);
        }
        if (handle30 != null) {
            set.add(handle30);
        }
        if (handle31 != null) {
            set.add(handle31);
        }
        if (handle32 != null) {
            set.add(handle32);
        }
        if (handle33 != null) {
            set.add(handle33);
        }
        if (handle34 != null) {
            set.add(handle34);
        }
        if (handle35 != null) {
            set.add(handle35);
        }
        if (handle36 != null) {
            set.add(handle36);
        }
        if (handle37 != null) {
            set.add(handle37);
        }
        if (handle38 != null) {
            set.add(handle38);
        }
        if (handle39 != null) {
            set.add(handle39);
        }
        if (handle40 != null) {
            set.add(handle40);
        }
        // The caller owns the returned set; changing it adds nothing to and removes nothing from
        // the slots.
        return set;
    }

    public void removeEach(Consumer consumer) {

        // Clears all 41 slots first, in order 0 to 40, each through its own remove method and
        // lock, and only then calls the consumer, so every handle passed on has already been
        // cleared from its slot.
        ContextInstanceHandle handle0 = remove0();
        ContextInstanceHandle handle1 = remove1();
        ContextInstanceHandle handle2 = remove2();
        ContextInstanceHandle handle3 = remove3();
        ContextInstanceHandle handle4 = remove4();
        ContextInstanceHandle handle5 = remove5();
        ContextInstanceHandle handle6 = remove6();
        ContextInstanceHandle handle7 = remove7();
        ContextInstanceHandle handle8 = remove8();
        ContextInstanceHandle handle9 = remove9();
        ContextInstanceHandle handle10 = remove10();
        ContextInstanceHandle handle11 = remove11();
        ContextInstanceHandle handle12 = remove12();
        ContextInstanceHandle handle13 = remove13();
        ContextInstanceHandle handle14 = remove14();
        ContextInstanceHandle handle15 = remove15();
        ContextInstanceHandle handle16 = remove16();
        ContextInstanceHandle handle17 = remove17();
        ContextInstanceHandle handle18 = remove18();
        ContextInstanceHandle handle19 = remove19();
        ContextInstanceHandle handle20 = remove20();
        ContextInstanceHandle handle21 = remove21();
        ContextInstanceHandle handle22 = remove22();
        ContextInstanceHandle handle23 = remove23();
        ContextInstanceHandle handle24 = remove24();
        ContextInstanceHandle handle25 = remove25();
        ContextInstanceHandle handle26 = remove26();
        ContextInstanceHandle handle27 = remove27();
        ContextInstanceHandle handle28 = remove28();
        ContextInstanceHandle handle29 = remove29();
        ContextInstanceHandle handle30 = remove30();
        ContextInstanceHandle handle31 = remove31();
        ContextInstanceHandle handle32 = remove32();
        ContextInstanceHandle handle33 = remove33();
        ContextInstanceHandle handle34 = remove34();
        ContextInstanceHandle handle35 = remove35();
        ContextInstanceHandle handle36 = remove36();
        ContextInstanceHandle handle37 = remove37();
        ContextInstanceHandle handle38 = remove38();
        ContextInstanceHandle handle39 = remove39();
        // Slots that were already empty give null here and are skipped below, so a fully empty
        // object calls the consumer zero times.
        ContextInstanceHandle handle40 = remove40();

        // With a null consumer the slots are still cleared and the removed handles are simply
        // dropped.
        if (consumer != null) {
            // The consumer sees handles in slot order 0 to 40, skipping empty slots. If it throws,
            // the remaining handles are not passed on, though their slots were already cleared
            // above. Example: with slots 3 and 7 filled, accept runs twice, first for slot 3's
            // handle, then for slot 7's.
            if (handle0 != null) {
                consumer.accept(handle0);
            }
            if (handle1 != null) {
                consumer.accept(handle1);
            }
            if (handle2 != null) {
                consumer.accept(handle2);
            }
            if (handle3 != null) {
                consumer.accept(handle3);
            }
            if (handle4 != null) {
                consumer.accept(handle4);
            }
            if (handle5 != null) {
                consumer.accept(handle5);
            }
            if (handle6 != null) {
                consumer.accept(handle6);
            }
            if (handle7 != null) {
                consumer.accept(handle7);
            }
            if (handle8 != null) {
                consumer.accept(handle8);
            }
            if (handle9 != null) {
                consumer.accept(handle9);
            }
            if (handle10 != null) {
                consumer.accept(handle10);
            }
            if (handle11 != null) {
                consumer.accept(handle11);
            }
            if (handle12 != null) {
                consumer.accept(handle12);
            }
            if (handle13 != null) {
                consumer.accept(handle13);
            }
            if (handle14 != null) {
                consumer.accept(handle14);
            }
            if (handle15 != null) {
                consumer.accept(handle15);
            }
            if (handle16 != null) {
                consumer.accept(handle16);
            }
            if (handle17 != null) {
                consumer.accept(handle17);
            }
            if (handle18 != null) {
                consumer.accept(handle18);
            }
            if (handle19 != null) {
                consumer.accept(handle19);
            }
            if (handle20 != null) {
                consumer.accept(handle20);
            }
            if (handle21 != null) {
                consumer.accept(handle21);
            }
            if (handle22 != null) {
                consumer.accept(handle22);
            }
            if (handle23 != null) {
                consumer.accept(handle23);
            }
            if (handle24 != null) {
                consumer.accept(handle24);
            }
            if (handle25 != null) {
                consumer.accept(handle25);
            }
            if (handle26 != null) {
                consumer.accept(handle26);
            }
            if (handle27 != null) {
                consumer.accept(handle27);
            }
            if (handle28 != null) {
                consumer.accept(handle28);
            }
            if (handle29 != null) {
                consumer.accept(handle29);
            }
            if (handle30 != null) {
                consumer.accept(handle30);
            }
            if (handle31 != null) {
                consumer.accept(handle31);
            }
            if (handle32 != null) {
                consumer.accept(handle32);
            }
            if (handle33 != null) {
                consumer.accept(handle33);
            }
            if (handle34 != null) {
                consumer.accept(handle34);
            }
            if (handle35 != null) {
                consumer.accept(handle35);
            }
            if (handle36 != null) {
                consumer.accept(handle36);
            }
            if (handle37 != null) {
                consumer.accept(handle37);
            }
            if (handle38 != null) {
                consumer.accept(handle38);
            }
            if (handle39 != null) {
                consumer.accept(handle39);
            }
            if (handle40 != null) {
                // Slot 40 is handed over last, after every lower slot that held a handle.
                consumer.accept(handle40);
            }
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // T is inferred as RuntimeException at each call site, so callers need no throws clause;
        // the cast is unchecked and erased, and the original Throwable, checked or not, is thrown
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(e);
        // the method never returns.
        throw (T) t;
    }

}
