/*
 * Keeps one lazily created handle per bean identifier in 77 slots, _0 to _76, each with its own
 * lock field and a static updater that installs that lock. computeIfAbsent, getIfPresent and
 * remove map a string identifier to a slot by switch. The first fills an empty slot through a cN
 * method under the slot lock, the last clears it through an rN method under the same lock, and
 * getIfPresent reads it with no lock. lazyNl creates a slot's lock on first need by
 * compare-and-set. getAllPresent reads every slot, and removeEach clears every slot before handing
 * the handles out.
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

// One slot per bean: its instance handle, its lock and an updater that sets that lock.
public class Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances implements ContextInstances {

    /**
     * Slot 0's handle; null means empty. It is volatile so that the unlocked first read in c0, the
     * read in getIfPresent and the snapshot in getAllPresent all see a handle that another thread
     * wrote under the lock. Within this class it is written only in c0, which stores the
     * supplier's result, and in r0, which sets it back to null, both while holding the lock from
     * lazy0l.
     */
    private volatile ContextInstanceHandle _0;

    /**
     * Lock for slot 0. It stays null until lazy0l first needs it and is then set once through
     * LAZY_0L_UPDATER. Nothing in this class sets it back to null, so after the first successful
     * compare-and-set every caller gets the same ReentrantLock. Holding that lock is what keeps
     * the check-then-write in c0 and the read-then-clear in r0 from overlapping.
     */
    private volatile Lock _0l;

    /**
     * Binds by reflection to the field named by the string "_0l" when the class is initialized.
     * newUpdater requires that field to exist, to be declared volatile and to have type Lock;
     * otherwise it throws and the class fails to initialize. Renaming or retyping _0l therefore
     * means changing this string as well. Because the updater is static, one instance serves every
     * object, and compareAndSet takes the target object as its first argument.
     */
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_0L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_0l");

    /**
     * Slot 1 repeats slot 0's layout: handle field _1, lock field _1l and updater LAZY_1L_UPDATER,
     * with lazy1l, c1 and r1 working on them. Every slot up to _76 follows the same naming. The
     * number in the names is the only link between a slot's parts, so a mismatched digit would
     * point one slot's methods at another slot's fields.
     */
    private volatile ContextInstanceHandle _1;

    private volatile Lock _1l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_1L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_1l");

    private volatile ContextInstanceHandle _2;

    private volatile Lock _2l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_2L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_2l");

    private volatile ContextInstanceHandle _3;

    private volatile Lock _3l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_3L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_3l");

    private volatile ContextInstanceHandle _4;

    /**
     * Slot 4's lock is installed by lazy4l, which uses a one-line ternary instead of the if-block
     * form. The field keeps the same contract as _0l: null until first needed, then set once and
     * left in place.
     */
    private volatile Lock _4l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_4L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_4l");

    private volatile ContextInstanceHandle _5;

    private volatile Lock _5l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_5L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_5l");

    private volatile ContextInstanceHandle _6;

    private volatile Lock _6l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_6L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_6l");

    private volatile ContextInstanceHandle _7;

    private volatile Lock _7l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_7L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_7l");

    private volatile ContextInstanceHandle _8;

    private volatile Lock _8l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_8L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_8l");

    private volatile ContextInstanceHandle _9;

    private volatile Lock _9l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_9L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_9l");

    private volatile ContextInstanceHandle _10;

    private volatile Lock _10l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_10L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_10l");

    private volatile ContextInstanceHandle _11;

    private volatile Lock _11l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_11L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_11l");

    private volatile ContextInstanceHandle _12;

    private volatile Lock _12l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_12L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_12l");

    private volatile ContextInstanceHandle _13;

    private volatile Lock _13l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_13L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_13l");

    private volatile ContextInstanceHandle _14;

    private volatile Lock _14l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_14L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_14l");

    private volatile ContextInstanceHandle _15;

    private volatile Lock _15l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_15L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_15l");

    private volatile ContextInstanceHandle _16;

    private volatile Lock _16l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_16L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_16l");

    private volatile ContextInstanceHandle _17;

    private volatile Lock _17l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_17L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_17l");

    private volatile ContextInstanceHandle _18;

    private volatile Lock _18l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_18L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_18l");

    private volatile ContextInstanceHandle _19;

    private volatile Lock _19l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_19L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_19l");

    private volatile ContextInstanceHandle _20;

    private volatile Lock _20l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_20L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_20l");

    private volatile ContextInstanceHandle _21;

    private volatile Lock _21l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_21L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_21l");

    private volatile ContextInstanceHandle _22;

    private volatile Lock _22l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_22L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_22l");

    private volatile ContextInstanceHandle _23;

    private volatile Lock _23l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_23L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_23l");

    private volatile ContextInstanceHandle _24;

    private volatile Lock _24l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_24L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_24l");

    private volatile ContextInstanceHandle _25;

    private volatile Lock _25l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_25L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_25l");

    private volatile ContextInstanceHandle _26;

    private volatile Lock _26l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_26L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_26l");

    private volatile ContextInstanceHandle _27;

    private volatile Lock _27l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_27L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_27l");

    private volatile ContextInstanceHandle _28;

    private volatile Lock _28l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_28L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_28l");

    private volatile ContextInstanceHandle _29;

    private volatile Lock _29l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_29L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_29l");

    private volatile ContextInstanceHandle _30;

    private volatile Lock _30l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_30L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_30l");

    private volatile ContextInstanceHandle _31;

    private volatile Lock _31l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_31L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_31l");

    private volatile ContextInstanceHandle _32;

    private volatile Lock _32l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_32L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_32l");

    private volatile ContextInstanceHandle _33;

    private volatile Lock _33l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_33L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_33l");

    private volatile ContextInstanceHandle _34;

    private volatile Lock _34l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_34L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_34l");

    private volatile ContextInstanceHandle _35;

    private volatile Lock _35l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_35L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_35l");

    private volatile ContextInstanceHandle _36;

    private volatile Lock _36l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_36L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_36l");

    private volatile ContextInstanceHandle _37;

    private volatile Lock _37l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_37L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_37l");

    private volatile ContextInstanceHandle _38;

    private volatile Lock _38l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_38L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_38l");

    private volatile ContextInstanceHandle _39;

    private volatile Lock _39l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_39L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_39l");

    private volatile ContextInstanceHandle _40;

    private volatile Lock _40l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_40L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_40l");

    private volatile ContextInstanceHandle _41;

    private volatile Lock _41l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_41L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_41l");

    private volatile ContextInstanceHandle _42;

    private volatile Lock _42l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_42L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_42l");

    private volatile ContextInstanceHandle _43;

    private volatile Lock _43l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_43L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_43l");

    private volatile ContextInstanceHandle _44;

    private volatile Lock _44l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_44L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_44l");

    private volatile ContextInstanceHandle _45;

    private volatile Lock _45l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_45L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_45l");

    private volatile ContextInstanceHandle _46;

    private volatile Lock _46l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_46L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_46l");

    private volatile ContextInstanceHandle _47;

    private volatile Lock _47l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_47L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_47l");

    private volatile ContextInstanceHandle _48;

    private volatile Lock _48l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_48L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_48l");

    private volatile ContextInstanceHandle _49;

    private volatile Lock _49l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_49L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_49l");

    private volatile ContextInstanceHandle _50;

    private volatile Lock _50l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_50L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_50l");

    private volatile ContextInstanceHandle _51;

    private volatile Lock _51l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_51L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_51l");

    private volatile ContextInstanceHandle _52;

    private volatile Lock _52l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_52L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_52l");

    private volatile ContextInstanceHandle _53;

    private volatile Lock _53l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_53L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_53l");

    private volatile ContextInstanceHandle _54;

    private volatile Lock _54l;

    /**
     * This updater, and those for slots 59 through 76, is declared with the raw
     * AtomicReferenceFieldUpdater type. newUpdater still binds it to the volatile Lock field _54l,
     * and lazy54l's compareAndSet still acts on that field of the given instance.
     */
    private static final AtomicReferenceFieldUpdater LAZY_54L_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_54l");

    private volatile ContextInstanceHandle _55;

    private volatile Lock _55l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_55L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_55l");

    private volatile ContextInstanceHandle _56;

    private volatile Lock _56l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_56L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_56l");

    private volatile ContextInstanceHandle _57;

    private volatile Lock _57l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_57L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_57l");

    private volatile ContextInstanceHandle _58;

    private volatile Lock _58l;

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_58L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_58l");

    private volatile ContextInstanceHandle _59;

    private volatile Lock _59l;

    private static final AtomicReferenceFieldUpdater LAZY_59L_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_59l");

    private volatile ContextInstanceHandle _60;

    private volatile Lock _60l;

    private static final AtomicReferenceFieldUpdater LAZY_60L_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_60l");

    private volatile ContextInstanceHandle _61;

    private volatile Lock _61l;

    private static final AtomicReferenceFieldUpdater LAZY_61L_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_61l");

    private volatile ContextInstanceHandle _62;

    private volatile Lock _62l;

    private static final AtomicReferenceFieldUpdater LAZY_62L_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_62l");

    private volatile ContextInstanceHandle _63;

    private volatile Lock _63l;

    private static final AtomicReferenceFieldUpdater LAZY_63L_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_63l");

    private volatile ContextInstanceHandle _64;

    private volatile Lock _64l;

    private static final AtomicReferenceFieldUpdater LAZY_64L_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_64l");

    private volatile ContextInstanceHandle _65;

    private volatile Lock _65l;

    private static final AtomicReferenceFieldUpdater LAZY_65L_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_65l");

    private volatile ContextInstanceHandle _66;

    private volatile Lock _66l;

    private static final AtomicReferenceFieldUpdater LAZY_66L_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_66l");

    private volatile ContextInstanceHandle _67;

    private volatile Lock _67l;

    private static final AtomicReferenceFieldUpdater LAZY_67L_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_67l");

    private volatile ContextInstanceHandle _68;

    private volatile Lock _68l;

    private static final AtomicReferenceFieldUpdater LAZY_68L_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_68l");

    private volatile ContextInstanceHandle _69;

    private volatile Lock _69l;

    private static final AtomicReferenceFieldUpdater LAZY_69L_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_69l");

    private volatile ContextInstanceHandle _70;

    private volatile Lock _70l;

    private static final AtomicReferenceFieldUpdater LAZY_70L_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_70l");

    private volatile ContextInstanceHandle _71;

    private volatile Lock _71l;

    private static final AtomicReferenceFieldUpdater LAZY_71L_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_71l");

    private volatile ContextInstanceHandle _72;

    private volatile Lock _72l;

    private static final AtomicReferenceFieldUpdater LAZY_72L_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_72l");

    private volatile ContextInstanceHandle _73;

    private volatile Lock _73l;

    private static final AtomicReferenceFieldUpdater LAZY_73L_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_73l");

    private volatile ContextInstanceHandle _74;

    private volatile Lock _74l;

    private static final AtomicReferenceFieldUpdater LAZY_74L_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_74l");

    private volatile ContextInstanceHandle _75;

    private volatile Lock _75l;

    private static final AtomicReferenceFieldUpdater LAZY_75L_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_75l");

    /**
     * _76 is the highest slot. Each slot appears in several places: its three fields here, its
     * lazy, c and r methods, one case in each of the three switches, one read in getAllPresent and
     * one r call in removeEach. A slot missing from some of these would be filled but never
     * listed, or listed but never cleared.
     */
    private volatile ContextInstanceHandle _76;

    private volatile Lock _76l;

    private static final AtomicReferenceFieldUpdater LAZY_76L_UPDATER = AtomicReferenceFieldUpdater.newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_76l");

    /**
     * Returns slot 0's lock and creates it on first need. The volatile read covers the common case
     * where the lock already exists. Only when it is null does the method allocate a ReentrantLock
     * and try to install it with compare-and-set, so threads racing here all end up with the one
     * lock that was stored. For example, if threads A and B both read null, A's compareAndSet
     * succeeds and A returns its own lock, while B's fails and B returns _0l, which now holds A's
     * lock.
     */
    private Lock lazy0l() {
        Lock lock = _0l;
        if (lock == null) {
            // Allocated before it is known whether it will be installed. A thread that loses the
            // race simply drops this object, which no other thread has seen, so there is no lock
            // to release or clean up.
            ReentrantLock lock1 = new ReentrantLock();
            // compareAndSet succeeds only while _0l is still null, which makes this the single
            // point where the slot's lock is chosen. With a plain write instead, two threads could
            // each lock a different ReentrantLock for the same slot, and both would run the
            // supplier in c0.
            if (!LAZY_0L_UPDATER.compareAndSet(this, null, lock1)) {
                // Reached only when another thread installed its lock after this thread's first
                // read. That write is what made the compare-and-set fail, and since nothing clears
                // _0l, this read returns that non-null lock.
                return _0l;
            }
            // The cast changes nothing at run time, because lock1 is already a ReentrantLock,
            // which implements Lock.
            return (Lock) lock1;
        }
        // Fast path: an earlier call already installed the lock, so there is no allocation and no
        // compare-and-set.
        return lock;
    }

    /**
     * Called from c1 when slot 1 is empty and from r1 when it is not. Both callers receive the
     * same lock object, which is what makes their critical sections exclusive of each other.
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

    private Lock lazy4l() {
        // Same contract as lazy0l, written with a single ternary. The local l is replaced by a
        // fresh ReentrantLock, and the compare-and-set result decides between returning it and
        // re-reading _4l. Reassigning the local does not touch the field; only the updater writes
        // _4l.
        Lock l = _4l;
        if (l == null) {
            l = new ReentrantLock();
            // Trace: with _4l null, a successful compare-and-set returns the new l. If another
            // thread won first, the expression evaluates to _4l, which is the winner's lock, and
            // the local l is discarded.
            return LAZY_4L_UPDATER.compareAndSet(this, null, l) ? l : _4l;
        }
        return l;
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

    private Lock lazy6l() {
        Lock l = _6l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_6L_UPDATER.compareAndSet(this, null, l) ? l : _6l;
        }
        return l;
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

    private Lock lazy8l() {
        Lock l = _8l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_8L_UPDATER.compareAndSet(this, null, l) ? l : _8l;
        }
        return l;
    }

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

    private Lock lazy11l() {
        Lock l = _11l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_11L_UPDATER.compareAndSet(this, null, l) ? l : _11l;
        }
        return l;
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

    private Lock lazy13l() {
        Lock l = _13l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_13L_UPDATER.compareAndSet(this, null, l) ? l : _13l;
        }
        return l;
    }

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

    private Lock lazy15l() {
        Lock l = _15l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_15L_UPDATER.compareAndSet(this, null, l) ? l : _15l;
        }
        return l;
    }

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

    private Lock lazy18l() {
        Lock l = _18l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_18L_UPDATER.compareAndSet(this, null, l) ? l : _18l;
        }
        return l;
    }

    private Lock lazy19l() {
        // Third form of the same lazy creation. When compare-and-set fails, the local value is
        // overwritten with the field's current content. A single return at the end then covers all
        // three outcomes: an existing lock, a newly installed lock, or another thread's lock.
        Lock value = this._19l;
        if (value == null) {
            value = new ReentrantLock();
            if (!LAZY_19L_UPDATER.compareAndSet(this, null, value)) {
                // After a failed compare-and-set, _19l is known to be non-null, because the only
                // update in this class replaces null with a lock. value therefore cannot end up
                // null here.
                value = _19l;
            }
        }
        return value;
    }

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
     * Same single-return form as lazy19l. c25 and r25 rely only on getting the one lock stored in
     * _25l, not on which form created it.
     */
    private Lock lazy25l() {
        Lock value = this._25l;
        if (value == null) {
            value = new ReentrantLock();
            if (!LAZY_25L_UPDATER.compareAndSet(this, null, value)) {
                value = _25l;
            }
        }
        return value;
    }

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

    private Lock lazy29l() {
        Lock l = _29l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_29L_UPDATER.compareAndSet(this, null, l) ? l : _29l;
        }
        return l;
    }

    private Lock lazy30l() {
        Lock value = this._30l;
        if (value == null) {
            value = new ReentrantLock();
            if (!LAZY_30L_UPDATER.compareAndSet(this, null, value)) {
                value = _30l;
            }
        }
        return value;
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

    private Lock lazy34l() {
        Lock l = _34l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_34L_UPDATER.compareAndSet(this, null, l) ? l : _34l;
        }
        return l;
    }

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

    private Lock lazy36l() {
        Lock l = _36l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_36L_UPDATER.compareAndSet(this, null, l) ? l : _36l;
        }
        return l;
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

    private Lock lazy39l() {
        Lock l = _39l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_39L_UPDATER.compareAndSet(this, null, l) ? l : _39l;
        }
        return l;
    }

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

    private Lock lazy43l() {
        Lock value = this._43l;
        if (value == null) {
            value = new ReentrantLock();
            if (!LAZY_43L_UPDATER.compareAndSet(this, null, value)) {
                value = _43l;
            }
        }
        return value;
    }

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

    private Lock lazy50l() {
        Lock l = _50l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_50L_UPDATER.compareAndSet(this, null, l) ? l : _50l;
        }
        return l;
    }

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

    // Creates the lock on first use; if another thread wins the race, its lock is returned.
    private Lock lazy54l() {
        Lock value = this._54l;
        if (value == null) {
            value = new ReentrantLock();
            // The updater is raw, so at compile time this call is checked only against Object. It
            // still acts on _54l of this instance, and a failed swap falls back to the lock
            // already stored there.
            if (!LAZY_54L_UPDATER.compareAndSet(this, null, value)) {
                value = _54l;
            }
        }
        return value;
    }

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

    private Lock lazy59l() {
        Lock l = _59l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_59L_UPDATER.compareAndSet(this, null, l) ? l : _59l;
        }
        return l;
    }

    private Lock lazy60l() {
        Lock l = _60l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_60L_UPDATER.compareAndSet(this, null, l) ? l : _60l;
        }
        return l;
    }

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

    private Lock lazy62l() {
        Lock l = _62l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_62L_UPDATER.compareAndSet(this, null, l) ? l : _62l;
        }
        return l;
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

    private Lock lazy67l() {
        Lock l = _67l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_67L_UPDATER.compareAndSet(this, null, l) ? l : _67l;
        }
        return l;
    }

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

    private Lock lazy70l() {
        Lock value = this._70l;
        if (value == null) {
            value = new ReentrantLock();
            if (!LAZY_70L_UPDATER.compareAndSet(this, null, value)) {
                value = _70l;
            }
        }
        return value;
    }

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

    private Lock lazy74l() {
        Lock lock = _74l;
        if (lock == null) {
            ReentrantLock lock1 = new ReentrantLock();
            if (!LAZY_74L_UPDATER.compareAndSet(this, null, lock1)) {
                return _74l;
            }
            return (Lock) lock1;
        }
        return lock;
    }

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
     * The last lazy method. Like every lazyNl, it is called only from the cN and rN with the same
     * number. A slot's lock therefore exists only after cN has found that slot empty at least
     * once, because rN asks for the lock only when the slot is non-null.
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
     * Returns slot 0's handle and creates it with supplier only if the slot is empty. This is
     * double-checked locking: an unlocked volatile read serves every call after the first, and the
     * lock is taken only while the slot is null. The supplier runs under the slot lock, so
     * concurrent callers for the same slot wait and then reuse the stored handle instead of
     * creating another. Calls for other slots use other locks and are not held up.
     */
    private ContextInstanceHandle c0(Supplier supplier) {
        // Unlocked read of the volatile slot. A non-null value was published by the volatile write
        // in the creating thread, so it can be returned without the lock.
        ContextInstanceHandle h = _0;
        if (h == null) {
            // Requested only after the slot is seen to be empty, so a slot that is already filled
            // never needs its lock on this path.
            Lock l = lazy0l();
            // lock() blocks until the lock is free and ignores interrupts. Because the lock is a
            // ReentrantLock, a supplier that calls back into c0 on the same thread re-enters
            // instead of waiting, and finds _0 still null.
            l.lock();
            try {
                // Second read, under the lock. Between the first read and acquiring the lock,
                // another thread may have stored a handle. Reusing it here keeps the supplier from
                // running twice for one empty slot.
                ContextInstanceHandle handle = _0;
                if (handle == null) {
                    // The supplier's result is cast to ContextInstanceHandle, and an object of
                    // another type raises ClassCastException before anything is stored. A null
                    // result is stored as null, which leaves the slot empty, so the next call runs
                    // the supplier again. If get throws, nothing is written, and finally releases
                    // the lock before the exception leaves.
                    handle = (ContextInstanceHandle) supplier.get();
                    // Written while the lock is held, so r0, which takes the same lock, can never
                    // clear the slot between the second read and this write.
                    _0 = handle;
                }
                // Returning from inside try still runs finally, so the lock is released after the
                // return value has been fixed.
                return handle;
            } finally {
                // Runs on every exit from the try, whether the handle was found, newly created or
                // the supplier threw, so c0 does not return or throw while still holding the lock.
                l.unlock();
            }
        }
        // Fast-path result: the handle seen on the first read, returned with no lock taken.
        return h;
    }

    /**
     * Trace with two threads and an empty slot: both read null and both get the one lock from
     * lazy1l. The first holds it, runs its supplier and stores handle H. The second then re-reads
     * H under the lock and returns it without calling its own supplier.
     */
    private ContextInstanceHandle c1(Supplier supplier) {
        ContextInstanceHandle h = _1;
        if (h == null) {
            Lock l = lazy1l();
            l.lock();
            try {
                ContextInstanceHandle handle = _1;
                if (handle == null) {
                    handle = (ContextInstanceHandle) supplier.get();
                    _1 = handle;
                }
                return handle;
            } finally {
                l.unlock();
            }
        }
        return h;
    }

    /**
     * A supplier that returns null leaves _2 null. This call returns null, getIfPresent keeps
     * returning null for the identifier, and the next computeIfAbsent for it calls a supplier
     * again.
     */
    private ContextInstanceHandle c2(Supplier supplier) {
        ContextInstanceHandle h = _2;
        if (h == null) {
            Lock l = lazy2l();
            l.lock();
            try {
                ContextInstanceHandle handle = _2;
                if (handle == null) {
                    handle = (ContextInstanceHandle) supplier.get();
                    _2 = handle;
                }
                return handle;
            } finally {
                l.unlock();
            }
        }
        return h;
    }

  /**
   * Same contract as c0, but the lock is released on two separate paths. finally releases it when
   * the provider is called, and the else branch releases it when the second read already finds a
   * handle. Each path that calls lock() calls unlock() once.
   */
  private ContextInstanceHandle c3(Supplier provider) {
    ContextInstanceHandle instance = this._3;
    if (instance == null) {
      Lock lock = lazy3l();
      lock.lock();
      // Re-read after acquiring the lock and before entering try. A field read cannot throw, so
      // the lock is not left held at this step.
      instance = this._3;
      if (instance == null) {
        try {
          // If the provider throws, finally still unlocks, and the exception leaves c3 with _3
          // unchanged and still null.
          instance = (ContextInstanceHandle) provider.get();
          this._3 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        // Another thread filled the slot while this one waited for the lock. The stored handle is
        // returned and the provider is not called.
        lock.unlock();
      }
    }
    // One exit for all three paths: the handle was already present, was found after locking, or
    // was just created. In the last case it is null if the provider returned null.
    return instance;
  }

  /**
   * c4 through c37 share c3's layout; only the slot number changes.
   */
  private ContextInstanceHandle c4(Supplier provider) {
    ContextInstanceHandle instance = this._4;
    if (instance == null) {
      Lock lock = lazy4l();
      // Acquired outside the try, so if lock() does not complete there is nothing to release and
      // no finally runs.
      lock.lock();
      instance = this._4;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._4 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c5(Supplier provider) {
    ContextInstanceHandle instance = this._5;
    if (instance == null) {
      Lock lock = lazy5l();
      lock.lock();
      instance = this._5;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._5 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c6(Supplier provider) {
    ContextInstanceHandle instance = this._6;
    if (instance == null) {
      Lock lock = lazy6l();
      lock.lock();
      instance = this._6;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._6 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c7(Supplier provider) {
    ContextInstanceHandle instance = this._7;
    if (instance == null) {
      Lock lock = lazy7l();
      lock.lock();
      instance = this._7;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._7 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c8(Supplier provider) {
    ContextInstanceHandle instance = this._8;
    if (instance == null) {
      Lock lock = lazy8l();
      lock.lock();
      instance = this._8;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._8 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c9(Supplier provider) {
    ContextInstanceHandle instance = this._9;
    if (instance == null) {
      Lock lock = lazy9l();
      lock.lock();
      instance = this._9;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._9 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c10(Supplier provider) {
    ContextInstanceHandle instance = this._10;
    if (instance == null) {
      Lock lock = lazy10l();
      lock.lock();
      instance = this._10;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._10 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c11(Supplier provider) {
    ContextInstanceHandle instance = this._11;
    if (instance == null) {
      Lock lock = lazy11l();
      lock.lock();
      instance = this._11;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._11 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c12(Supplier provider) {
    ContextInstanceHandle instance = this._12;
    if (instance == null) {
      Lock lock = lazy12l();
      lock.lock();
      instance = this._12;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._12 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c13(Supplier provider) {
    ContextInstanceHandle instance = this._13;
    if (instance == null) {
      Lock lock = lazy13l();
      lock.lock();
      instance = this._13;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._13 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c14(Supplier provider) {
    ContextInstanceHandle instance = this._14;
    if (instance == null) {
      Lock lock = lazy14l();
      lock.lock();
      instance = this._14;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._14 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c15(Supplier provider) {
    ContextInstanceHandle instance = this._15;
    if (instance == null) {
      Lock lock = lazy15l();
      lock.lock();
      instance = this._15;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._15 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c16(Supplier provider) {
    ContextInstanceHandle instance = this._16;
    if (instance == null) {
      Lock lock = lazy16l();
      lock.lock();
      instance = this._16;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._16 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c17(Supplier provider) {
    ContextInstanceHandle instance = this._17;
    if (instance == null) {
      Lock lock = lazy17l();
      lock.lock();
      instance = this._17;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._17 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c18(Supplier provider) {
    ContextInstanceHandle instance = this._18;
    if (instance == null) {
      Lock lock = lazy18l();
      lock.lock();
      instance = this._18;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._18 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  /**
   * Uses the lock from lazy19l, the single-return variant. Which variant creates the lock makes no
   * difference here, since each one returns the lock stored in _19l.
   */
  private ContextInstanceHandle c19(Supplier provider) {
    ContextInstanceHandle instance = this._19;
    if (instance == null) {
      Lock lock = lazy19l();
      lock.lock();
      instance = this._19;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._19 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c20(Supplier provider) {
    ContextInstanceHandle instance = this._20;
    if (instance == null) {
      Lock lock = lazy20l();
      lock.lock();
      instance = this._20;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._20 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c21(Supplier provider) {
    ContextInstanceHandle instance = this._21;
    if (instance == null) {
      Lock lock = lazy21l();
      lock.lock();
      instance = this._21;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._21 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c22(Supplier provider) {
    ContextInstanceHandle instance = this._22;
    if (instance == null) {
      Lock lock = lazy22l();
      lock.lock();
      instance = this._22;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._22 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c23(Supplier provider) {
    ContextInstanceHandle instance = this._23;
    if (instance == null) {
      Lock lock = lazy23l();
      lock.lock();
      instance = this._23;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._23 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c24(Supplier provider) {
    ContextInstanceHandle instance = this._24;
    if (instance == null) {
      Lock lock = lazy24l();
      lock.lock();
      instance = this._24;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._24 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c25(Supplier provider) {
    ContextInstanceHandle instance = this._25;
    if (instance == null) {
      Lock lock = lazy25l();
      lock.lock();
      instance = this._25;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._25 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c26(Supplier provider) {
    ContextInstanceHandle instance = this._26;
    if (instance == null) {
      Lock lock = lazy26l();
      lock.lock();
      instance = this._26;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._26 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c27(Supplier provider) {
    ContextInstanceHandle instance = this._27;
    if (instance == null) {
      Lock lock = lazy27l();
      lock.lock();
      instance = this._27;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._27 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c28(Supplier provider) {
    ContextInstanceHandle instance = this._28;
    if (instance == null) {
      Lock lock = lazy28l();
      lock.lock();
      instance = this._28;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._28 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c29(Supplier provider) {
    ContextInstanceHandle instance = this._29;
    if (instance == null) {
      Lock lock = lazy29l();
      lock.lock();
      instance = this._29;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._29 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c30(Supplier provider) {
    ContextInstanceHandle instance = this._30;
    if (instance == null) {
      Lock lock = lazy30l();
      lock.lock();
      instance = this._30;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._30 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c31(Supplier provider) {
    ContextInstanceHandle instance = this._31;
    if (instance == null) {
      Lock lock = lazy31l();
      lock.lock();
      instance = this._31;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._31 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c32(Supplier provider) {
    ContextInstanceHandle instance = this._32;
    if (instance == null) {
      Lock lock = lazy32l();
      lock.lock();
      instance = this._32;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._32 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c33(Supplier provider) {
    ContextInstanceHandle instance = this._33;
    if (instance == null) {
      Lock lock = lazy33l();
      lock.lock();
      instance = this._33;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._33 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c34(Supplier provider) {
    ContextInstanceHandle instance = this._34;
    if (instance == null) {
      Lock lock = lazy34l();
      lock.lock();
      instance = this._34;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._34 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c35(Supplier provider) {
    ContextInstanceHandle instance = this._35;
    if (instance == null) {
      Lock lock = lazy35l();
      lock.lock();
      instance = this._35;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._35 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c36(Supplier provider) {
    ContextInstanceHandle instance = this._36;
    if (instance == null) {
      Lock lock = lazy36l();
      lock.lock();
      instance = this._36;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._36 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

  private ContextInstanceHandle c37(Supplier provider) {
    ContextInstanceHandle instance = this._37;
    if (instance == null) {
      Lock lock = lazy37l();
      lock.lock();
      instance = this._37;
      if (instance == null) {
        try {
          instance = (ContextInstanceHandle) provider.get();
          this._37 = instance;
        } finally {
          lock.unlock();
        }
      } else {
        lock.unlock();
      }
    }
    return instance;
  }

	/**
	 * Same contract as c0 in a third layout. One try block covers the second read, the supplier
	 * call and the write, and a single finally releases the lock on every path. The local
	 * _instance carries out to the single return either the handle found under the lock or the
	 * supplier's result.
	 */
	private ContextInstanceHandle c38(Supplier supplier) {
		ContextInstanceHandle _instance = _38;
		if (_instance == null) {
			Lock lock = lazy38l();
			lock.lock();
			try {
				// Under the lock, this read sees any handle stored by a thread that held the lock
				// earlier. If one is there, the supplier is skipped.
				_instance = _38;
				if (_instance == null) {
					// An exception from supplier.get skips the assignment below, leaves _38 null
					// and propagates after the unlock in finally.
					_instance = (ContextInstanceHandle) supplier.get();
					// The volatile write comes after the supplier call returns, so a reader of _38
					// sees either null or the handle the supplier finished returning.
					_38 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		// _instance is null only when the supplier returned null. A stored non-null handle stays
		// in the slot until r38 clears it.
		return _instance;
	}

	private ContextInstanceHandle c39(Supplier supplier) {
		ContextInstanceHandle _instance = _39;
		if (_instance == null) {
			Lock lock = lazy39l();
			lock.lock();
			try {
				_instance = _39;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_39 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c40(Supplier supplier) {
		ContextInstanceHandle _instance = _40;
		if (_instance == null) {
			Lock lock = lazy40l();
			lock.lock();
			try {
				_instance = _40;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_40 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c41(Supplier supplier) {
		ContextInstanceHandle _instance = _41;
		if (_instance == null) {
			Lock lock = lazy41l();
			lock.lock();
			try {
				_instance = _41;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_41 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c42(Supplier supplier) {
		ContextInstanceHandle _instance = _42;
		if (_instance == null) {
			Lock lock = lazy42l();
			lock.lock();
			try {
				_instance = _42;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_42 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c43(Supplier supplier) {
		ContextInstanceHandle _instance = _43;
		if (_instance == null) {
			Lock lock = lazy43l();
			lock.lock();
			try {
				_instance = _43;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_43 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c44(Supplier supplier) {
		ContextInstanceHandle _instance = _44;
		if (_instance == null) {
			Lock lock = lazy44l();
			lock.lock();
			try {
				_instance = _44;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_44 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c45(Supplier supplier) {
		ContextInstanceHandle _instance = _45;
		if (_instance == null) {
			Lock lock = lazy45l();
			lock.lock();
			try {
				_instance = _45;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_45 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c46(Supplier supplier) {
		ContextInstanceHandle _instance = _46;
		if (_instance == null) {
			Lock lock = lazy46l();
			lock.lock();
			try {
				_instance = _46;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_46 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c47(Supplier supplier) {
		ContextInstanceHandle _instance = _47;
		if (_instance == null) {
			Lock lock = lazy47l();
			lock.lock();
			try {
				_instance = _47;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_47 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c48(Supplier supplier) {
		ContextInstanceHandle _instance = _48;
		if (_instance == null) {
			Lock lock = lazy48l();
			lock.lock();
			try {
				_instance = _48;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_48 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c49(Supplier supplier) {
		ContextInstanceHandle _instance = _49;
		if (_instance == null) {
			Lock lock = lazy49l();
			lock.lock();
			try {
				_instance = _49;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_49 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c50(Supplier supplier) {
		ContextInstanceHandle _instance = _50;
		if (_instance == null) {
			Lock lock = lazy50l();
			lock.lock();
			try {
				_instance = _50;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_50 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c51(Supplier supplier) {
		ContextInstanceHandle _instance = _51;
		if (_instance == null) {
			Lock lock = lazy51l();
			lock.lock();
			try {
				_instance = _51;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_51 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c52(Supplier supplier) {
		ContextInstanceHandle _instance = _52;
		if (_instance == null) {
			Lock lock = lazy52l();
			lock.lock();
			try {
				_instance = _52;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_52 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c53(Supplier supplier) {
		ContextInstanceHandle _instance = _53;
		if (_instance == null) {
			Lock lock = lazy53l();
			lock.lock();
			try {
				_instance = _53;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_53 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c54(Supplier supplier) {
		ContextInstanceHandle _instance = _54;
		if (_instance == null) {
			// lazy54l returns the lock installed through the raw updater. It is the same object
			// r54 locks, which is what keeps the fill here and the clear in r54 exclusive.
			Lock lock = lazy54l();
			lock.lock();
			try {
				_instance = _54;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_54 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c55(Supplier supplier) {
		ContextInstanceHandle _instance = _55;
		if (_instance == null) {
			Lock lock = lazy55l();
			lock.lock();
			try {
				_instance = _55;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_55 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c56(Supplier supplier) {
		ContextInstanceHandle _instance = _56;
		if (_instance == null) {
			Lock lock = lazy56l();
			lock.lock();
			try {
				_instance = _56;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_56 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c57(Supplier supplier) {
		ContextInstanceHandle _instance = _57;
		if (_instance == null) {
			Lock lock = lazy57l();
			lock.lock();
			try {
				_instance = _57;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_57 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c58(Supplier supplier) {
		ContextInstanceHandle _instance = _58;
		if (_instance == null) {
			Lock lock = lazy58l();
			lock.lock();
			try {
				_instance = _58;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_58 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c59(Supplier supplier) {
		ContextInstanceHandle _instance = _59;
		if (_instance == null) {
			Lock lock = lazy59l();
			lock.lock();
			try {
				_instance = _59;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_59 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c60(Supplier supplier) {
		ContextInstanceHandle _instance = _60;
		if (_instance == null) {
			Lock lock = lazy60l();
			lock.lock();
			try {
				_instance = _60;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_60 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c61(Supplier supplier) {
		ContextInstanceHandle _instance = _61;
		if (_instance == null) {
			Lock lock = lazy61l();
			lock.lock();
			try {
				_instance = _61;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_61 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c62(Supplier supplier) {
		ContextInstanceHandle _instance = _62;
		if (_instance == null) {
			Lock lock = lazy62l();
			lock.lock();
			try {
				_instance = _62;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_62 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c63(Supplier supplier) {
		ContextInstanceHandle _instance = _63;
		if (_instance == null) {
			Lock lock = lazy63l();
			lock.lock();
			try {
				_instance = _63;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_63 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c64(Supplier supplier) {
		ContextInstanceHandle _instance = _64;
		if (_instance == null) {
			Lock lock = lazy64l();
			lock.lock();
			try {
				_instance = _64;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_64 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c65(Supplier supplier) {
		ContextInstanceHandle _instance = _65;
		if (_instance == null) {
			Lock lock = lazy65l();
			lock.lock();
			try {
				_instance = _65;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_65 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c66(Supplier supplier) {
		ContextInstanceHandle _instance = _66;
		if (_instance == null) {
			Lock lock = lazy66l();
			lock.lock();
			try {
				_instance = _66;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_66 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c67(Supplier supplier) {
		ContextInstanceHandle _instance = _67;
		if (_instance == null) {
			Lock lock = lazy67l();
			lock.lock();
			try {
				_instance = _67;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_67 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c68(Supplier supplier) {
		ContextInstanceHandle _instance = _68;
		if (_instance == null) {
			Lock lock = lazy68l();
			lock.lock();
			try {
				_instance = _68;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_68 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c69(Supplier supplier) {
		ContextInstanceHandle _instance = _69;
		if (_instance == null) {
			Lock lock = lazy69l();
			lock.lock();
			try {
				_instance = _69;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_69 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c70(Supplier supplier) {
		ContextInstanceHandle _instance = _70;
		if (_instance == null) {
			Lock lock = lazy70l();
			lock.lock();
			try {
				_instance = _70;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_70 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c71(Supplier supplier) {
		ContextInstanceHandle _instance = _71;
		if (_instance == null) {
			Lock lock = lazy71l();
			lock.lock();
			try {
				_instance = _71;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_71 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

	private ContextInstanceHandle c72(Supplier supplier) {
		ContextInstanceHandle _instance = _72;
		if (_instance == null) {
			Lock lock = lazy72l();
			lock.lock();
			try {
				_instance = _72;
				if (_instance == null) {
					_instance = (ContextInstanceHandle) supplier.get();
					_72 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		return _instance;
	}

    // Double-checked lazy creation guarded by the slot's own lock
    private ContextInstanceHandle c73(Supplier creationalCtxSupplier) {
        ContextInstanceHandle instance = this._73;
        if (instance == null) {
            Lock lock = lazy73l();
            lock.lock();
            try {
                instance = this._73;
                if (instance == null) {
                    // Whatever the parameter is called, it is used only through Supplier.get, and
                    // its result is cast to ContextInstanceHandle and stored in _73.
                    instance = (ContextInstanceHandle) creationalCtxSupplier.get();
                    this._73 = instance;
                }
            } finally {
                lock.unlock();
            }
        }
        return instance;
    }

    private ContextInstanceHandle c74(Supplier creationalCtxSupplier) {
        ContextInstanceHandle instance = this._74;
        if (instance == null) {
            Lock lock = lazy74l();
            lock.lock();
            try {
                instance = this._74;
                if (instance == null) {
                    instance = (ContextInstanceHandle) creationalCtxSupplier.get();
                    this._74 = instance;
                }
            } finally {
                lock.unlock();
            }
        }
        return instance;
    }

    private ContextInstanceHandle c75(Supplier creationalCtxSupplier) {
        ContextInstanceHandle instance = this._75;
        if (instance == null) {
            Lock lock = lazy75l();
            lock.lock();
            try {
                instance = this._75;
                if (instance == null) {
                    instance = (ContextInstanceHandle) creationalCtxSupplier.get();
                    this._75 = instance;
                }
            } finally {
                lock.unlock();
            }
        }
        return instance;
    }

    /**
     * Highest-numbered creator. computeIfAbsent reaches it only through the case that returns c76.
     */
    private ContextInstanceHandle c76(Supplier creationalCtxSupplier) {
        ContextInstanceHandle instance = this._76;
        if (instance == null) {
            Lock lock = lazy76l();
            lock.lock();
            try {
                instance = this._76;
                if (instance == null) {
                    instance = (ContextInstanceHandle) creationalCtxSupplier.get();
                    this._76 = instance;
                }
            } finally {
                lock.unlock();
            }
        }
        return instance;
    }

    /**
     * Takes slot 0's handle out and leaves the slot empty, returning what was there, or null if
     * nothing was. The supplier is never called here. Because r0 uses the same lock as c0, a
     * removal that arrives while c0 is running its supplier waits, then removes the handle c0 just
     * stored.
     */
    private io.quarkus.arc.ContextInstanceHandle r0() {
        // Unlocked check: an empty slot returns null at once, without taking or creating the lock.
        // A handle that another thread stores just after this read is therefore not removed by
        // this call.
        if (_0 != null) {
            // The slot was non-null, and only c0 stores into _0, after calling lazy0l. The lock
            // therefore already exists, and lazy0l returns it without allocating.
            java.util.concurrent.locks.Lock lock = lazy0l();
            lock.lock();
            // Read again under the lock. A concurrent r0 may have cleared the slot since the first
            // check, in which case ret is null and null is returned.
            io.quarkus.arc.ContextInstanceHandle ret = _0;
            // Cleared while still holding the lock, so a c0 waiting on that lock re-reads null
            // afterwards and runs its supplier to make a new handle.
            _0 = null;
            // Released before returning, so the handle goes back to the caller with no lock held,
            // and the caller's use of it cannot block c0 or r0 on this slot.
            lock.unlock();
            return ret;
        }
        // Returned when the slot was empty at the first check; remove passes this null on to its
        // caller.
        return null;
    }

    /**
     * If r1 and c1 run at the same time on an empty slot, r1's unlocked check sees null and
     * returns without waiting, so the handle c1 then stores stays in place.
     */
    private io.quarkus.arc.ContextInstanceHandle r1() {
        if (_1 != null) {
            java.util.concurrent.locks.Lock lock = lazy1l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _1;
            _1 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    /**
     * Trace: slot 2 holds handle H. r2 locks, copies H, writes null, unlocks and returns H. A
     * second r2 right after sees null at the first check and returns null without locking.
     */
    private io.quarkus.arc.ContextInstanceHandle r2() {
        if (_2 != null) {
            java.util.concurrent.locks.Lock lock = lazy2l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _2;
            _2 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r3() {
        if (_3 != null) {
            java.util.concurrent.locks.Lock lock = lazy3l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _3;
            _3 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r4() {
        if (_4 != null) {
            java.util.concurrent.locks.Lock lock = lazy4l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _4;
            _4 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r5() {
        if (_5 != null) {
            java.util.concurrent.locks.Lock lock = lazy5l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _5;
            _5 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r6() {
        if (_6 != null) {
            java.util.concurrent.locks.Lock lock = lazy6l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _6;
            _6 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r7() {
        if (_7 != null) {
            java.util.concurrent.locks.Lock lock = lazy7l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _7;
            _7 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r8() {
        if (_8 != null) {
            java.util.concurrent.locks.Lock lock = lazy8l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _8;
            _8 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r9() {
        if (_9 != null) {
            java.util.concurrent.locks.Lock lock = lazy9l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _9;
            _9 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r10() {
        if (_10 != null) {
            java.util.concurrent.locks.Lock lock = lazy10l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _10;
            _10 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r11() {
        if (_11 != null) {
            java.util.concurrent.locks.Lock lock = lazy11l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _11;
            _11 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r12() {
        if (_12 != null) {
            java.util.concurrent.locks.Lock lock = lazy12l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _12;
            _12 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r13() {
        if (_13 != null) {
            java.util.concurrent.locks.Lock lock = lazy13l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _13;
            _13 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r14() {
        if (_14 != null) {
            java.util.concurrent.locks.Lock lock = lazy14l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _14;
            _14 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r15() {
        if (_15 != null) {
            java.util.concurrent.locks.Lock lock = lazy15l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _15;
            _15 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r16() {
        if (_16 != null) {
            java.util.concurrent.locks.Lock lock = lazy16l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _16;
            _16 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r17() {
        if (_17 != null) {
            java.util.concurrent.locks.Lock lock = lazy17l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _17;
            _17 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r18() {
        if (_18 != null) {
            java.util.concurrent.locks.Lock lock = lazy18l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _18;
            _18 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r19() {
        if (_19 != null) {
            java.util.concurrent.locks.Lock lock = lazy19l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _19;
            _19 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r20() {
        if (_20 != null) {
            java.util.concurrent.locks.Lock lock = lazy20l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _20;
            _20 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r21() {
        if (_21 != null) {
            java.util.concurrent.locks.Lock lock = lazy21l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _21;
            _21 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r22() {
        if (_22 != null) {
            java.util.concurrent.locks.Lock lock = lazy22l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _22;
            _22 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r23() {
        if (_23 != null) {
            java.util.concurrent.locks.Lock lock = lazy23l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _23;
            _23 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r24() {
        if (_24 != null) {
            java.util.concurrent.locks.Lock lock = lazy24l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _24;
            _24 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r25() {
        if (_25 != null) {
            java.util.concurrent.locks.Lock lock = lazy25l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _25;
            _25 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r26() {
        if (_26 != null) {
            java.util.concurrent.locks.Lock lock = lazy26l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _26;
            _26 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r27() {
        if (_27 != null) {
            java.util.concurrent.locks.Lock lock = lazy27l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _27;
            _27 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r28() {
        if (_28 != null) {
            java.util.concurrent.locks.Lock lock = lazy28l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _28;
            _28 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r29() {
        if (_29 != null) {
            java.util.concurrent.locks.Lock lock = lazy29l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _29;
            _29 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r30() {
        if (_30 != null) {
            java.util.concurrent.locks.Lock lock = lazy30l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _30;
            _30 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    private io.quarkus.arc.ContextInstanceHandle r31() {
        if (_31 != null) {
            java.util.concurrent.locks.Lock lock = lazy31l();
            lock.lock();
            io.quarkus.arc.ContextInstanceHandle ret = _31;
            _31 = null;
            lock.unlock();
            return ret;
        }
        return null;
    }

    // Each rNN method takes the handle out of slot _NN under that slot's lock.
    private ContextInstanceHandle r32() {
        if (_32 != null) {
            Lock lock = lazy32l();
            lock.lock();
            // r is whatever the slot holds once the lock is held. It can be null if another
            // removal got there first.
            ContextInstanceHandle r = _32;
            _32 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r33() {
        if (_33 != null) {
            Lock lock = lazy33l();
            lock.lock();
            ContextInstanceHandle r = _33;
            _33 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r34() {
        if (_34 != null) {
            Lock lock = lazy34l();
            lock.lock();
            ContextInstanceHandle r = _34;
            _34 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r35() {
        if (_35 != null) {
            Lock lock = lazy35l();
            lock.lock();
            ContextInstanceHandle r = _35;
            _35 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r36() {
        if (_36 != null) {
            Lock lock = lazy36l();
            lock.lock();
            ContextInstanceHandle r = _36;
            _36 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r37() {
        if (_37 != null) {
            Lock lock = lazy37l();
            lock.lock();
            ContextInstanceHandle r = _37;
            _37 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r38() {
        if (_38 != null) {
            Lock lock = lazy38l();
            lock.lock();
            ContextInstanceHandle r = _38;
            _38 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r39() {
        if (_39 != null) {
            Lock lock = lazy39l();
            lock.lock();
            ContextInstanceHandle r = _39;
            _39 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r40() {
        if (_40 != null) {
            Lock lock = lazy40l();
            lock.lock();
            ContextInstanceHandle r = _40;
            _40 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r41() {
        if (_41 != null) {
            Lock lock = lazy41l();
            lock.lock();
            ContextInstanceHandle r = _41;
            _41 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r42() {
        if (_42 != null) {
            Lock lock = lazy42l();
            lock.lock();
            ContextInstanceHandle r = _42;
            _42 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r43() {
        if (_43 != null) {
            Lock lock = lazy43l();
            lock.lock();
            ContextInstanceHandle r = _43;
            _43 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r44() {
        if (_44 != null) {
            Lock lock = lazy44l();
            lock.lock();
            ContextInstanceHandle r = _44;
            _44 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r45() {
        if (_45 != null) {
            Lock lock = lazy45l();
            lock.lock();
            ContextInstanceHandle r = _45;
            _45 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r46() {
        if (_46 != null) {
            Lock lock = lazy46l();
            lock.lock();
            ContextInstanceHandle r = _46;
            _46 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r47() {
        if (_47 != null) {
            Lock lock = lazy47l();
            lock.lock();
            ContextInstanceHandle r = _47;
            _47 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r48() {
        if (_48 != null) {
            Lock lock = lazy48l();
            lock.lock();
            ContextInstanceHandle r = _48;
            _48 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r49() {
        if (_49 != null) {
            Lock lock = lazy49l();
            lock.lock();
            ContextInstanceHandle r = _49;
            _49 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r50() {
        if (_50 != null) {
            Lock lock = lazy50l();
            lock.lock();
            ContextInstanceHandle r = _50;
            _50 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r51() {
        if (_51 != null) {
            Lock lock = lazy51l();
            lock.lock();
            ContextInstanceHandle r = _51;
            _51 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r52() {
        if (_52 != null) {
            Lock lock = lazy52l();
            lock.lock();
            ContextInstanceHandle r = _52;
            _52 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r53() {
        if (_53 != null) {
            Lock lock = lazy53l();
            lock.lock();
            ContextInstanceHandle r = _53;
            _53 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r54() {
        if (_54 != null) {
            Lock lock = lazy54l();
            lock.lock();
            ContextInstanceHandle r = _54;
            _54 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r55() {
        if (_55 != null) {
            Lock lock = lazy55l();
            lock.lock();
            ContextInstanceHandle r = _55;
            _55 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r56() {
        if (_56 != null) {
            Lock lock = lazy56l();
            lock.lock();
            ContextInstanceHandle r = _56;
            _56 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r57() {
        if (_57 != null) {
            Lock lock = lazy57l();
            lock.lock();
            ContextInstanceHandle r = _57;
            _57 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r58() {
        if (_58 != null) {
            Lock lock = lazy58l();
            lock.lock();
            ContextInstanceHandle r = _58;
            _58 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r59() {
        if (_59 != null) {
            Lock lock = lazy59l();
            lock.lock();
            ContextInstanceHandle r = _59;
            _59 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r60() {
        if (_60 != null) {
            Lock lock = lazy60l();
            lock.lock();
            ContextInstanceHandle r = _60;
            _60 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r61() {
        if (_61 != null) {
            Lock lock = lazy61l();
            lock.lock();
            ContextInstanceHandle r = _61;
            _61 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r62() {
        if (_62 != null) {
            Lock lock = lazy62l();
            lock.lock();
            ContextInstanceHandle r = _62;
            _62 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r63() {
        if (_63 != null) {
            Lock lock = lazy63l();
            lock.lock();
            ContextInstanceHandle r = _63;
            _63 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r64() {
        if (_64 != null) {
            Lock lock = lazy64l();
            lock.lock();
            ContextInstanceHandle r = _64;
            _64 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r65() {
        if (_65 != null) {
            Lock lock = lazy65l();
            lock.lock();
            ContextInstanceHandle r = _65;
            _65 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r66() {
        if (_66 != null) {
            Lock lock = lazy66l();
            lock.lock();
            ContextInstanceHandle r = _66;
            _66 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r67() {
        if (_67 != null) {
            Lock lock = lazy67l();
            lock.lock();
            ContextInstanceHandle r = _67;
            _67 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r68() {
        if (_68 != null) {
            Lock lock = lazy68l();
            lock.lock();
            ContextInstanceHandle r = _68;
            _68 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r69() {
        if (_69 != null) {
            Lock lock = lazy69l();
            lock.lock();
            ContextInstanceHandle r = _69;
            _69 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r70() {
        if (_70 != null) {
            Lock lock = lazy70l();
            lock.lock();
            ContextInstanceHandle r = _70;
            _70 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r71() {
        if (_71 != null) {
            Lock lock = lazy71l();
            lock.lock();
            ContextInstanceHandle r = _71;
            _71 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r72() {
        if (_72 != null) {
            Lock lock = lazy72l();
            lock.lock();
            ContextInstanceHandle r = _72;
            _72 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r73() {
        if (_73 != null) {
            Lock lock = lazy73l();
            lock.lock();
            ContextInstanceHandle r = _73;
            _73 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r74() {
        if (_74 != null) {
            Lock lock = lazy74l();
            lock.lock();
            ContextInstanceHandle r = _74;
            _74 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    private ContextInstanceHandle r75() {
        if (_75 != null) {
            Lock lock = lazy75l();
            lock.lock();
            ContextInstanceHandle r = _75;
            _75 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    /**
     * The last of the clearing methods and the last one that removeEach calls.
     */
    private ContextInstanceHandle r76() {
        if (_76 != null) {
            Lock lock = lazy76l();
            lock.lock();
            ContextInstanceHandle r = _76;
            _76 = null;
            lock.unlock();
            return r;
        }
        return null;
    }

    // Every failure, the unknown identifier included, is passed through rethrow.
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public ContextInstanceHandle computeIfAbsent(String beanIdentifier, Supplier supplier) {
        try {
            // Identifiers are matched exactly, and each one leads to a single c method; a
            // duplicate label would not compile. A null identifier makes this switch throw
            // NullPointerException, which the catch below also hands to rethrow.
            switch (beanIdentifier) {
                case "sU9Fe8H4ZUWUB8eppNQeV2RiHP4":
                    // Returns straight from the case. c67 may itself throw, and that exception
                    // also reaches the catch below. This identifier leads to c67 here, and
                    // getIfPresent and remove send the same string to _67 and r67.
                    return c67(supplier);
                case "xojW_vvrBsmUZUcNwQo1yTNkk0U":
                    return c5(supplier);
                case "YD0uAQElNfVewinmgpPC7jDHfeM":
                    return c49(supplier);
                case "I-Nl2_XIkNj8gjXmhM0WvJ0opZ8":
                    return c23(supplier);
                case "a0KooUGK2vdmcuTuUvOfrDe1QNQ":
                    return c21(supplier);
                case "CHM7xVKcY1B-_LtCW9fP9KYntDs":
                    return c12(supplier);
                case "N80A159oF8msb0BBZG1sW4wdTGk":
                    return c75(supplier);
                case "wCXtPUg_IBdLtgepMS3R4P7ZxCI":
                    return c24(supplier);
                case "yRfZRVWjf5yeVWAdwxUChTx6GDs":
                    return c64(supplier);
                case "EKv88Z3XgX-k7ANExaWImy2EVMI":
                    return c68(supplier);
                case "Ny5DPfrDrflv6j8IisN_MxzJ2K8":
                    return c52(supplier);
                case "OxMW0xOW_ty2qzMWfPBRolLb-LE":
                    return c42(supplier);
                case "QdZg1cXs34dPRiG8Uz7lyUDudlo":
                    return c65(supplier);
                case "2wUS6DQvgfdRpGbSGrA_JdpAIQY":
                    return c16(supplier);
                case "Ecn_GvHP1tDJ-4XL7XOdeAv-Dco":
                    return c22(supplier);
                case "zFCI1u7nFTu18wMfvQgUK_E2zmE":
                    return c70(supplier);
                case "pTHyXTeZDvRER04BSwMyRn_UbgA":
                    return c1(supplier);
                case "TSE0UuR1RgAri2E-eNyjmZ4Xbks":
                    return c17(supplier);
                case "5tO8rrUYfsnyOKBU1J3a6va5cEA":
                    return c32(supplier);
                case "EC0aG9RkiYLO1hHVue3HmT5q2GA":
                    return c37(supplier);
                case "vJxipoSpXqndWoqNY4Mew3M_hPY":
                    return c63(supplier);
                case "nGH4X4BJZQn9lwys2TidhYSZeIs":
                    // This identifier selects slot 0, handled by c0. Its position in the middle of
                    // the list does not matter, because case order in a String switch has no
                    // effect on which case matches.
                    return c0(supplier);
                case "XjAVgkAZCBMtRBb6-RqwmoFqcRM":
                    return c35(supplier);
                case "LDSxdIn_Ghz9w7seLpSu6ma__pE":
                    return c55(supplier);
                case "kS_MphoWcZiKNyJ94LsjQ57HyXE":
                    return c20(supplier);
                case "A6fHuPeRkLbXB4OU092ym5_m7QQ":
                    return c43(supplier);
                case "d3OszmtYcfJEgu_EqbsiytgZg5I":
                    return c38(supplier);
                case "BlQAq8yw78tKRV0CXiDa4Qp9n2I":
                    return c7(supplier);
                case "RdFvw5QCmgr039B3-d2IAtzyg1Q":
                    return c18(supplier);
                case "ITcPXAhug8bghVh-PFMynXYdkoU":
                    return c59(supplier);
                case "dLpkBZ9vGjQ6B5bra6bvJbW4uk8":
                    return c44(supplier);
                case "fKrjQ4i4_FUPC6mOar4zT_D8Zr0":
                    return c6(supplier);
                case "LzRNLSdK5grbhtk3GLWmEjD1x5o":
                    return c10(supplier);
                case "Oy45YXEKmYy6lV0kKHZZtj4zZ6Y":
                    return c48(supplier);
                case "1a12RAKC9BhsS4RHljT3OagYrYY":
                    return c66(supplier);
                case "FmTOMzPsWo5WbR6q3exTnQtW-4Q":
                    return c8(supplier);
                case "vp275ZZxGKm2mmG97dNkv007YMI":
                    return c51(supplier);
                case "e1pJiTvLXfUSkp2KlREd0IG3AJo":
                    return c33(supplier);
                case "eEq-FvzQtRMDOXOUJ6KiLAECqVI":
                    return c47(supplier);
                case "3JFcufdMAkCCKlWnw2B3vVXojb8":
                    return c13(supplier);
                case "-jpf6ePA2BGuoSY1ZhQzS4zs8wc":
                    return c62(supplier);
                case "JUMpbie40a1MtSK8f71hFIJIH48":
                    return c50(supplier);
                case "sqqLi56D50iCdXmOjyjPSAxbLu0":
                    // Slot 76; the same string reaches _76 in getIfPresent and r76 in remove.
                    return c76(supplier);
                case "2EMTr7TVpYIxzWYu8rMqAcVmplw":
                    return c69(supplier);
                case "2oQgT0J_IGfFRFyt4R3NrgeZl8k":
                    return c54(supplier);
                case "HRYP6yy32EWLfdxtJ17N7y_7IZM":
                    return c57(supplier);
                case "3h0RwO30CHo6rN3NOshtPVy3WRw":
                    return c71(supplier);
                case "gGO-E3ejRPGjLMR3k6mKfnB0yKI":
                    return c58(supplier);
                case "KF2cVfixvcsDDRT0NLdMPvP-bFk":
                    return c34(supplier);
                case "Uv1ukG8lW0puQiF0n_RcIiTigpA":
                    return c73(supplier);
                case "gPsKPim82hP3ok2h9lUuRtQfVuc":
                    return c14(supplier);
                case "o557xpsTazVOV-7NJaRAK3e18IM":
                    return c56(supplier);
                case "skM7XYtO3mO9IfbjjqZobFpl3IU":
                    return c53(supplier);
                case "Pn4Vt51SJF9pyV1diz4pwHm0XFA":
                    return c74(supplier);
                case "XDExiz_ggw4N0-UEdMU39AcZthc":
                    return c45(supplier);
                case "PQEcxNkNun1CuSVzN52I4pGX6WM":
                    return c4(supplier);
                case "ZuFkQt2mzxg5K9GwV2zXX2Gn4KM":
                    return c31(supplier);
                case "6zb13PIUSP_L4E_VgOFbwkE6wAQ":
                    return c28(supplier);
                case "oTWXcdubzFK43xkSyOpOWpu26m0":
                    return c27(supplier);
                case "Rh1s6bJjfVtPnkXh63MkuR-P1ck":
                    return c19(supplier);
                case "5-_K_D2GGPxdNZ69Rhx-CKLdpO0":
                    return c15(supplier);
                case "ZtZvQKsawj-l5VkFfLYBb2GKvnU":
                    return c60(supplier);
                case "v_7SRpjq2OQAfQxAolpx3aY9qbM":
                    return c41(supplier);
                case "yqJOu46iH5WQPcGwSoddUx9UfO8":
                    return c25(supplier);
                case "NM6oEz9r_pgc1rYdCMSYXTvgZLA":
                    return c26(supplier);
                case "_kSAHvjkobadA5o5RpS5q7L2Fvw":
                    return c40(supplier);
                case "bLp9oVBprjIWTBk73hTM13N0D2A":
                    return c11(supplier);
                case "4IQ1tgNK6JMOjhjkpeYoDJmRAbg":
                    return c30(supplier);
                case "9MQWxJ5jyRB5iGL3hZZS5qjE288":
                    return c72(supplier);
                case "QZdLfO0Zu5KQV27ncvL8yx8B5iY":
                    return c46(supplier);
                case "eFDOXe4st6C8OM3MStwCoUSUwJs":
                    return c3(supplier);
                case "seG26BU8IAzKIm4H5TAQh8Cw4No":
                    return c36(supplier);
                case "j0hpinrovEeMMNPv1bQxlyTN4yg":
                    return c61(supplier);
                case "-1BI4HHATSHS7L_W0q9PFZHrc4A":
                    return c39(supplier);
                case "L8jt-UBacSI_V_IhMf_e97s-DME":
                    return c9(supplier);
                case "DK3xttx3YzTLemRNaZ3dPfy0nYA":
                    return c29(supplier);
                case "wO5FjpagEewb2RhDOaJZ6lf4ffk":
                    return c2(supplier);
                // An identifier that matches no case arrives here and leaves the switch without
                // touching any slot or lock.
                default:
                    break;
            }
            // Reached only for an identifier that matched no case. No supplier is called and no
            // lock is created. The exception is caught just below and thrown again, unchanged, by
            // rethrow.
            throw new IllegalArgumentException("Unknown bean identifier");
        } catch (Throwable t) {
            // Catching Throwable also sends exceptions thrown by a supplier inside a c method
            // through rethrow, not only the unknown-identifier case.
            throw rethrow(t);
        }
    }

    /**
     * Returns the handle stored for identifier, or null if that slot is empty. No lock is taken
     * and no supplier is called. The result is a single volatile read, so it may miss a handle
     * being created at that moment, or return one that a concurrent remove is about to clear.
     */
    @Override
    public ContextInstanceHandle getIfPresent(String identifier) {
        try {
            // Cases follow slot order 0 to 76, while the other two lookups list the same
            // identifiers in another order. Matching is by exact string, not by position.
            switch (identifier) {
                case "nGH4X4BJZQn9lwys2TidhYSZeIs":
                    // Returns null both when slot 0 was never filled and when r0 has cleared it;
                    // the caller cannot tell the two cases apart.
                    return _0;
                case "pTHyXTeZDvRER04BSwMyRn_UbgA":
                    return _1;
                case "wO5FjpagEewb2RhDOaJZ6lf4ffk":
                    return _2;
                case "eFDOXe4st6C8OM3MStwCoUSUwJs":
                    return _3;
                case "PQEcxNkNun1CuSVzN52I4pGX6WM":
                    return _4;
                case "xojW_vvrBsmUZUcNwQo1yTNkk0U":
                    return _5;
                case "fKrjQ4i4_FUPC6mOar4zT_D8Zr0":
                    return _6;
                case "BlQAq8yw78tKRV0CXiDa4Qp9n2I":
                    return _7;
                case "FmTOMzPsWo5WbR6q3exTnQtW-4Q":
                    return _8;
                case "L8jt-UBacSI_V_IhMf_e97s-DME":
                    return _9;
                case "LzRNLSdK5grbhtk3GLWmEjD1x5o":
                    return _10;
                case "bLp9oVBprjIWTBk73hTM13N0D2A":
                    return _11;
                case "CHM7xVKcY1B-_LtCW9fP9KYntDs":
                    return _12;
                case "3JFcufdMAkCCKlWnw2B3vVXojb8":
                    return _13;
                case "gPsKPim82hP3ok2h9lUuRtQfVuc":
                    return _14;
                case "5-_K_D2GGPxdNZ69Rhx-CKLdpO0":
                    return _15;
                case "2wUS6DQvgfdRpGbSGrA_JdpAIQY":
                    return _16;
                case "TSE0UuR1RgAri2E-eNyjmZ4Xbks":
                    return _17;
                case "RdFvw5QCmgr039B3-d2IAtzyg1Q":
                    return _18;
                case "Rh1s6bJjfVtPnkXh63MkuR-P1ck":
                    return _19;
                case "kS_MphoWcZiKNyJ94LsjQ57HyXE":
                    return _20;
                case "a0KooUGK2vdmcuTuUvOfrDe1QNQ":
                    return _21;
                case "Ecn_GvHP1tDJ-4XL7XOdeAv-Dco":
                    return _22;
                case "I-Nl2_XIkNj8gjXmhM0WvJ0opZ8":
                    return _23;
                case "wCXtPUg_IBdLtgepMS3R4P7ZxCI":
                    return _24;
                case "yqJOu46iH5WQPcGwSoddUx9UfO8":
                    return _25;
                case "NM6oEz9r_pgc1rYdCMSYXTvgZLA":
                    return _26;
                case "oTWXcdubzFK43xkSyOpOWpu26m0":
                    return _27;
                case "6zb13PIUSP_L4E_VgOFbwkE6wAQ":
                    return _28;
                case "DK3xttx3YzTLemRNaZ3dPfy0nYA":
                    return _29;
                case "4IQ1tgNK6JMOjhjkpeYoDJmRAbg":
                    return _30;
                case "ZuFkQt2mzxg5K9GwV2zXX2Gn4KM":
                    return _31;
                case "5tO8rrUYfsnyOKBU1J3a6va5cEA":
                    return _32;
                case "e1pJiTvLXfUSkp2KlREd0IG3AJo":
                    return _33;
                case "KF2cVfixvcsDDRT0NLdMPvP-bFk":
                    return _34;
                case "XjAVgkAZCBMtRBb6-RqwmoFqcRM":
                    return _35;
                case "seG26BU8IAzKIm4H5TAQh8Cw4No":
                    return _36;
                case "EC0aG9RkiYLO1hHVue3HmT5q2GA":
                    return _37;
                case "d3OszmtYcfJEgu_EqbsiytgZg5I":
                    return _38;
                case "-1BI4HHATSHS7L_W0q9PFZHrc4A":
                    return _39;
                case "_kSAHvjkobadA5o5RpS5q7L2Fvw":
                    return _40;
                case "v_7SRpjq2OQAfQxAolpx3aY9qbM":
                    return _41;
                case "OxMW0xOW_ty2qzMWfPBRolLb-LE":
                    return _42;
                case "A6fHuPeRkLbXB4OU092ym5_m7QQ":
                    return _43;
                case "dLpkBZ9vGjQ6B5bra6bvJbW4uk8":
                    return _44;
                case "XDExiz_ggw4N0-UEdMU39AcZthc":
                    return _45;
                case "QZdLfO0Zu5KQV27ncvL8yx8B5iY":
                    return _46;
                case "eEq-FvzQtRMDOXOUJ6KiLAECqVI":
                    return _47;
                case "Oy45YXEKmYy6lV0kKHZZtj4zZ6Y":
                    return _48;
                case "YD0uAQElNfVewinmgpPC7jDHfeM":
                    return _49;
                case "JUMpbie40a1MtSK8f71hFIJIH48":
                    return _50;
                case "vp275ZZxGKm2mmG97dNkv007YMI":
                    return _51;
                case "Ny5DPfrDrflv6j8IisN_MxzJ2K8":
                    return _52;
                case "skM7XYtO3mO9IfbjjqZobFpl3IU":
                    return _53;
                case "2oQgT0J_IGfFRFyt4R3NrgeZl8k":
                    return _54;
                case "LDSxdIn_Ghz9w7seLpSu6ma__pE":
                    return _55;
                case "o557xpsTazVOV-7NJaRAK3e18IM":
                    return _56;
                case "HRYP6yy32EWLfdxtJ17N7y_7IZM":
                    return _57;
                case "gGO-E3ejRPGjLMR3k6mKfnB0yKI":
                    return _58;
                case "ITcPXAhug8bghVh-PFMynXYdkoU":
                    return _59;
                case "ZtZvQKsawj-l5VkFfLYBb2GKvnU":
                    return _60;
                case "j0hpinrovEeMMNPv1bQxlyTN4yg":
                    return _61;
                case "-jpf6ePA2BGuoSY1ZhQzS4zs8wc":
                    return _62;
                case "vJxipoSpXqndWoqNY4Mew3M_hPY":
                    return _63;
                case "yRfZRVWjf5yeVWAdwxUChTx6GDs":
                    return _64;
                case "QdZg1cXs34dPRiG8Uz7lyUDudlo":
                    return _65;
                case "1a12RAKC9BhsS4RHljT3OagYrYY":
                    return _66;
                case "sU9Fe8H4ZUWUB8eppNQeV2RiHP4":
                    return _67;
                case "EKv88Z3XgX-k7ANExaWImy2EVMI":
                    return _68;
                case "2EMTr7TVpYIxzWYu8rMqAcVmplw":
                    return _69;
                case "zFCI1u7nFTu18wMfvQgUK_E2zmE":
                    return _70;
                case "3h0RwO30CHo6rN3NOshtPVy3WRw":
                    return _71;
                case "9MQWxJ5jyRB5iGL3hZZS5qjE288":
                    return _72;
                case "Uv1ukG8lW0puQiF0n_RcIiTigpA":
                    return _73;
                case "Pn4Vt51SJF9pyV1diz4pwHm0XFA":
                    return _74;
                case "N80A159oF8msb0BBZG1sW4wdTGk":
                    return _75;
                case "sqqLi56D50iCdXmOjyjPSAxbLu0":
                    // The last slot. Every case returns directly, so none of them reaches the
                    // default below.
                    return _76;
                default:
                    // Thrown inside the try, so the catch hands it to rethrow. For an identifier
                    // this class does not know, the caller gets this IllegalArgumentException
                    // rather than a null result.
                    throw new IllegalArgumentException("Unknown bean identifier");
            }
        } catch (Throwable undeclared) {
            // Every throwable from the switch goes through rethrow. That includes the
            // IllegalArgumentException for an unknown identifier and the NullPointerException a
            // null identifier raises in a String switch. The throw keyword ends the path for the
            // compiler, so no return is needed after it.
            throw rethrow(undeclared);
        }
    }

    // Clears the handle stored for the given bean identifier and returns it
    @Override
    public io.quarkus.arc.ContextInstanceHandle remove(java.lang.String identifier) {
        // Everything thrown below goes through rethrow, including the IllegalArgumentException
        // for an unknown identifier. A null identifier also ends up there, as a
        // NullPointerException from hashCode().
        try {
            // Dispatches by hash code, with an explicit equals check in each case. Two different
            // strings can share a hash code, so the case value alone does not prove a match.
            switch (identifier.hashCode()) {
                // If identifier's hashCode equals this constant but the string differs, equals
                // fails, break leaves the switch and the throw below runs. A matching string goes
                // on to r67.
                case -2117975745:
                    if (!identifier.equals("sU9Fe8H4ZUWUB8eppNQeV2RiHP4")) break;
                    // Returns whatever r67 removed, which is null if slot 67 was empty.
                    return r67();
                case -2010899642:
                    if (!identifier.equals("xojW_vvrBsmUZUcNwQo1yTNkk0U")) break;
                    return r5();
                case -2007808004:
                    if (!identifier.equals("YD0uAQElNfVewinmgpPC7jDHfeM")) break;
                    return r49();
                case -1945625434:
                    if (!identifier.equals("I-Nl2_XIkNj8gjXmhM0WvJ0opZ8")) break;
                    return r23();
                case -1941927679:
                    if (!identifier.equals("a0KooUGK2vdmcuTuUvOfrDe1QNQ")) break;
                    return r21();
                case -1936933268:
                    if (!identifier.equals("CHM7xVKcY1B-_LtCW9fP9KYntDs")) break;
                    return r12();
                case -1906824220:
                    if (!identifier.equals("N80A159oF8msb0BBZG1sW4wdTGk")) break;
                    return r75();
                case -1792980330:
                    if (!identifier.equals("wCXtPUg_IBdLtgepMS3R4P7ZxCI")) break;
                    return r24();
                case -1792433638:
                    if (!identifier.equals("yRfZRVWjf5yeVWAdwxUChTx6GDs")) break;
                    return r64();
                case -1765684999:
                    if (!identifier.equals("EKv88Z3XgX-k7ANExaWImy2EVMI")) break;
                    return r68();
                case -1759483708:
                    if (!identifier.equals("Ny5DPfrDrflv6j8IisN_MxzJ2K8")) break;
                    return r52();
                case -1713066027:
                    if (!identifier.equals("OxMW0xOW_ty2qzMWfPBRolLb-LE")) break;
                    return r42();
                case -1693541410:
                    if (!identifier.equals("QdZg1cXs34dPRiG8Uz7lyUDudlo")) break;
                    return r65();
                case -1594858798:
                    if (!identifier.equals("2wUS6DQvgfdRpGbSGrA_JdpAIQY")) break;
                    return r16();
                case -1587062051:
                    if (!identifier.equals("Ecn_GvHP1tDJ-4XL7XOdeAv-Dco")) break;
                    return r22();
                case -1529075751:
                    if (!identifier.equals("zFCI1u7nFTu18wMfvQgUK_E2zmE")) break;
                    return r70();
                case -1377116349:
                    if (!identifier.equals("pTHyXTeZDvRER04BSwMyRn_UbgA")) break;
                    return r1();
                case -1376402337:
                    if (!identifier.equals("TSE0UuR1RgAri2E-eNyjmZ4Xbks")) break;
                    return r17();
                case -1169055183:
                    if (!identifier.equals("5tO8rrUYfsnyOKBU1J3a6va5cEA")) break;
                    return r32();
                case -1138083854:
                    if (!identifier.equals("EC0aG9RkiYLO1hHVue3HmT5q2GA")) break;
                    return r37();
                case -1132738005:
                    if (!identifier.equals("vJxipoSpXqndWoqNY4Mew3M_hPY")) break;
                    return r63();
                case -1085675030:
                    if (!identifier.equals("nGH4X4BJZQn9lwys2TidhYSZeIs")) break;
                    // Clears slot 0. The same string reaches c0 in computeIfAbsent and _0 in
                    // getIfPresent.
                    return r0();
                case -1060135464:
                    if (!identifier.equals("XjAVgkAZCBMtRBb6-RqwmoFqcRM")) break;
                    return r35();
                case -969442316:
                    if (!identifier.equals("LDSxdIn_Ghz9w7seLpSu6ma__pE")) break;
                    return r55();
                case -898175911:
                    if (!identifier.equals("kS_MphoWcZiKNyJ94LsjQ57HyXE")) break;
                    return r20();
                case -832056349:
                    if (!identifier.equals("A6fHuPeRkLbXB4OU092ym5_m7QQ")) break;
                    return r43();
                case -804283063:
                    if (!identifier.equals("d3OszmtYcfJEgu_EqbsiytgZg5I")) break;
                    return r38();
                case -780123933:
                    if (!identifier.equals("BlQAq8yw78tKRV0CXiDa4Qp9n2I")) break;
                    return r7();
                case -728421146:
                    if (!identifier.equals("RdFvw5QCmgr039B3-d2IAtzyg1Q")) break;
                    return r18();
                case -709330493:
                    if (!identifier.equals("ITcPXAhug8bghVh-PFMynXYdkoU")) break;
                    return r59();
                case -685278079:
                    if (!identifier.equals("dLpkBZ9vGjQ6B5bra6bvJbW4uk8")) break;
                    return r44();
                case -560637856:
                    if (!identifier.equals("fKrjQ4i4_FUPC6mOar4zT_D8Zr0")) break;
                    return r6();
                case -550197737:
                    if (!identifier.equals("LzRNLSdK5grbhtk3GLWmEjD1x5o")) break;
                    return r10();
                case -535163354:
                    if (!identifier.equals("Oy45YXEKmYy6lV0kKHZZtj4zZ6Y")) break;
                    return r48();
                case -532914290:
                    if (!identifier.equals("1a12RAKC9BhsS4RHljT3OagYrYY")) break;
                    return r66();
                case -530938817:
                    if (!identifier.equals("FmTOMzPsWo5WbR6q3exTnQtW-4Q")) break;
                    return r8();
                case -465454099:
                    if (!identifier.equals("vp275ZZxGKm2mmG97dNkv007YMI")) break;
                    return r51();
                case -170278677:
                    if (!identifier.equals("e1pJiTvLXfUSkp2KlREd0IG3AJo")) break;
                    return r33();
                case -104146176:
                    if (!identifier.equals("eEq-FvzQtRMDOXOUJ6KiLAECqVI")) break;
                    return r47();
                case -103784531:
                    if (!identifier.equals("3JFcufdMAkCCKlWnw2B3vVXojb8")) break;
                    return r13();
                case -86070234:
                    if (!identifier.equals("-jpf6ePA2BGuoSY1ZhQzS4zs8wc")) break;
                    return r62();
                case -62875995:
                    if (!identifier.equals("JUMpbie40a1MtSK8f71hFIJIH48")) break;
                    return r50();
                case -1662340:
                    if (!identifier.equals("sqqLi56D50iCdXmOjyjPSAxbLu0")) break;
                    return r76();
                // Cases run in ascending numeric order, from negative to positive values. Order
                // has no effect on matching, since each value appears only once.
                case 77394098:
                    if (!identifier.equals("2EMTr7TVpYIxzWYu8rMqAcVmplw")) break;
                    return r69();
                case 315261515:
                    if (!identifier.equals("2oQgT0J_IGfFRFyt4R3NrgeZl8k")) break;
                    return r54();
                case 423642020:
                    if (!identifier.equals("HRYP6yy32EWLfdxtJ17N7y_7IZM")) break;
                    return r57();
                case 428619453:
                    if (!identifier.equals("3h0RwO30CHo6rN3NOshtPVy3WRw")) break;
                    return r71();
                case 481019268:
                    if (!identifier.equals("gGO-E3ejRPGjLMR3k6mKfnB0yKI")) break;
                    return r58();
                case 488610538:
                    if (!identifier.equals("KF2cVfixvcsDDRT0NLdMPvP-bFk")) break;
                    return r34();
                case 512266284:
                    if (!identifier.equals("Uv1ukG8lW0puQiF0n_RcIiTigpA")) break;
                    return r73();
                case 616070922:
                    if (!identifier.equals("gPsKPim82hP3ok2h9lUuRtQfVuc")) break;
                    return r14();
                case 676750209:
                    if (!identifier.equals("o557xpsTazVOV-7NJaRAK3e18IM")) break;
                    return r56();
                case 709089436:
                    if (!identifier.equals("skM7XYtO3mO9IfbjjqZobFpl3IU")) break;
                    return r53();
                case 832410124:
                    if (!identifier.equals("Pn4Vt51SJF9pyV1diz4pwHm0XFA")) break;
                    return r74();
                case 904628922:
                    if (!identifier.equals("XDExiz_ggw4N0-UEdMU39AcZthc")) break;
                    return r45();
                case 1031406620:
                    if (!identifier.equals("PQEcxNkNun1CuSVzN52I4pGX6WM")) break;
                    return r4();
                case 1161293267:
                    if (!identifier.equals("ZuFkQt2mzxg5K9GwV2zXX2Gn4KM")) break;
                    return r31();
                case 1214684272:
                    if (!identifier.equals("6zb13PIUSP_L4E_VgOFbwkE6wAQ")) break;
                    return r28();
                case 1229574648:
                    if (!identifier.equals("oTWXcdubzFK43xkSyOpOWpu26m0")) break;
                    return r27();
                case 1242552961:
                    if (!identifier.equals("Rh1s6bJjfVtPnkXh63MkuR-P1ck")) break;
                    return r19();
                case 1289718052:
                    if (!identifier.equals("5-_K_D2GGPxdNZ69Rhx-CKLdpO0")) break;
                    return r15();
                case 1361108686:
                    if (!identifier.equals("ZtZvQKsawj-l5VkFfLYBb2GKvnU")) break;
                    return r60();
                case 1380683774:
                    if (!identifier.equals("v_7SRpjq2OQAfQxAolpx3aY9qbM")) break;
                    return r41();
                case 1402794011:
                    if (!identifier.equals("yqJOu46iH5WQPcGwSoddUx9UfO8")) break;
                    return r25();
                case 1480578195:
                    if (!identifier.equals("NM6oEz9r_pgc1rYdCMSYXTvgZLA")) break;
                    return r26();
                case 1539676770:
                    if (!identifier.equals("_kSAHvjkobadA5o5RpS5q7L2Fvw")) break;
                    return r40();
                case 1546043993:
                    if (!identifier.equals("bLp9oVBprjIWTBk73hTM13N0D2A")) break;
                    return r11();
                case 1560701590:
                    if (!identifier.equals("4IQ1tgNK6JMOjhjkpeYoDJmRAbg")) break;
                    return r30();
                case 1629153214:
                    if (!identifier.equals("9MQWxJ5jyRB5iGL3hZZS5qjE288")) break;
                    return r72();
                case 1663492864:
                    if (!identifier.equals("QZdLfO0Zu5KQV27ncvL8yx8B5iY")) break;
                    return r46();
                case 1683860420:
                    if (!identifier.equals("eFDOXe4st6C8OM3MStwCoUSUwJs")) break;
                    return r3();
                case 1743815189:
                    if (!identifier.equals("seG26BU8IAzKIm4H5TAQh8Cw4No")) break;
                    return r36();
                case 1951574261:
                    if (!identifier.equals("j0hpinrovEeMMNPv1bQxlyTN4yg")) break;
                    return r61();
                case 1952845451:
                    if (!identifier.equals("-1BI4HHATSHS7L_W0q9PFZHrc4A")) break;
                    return r39();
                case 2051933914:
                    if (!identifier.equals("L8jt-UBacSI_V_IhMf_e97s-DME")) break;
                    return r9();
                case 2068326331:
                    if (!identifier.equals("DK3xttx3YzTLemRNaZ3dPfy0nYA")) break;
                    return r29();
                case 2110569865:
                    if (!identifier.equals("wO5FjpagEewb2RhDOaJZ6lf4ffk")) break;
                    // The final case. The switch has no default, so any hash code that is not
                    // listed falls straight out of it.
                    return r2();
            }
            // Reached on two routes: a hash code that matches no case, or a matching hash code
            // whose equals check failed. Either way no slot is touched.
            throw new java.lang.IllegalArgumentException("Unknown bean identifier");
        } catch (Throwable e) {
            // The caught Throwable is handed to rethrow and its result is thrown. The exception
            // seen by the caller is whatever rethrow produces.
            throw rethrow(e);
        }
    }

    // Snapshot of the currently stored handles; nothing is removed.
    public Set getAllPresent() {
        // Each slot is read once into a local before the set is built, so each null check and add
        // below uses the value that was read. The reads follow no numbering, but every slot from
        // _0 to _76 is read exactly once. They take no locks, so handles created or removed while
        // this runs may or may not be included.
        ContextInstanceHandle handle0 = _54;
        ContextInstanceHandle handle1 = _43;
        ContextInstanceHandle handle2 = _70;
        ContextInstanceHandle handle3 = _25;
        ContextInstanceHandle handle4 = _19;
        ContextInstanceHandle handle5 = _30;
        ContextInstanceHandle handle6 = _74;
        ContextInstanceHandle handle7 = _9;
        ContextInstanceHandle handle8 = _28;
        ContextInstanceHandle handle9 = _35;
        ContextInstanceHandle handle10 = _3;
        ContextInstanceHandle handle11 = _76;
        ContextInstanceHandle handle12 = _16;
        // Local names count in read order, not slot order. handle13 holds slot 0 and handle0 holds
        // slot 54, so the locals cannot be matched to slots by their numbers.
        ContextInstanceHandle handle13 = _0;
        ContextInstanceHandle handle14 = _10;
        ContextInstanceHandle handle15 = _72;
        ContextInstanceHandle handle16 = _73;
        ContextInstanceHandle handle17 = _44;
        ContextInstanceHandle handle18 = _46;
        ContextInstanceHandle handle19 = _40;
        ContextInstanceHandle handle20 = _61;
        ContextInstanceHandle handle21 = _1;
        ContextInstanceHandle handle22 = _17;
        ContextInstanceHandle handle23 = _26;
        ContextInstanceHandle handle24 = _51;
        ContextInstanceHandle handle25 = _23;
        ContextInstanceHandle handle26 = _69;
        ContextInstanceHandle handle27 = _20;
        ContextInstanceHandle handle28 = _49;
        ContextInstanceHandle handle29 = _58;
        ContextInstanceHandle handle30 = _27;
        ContextInstanceHandle handle31 = _42;
        ContextInstanceHandle handle32 = _71;
        ContextInstanceHandle handle33 = _14;
        ContextInstanceHandle handle34 = _33;
        ContextInstanceHandle handle35 = _66;
        ContextInstanceHandle handle36 = _64;
        ContextInstanceHandle handle37 = _41;
        ContextInstanceHandle handle38 = _24;
        ContextInstanceHandle handle39 = _68;
        ContextInstanceHandle handle40 = _22;
        ContextInstanceHandle handle41 = _48;
        ContextInstanceHandle handle42 = _75;
        ContextInstanceHandle handle43 = _21;
        ContextInstanceHandle handle44 = _55;
        ContextInstanceHandle handle45 = _2;
        ContextInstanceHandle handle46 = _38;
        ContextInstanceHandle handle47 = _47;
        ContextInstanceHandle handle48 = _63;
        ContextInstanceHandle handle49 = _65;
        ContextInstanceHandle handle50 = _45;
        ContextInstanceHandle handle51 = _56;
        ContextInstanceHandle handle52 = _37;
        ContextInstanceHandle handle53 = _53;
        ContextInstanceHandle handle54 = _12;
        ContextInstanceHandle handle55 = _32;
        ContextInstanceHandle handle56 = _5;
        ContextInstanceHandle handle57 = _7;
        ContextInstanceHandle handle58 = _31;
        ContextInstanceHandle handle59 = _52;
        ContextInstanceHandle handle60 = _57;
        ContextInstanceHandle handle61 = _8;
        ContextInstanceHandle handle62 = _36;
        ContextInstanceHandle handle63 = _50;
        ContextInstanceHandle handle64 = _4;
        ContextInstanceHandle handle65 = _39;
        ContextInstanceHandle handle66 = _60;
        ContextInstanceHandle handle67 = _18;
        ContextInstanceHandle handle68 = _29;
        ContextInstanceHandle handle69 = _6;
        ContextInstanceHandle handle70 = _34;
        ContextInstanceHandle handle71 = _62;
        ContextInstanceHandle handle72 = _15;
        ContextInstanceHandle handle73 = _59;
        ContextInstanceHandle handle74 = _13;
        ContextInstanceHandle handle75 = _67;
        // After this read the slots are not consulted again; the rest of the method uses only the
        // locals.
        ContextInstanceHandle handle76 = _11;

        // A HashSet keeps no order, and handles that are equal by equals count once.
        Set present = new HashSet<>();
        // Empty slots are skipped, so a container with no handles returns an empty set, not null.
        if (handle0 != null) {
            present.add(handle0);
        }
        if (handle1 != null) {
            present.add(handle1);
        }
        if (handle2 != null) {
            present.add(handle2);
        }
        if (handle3 != null) {
            present.add(handle3);
        }
        if (handle4 != null) {
            present.add(handle4);
        }
        if (handle5 != null) {
            present.add(handle5);
        }
        if (handle6 != null) {
            present.add(handle6);
        }
        if (handle7 != null) {
            present.add(handle7);
        }
        if (handle8 != null) {
            present.add(handle8);
        }
        if (handle9 != null) {
            present.add(handle9);
        }
        if (handle10 != null) {
            present.add(handle10);
        }
        if (handle11 != null) {
            present.add(handle11);
        }
        if (handle12 != null) {
            present.add(handle12);
        }
        if (handle13 != null) {
            present.add(handle13);
        }
        if (handle14 != null) {
            present.add(handle14);
        }
        if (handle15 != null) {
            present.add(handle15);
        }
        if (handle16 != null) {
            present.add(handle16);
        }
        if (handle17 != null) {
            present.add(handle17);
        }
        if (handle18 != null) {
            present.add(handle18);
        }
        if (handle19 != null) {
            present.add(handle19);
        }
        if (handle20 != null) {
            present.add(handle20);
        }
        if (handle21 != null) {
            present.add(handle21);
        }
        if (handle22 != null) {
            present.add(handle22);
        }
        if (handle23 != null) {
            present.add(handle23);
        }
        if (handle24 != null) {
            present.add(handle24);
        }
        if (handle25 != null) {
            present.add(handle25);
        }
        if (handle26 != null) {
            present.add(handle26);
        }
        if (handle27 != null) {
            present.add(handle27);
        }
        if (handle28 != null) {
            present.add(handle28);
        }
        if (handle29 != null) {
            present.add(handle29);
        }
        if (handle30 != null) {
            present.add(handle30);
        }
        if (handle31 != null) {
            present.add(handle31);
        }
        if (handle32 != null) {
            present.add(handle32);
        }
        if (handle33 != null) {
            present.add(handle33);
        }
        if (handle34 != null) {
            present.add(handle34);
        }
        if (handle35 != null) {
            present.add(handle35);
        }
        if (handle36 != null) {
            present.add(handle36);
        }
        if (handle37 != null) {
            present.add(handle37);
        }
        if (handle38 != null) {
            present.add(handle38);
        }
        if (handle39 != null) {
            present.add(handle39);
        }
        if (handle40 != null) {
            present.add(handle40);
        }
        if (handle41 != null) {
            present.add(handle41);
        }
        if (handle42 != null) {
            present.add(handle42);
        }
        if (handle43 != null) {
            present.add(handle43);
        }
        if (handle44 != null) {
            present.add(handle44);
        }
        if (handle45 != null) {
            present.add(handle45);
        }
        if (handle46 != null) {
            present.add(handle46);
        }
        if (handle47 != null) {
            present.add(handle47);
        }
        if (handle48 != null) {
            present.add(handle48);
        }
        if (handle49 != null) {
            present.add(handle49);
        }
        if (handle50 != null) {
            present.add(handle50);
        }
        if (handle51 != null) {
            present.add(handle51);
        }
        if (handle52 != null) {
            present.add(handle52);
        }
        if (handle53 != null) {
            present.add(handle53);
        }
        if (handle54 != null) {
            present.add(handle54);
        }
        if (handle55 != null) {
            present.add(handle55);
        }
        if (handle56 != null) {
            present.add(handle56);
        }
        if (handle57 != null) {
            present.add(handle57);
        }
        if (handle58 != null) {
            present.add(handle58);
        }
        if (handle59 != null) {
            present.add(handle59);
        }
        if (handle60 != null) {
            present.add(handle60);
        }
        if (handle61 != null) {
            present.add(handle61);
        }
        if (handle62 != null) {
            present.add(handle62);
        }
        if (handle63 != null) {
            present.add(handle63);
        }
        if (handle64 != null) {
            present.add(handle64);
        }
        if (handle65 != null) {
            present.add(handle65);
        }
        if (handle66 != null) {
            present.add(handle66);
        }
        if (handle67 != null) {
            present.add(handle67);
        }
        if (handle68 != null) {
            present.add(handle68);
        }
        if (handle69 != null) {
            present.add(handle69);
        }
        if (handle70 != null) {
            present.add(handle70);
        }
        if (handle71 != null) {
            present.add(handle71);
        }
        if (handle72 != null) {
            present.add(handle72);
        }
        if (handle73 != null) {
            present.add(handle73);
        }
        if (handle74 != null) {
            present.add(handle74);
        }
        if (handle75 != null) {
            present.add(handle75);
        }
        if (handle76 != null) {
            present.add(handle76);
        }
        // Built fresh on each call, so adding to or removing from it has no effect on any slot.
        return present;
    }

    // Removes every handle first, then passes the non-null ones to the consumer.
    public void removeEach(Consumer consumer) {
        // Phase one: every slot is cleared through its rN method, each under its own lock, and the
        // removed handles are kept in locals. No slot lock is held once its rN returns, so the
        // consumer later runs with no lock held.
        ContextInstanceHandle handle0 = r0();
        // r1 runs only after r0 has returned, so the slots are cleared one after another, not as
        // one atomic step. Another thread may see slot 0 empty while slot 1 is still filled.
        ContextInstanceHandle handle1 = r1();
        ContextInstanceHandle handle2 = r2();
        ContextInstanceHandle handle3 = r3();
        ContextInstanceHandle handle4 = r4();
        ContextInstanceHandle handle5 = r5();
        ContextInstanceHandle handle6 = r6();
        ContextInstanceHandle handle7 = r7();
        ContextInstanceHandle handle8 = r8();
        ContextInstanceHandle handle9 = r9();
        ContextInstanceHandle handle10 = r10();
        ContextInstanceHandle handle11 = r11();
        ContextInstanceHandle handle12 = r12();
        ContextInstanceHandle handle13 = r13();
        ContextInstanceHandle handle14 = r14();
        ContextInstanceHandle handle15 = r15();
        ContextInstanceHandle handle16 = r16();
        ContextInstanceHandle handle17 = r17();
        ContextInstanceHandle handle18 = r18();
        ContextInstanceHandle handle19 = r19();
        ContextInstanceHandle handle20 = r20();
        ContextInstanceHandle handle21 = r21();
        ContextInstanceHandle handle22 = r22();
        ContextInstanceHandle handle23 = r23();
        ContextInstanceHandle handle24 = r24();
        ContextInstanceHandle handle25 = r25();
        ContextInstanceHandle handle26 = r26();
        ContextInstanceHandle handle27 = r27();
        ContextInstanceHandle handle28 = r28();
        ContextInstanceHandle handle29 = r29();
        ContextInstanceHandle handle30 = r30();
        ContextInstanceHandle handle31 = r31();
        ContextInstanceHandle handle32 = r32();
        ContextInstanceHandle handle33 = r33();
        ContextInstanceHandle handle34 = r34();
        ContextInstanceHandle handle35 = r35();
        ContextInstanceHandle handle36 = r36();
        ContextInstanceHandle handle37 = r37();
        ContextInstanceHandle handle38 = r38();
        ContextInstanceHandle handle39 = r39();
        ContextInstanceHandle handle40 = r40();
        ContextInstanceHandle handle41 = r41();
        ContextInstanceHandle handle42 = r42();
        ContextInstanceHandle handle43 = r43();
        ContextInstanceHandle handle44 = r44();
        ContextInstanceHandle handle45 = r45();
        ContextInstanceHandle handle46 = r46();
        ContextInstanceHandle handle47 = r47();
        ContextInstanceHandle handle48 = r48();
        ContextInstanceHandle handle49 = r49();
        ContextInstanceHandle handle50 = r50();
        ContextInstanceHandle handle51 = r51();
        ContextInstanceHandle handle52 = r52();
        ContextInstanceHandle handle53 = r53();
        // Here handle54 is slot 54. In getAllPresent the same local name holds a different slot.
        ContextInstanceHandle handle54 = r54();
        ContextInstanceHandle handle55 = r55();
        ContextInstanceHandle handle56 = r56();
        ContextInstanceHandle handle57 = r57();
        ContextInstanceHandle handle58 = r58();
        ContextInstanceHandle handle59 = r59();
        ContextInstanceHandle handle60 = r60();
        ContextInstanceHandle handle61 = r61();
        ContextInstanceHandle handle62 = r62();
        ContextInstanceHandle handle63 = r63();
        ContextInstanceHandle handle64 = r64();
        ContextInstanceHandle handle65 = r65();
        ContextInstanceHandle handle66 = r66();
        ContextInstanceHandle handle67 = r67();
        ContextInstanceHandle handle68 = r68();
        ContextInstanceHandle handle69 = r69();
        ContextInstanceHandle handle70 = r70();
        ContextInstanceHandle handle71 = r71();
        ContextInstanceHandle handle72 = r72();
        ContextInstanceHandle handle73 = r73();
        ContextInstanceHandle handle74 = r74();
        ContextInstanceHandle handle75 = r75();
        // After this last clear, every slot that was non-null at its turn is empty. A slot that
        // another thread fills after its rN ran stays filled.
        ContextInstanceHandle handle76 = r76();

        // With a null consumer, the handles are still removed and are then dropped without being
        // passed anywhere.
        if (consumer != null) {
            if (handle0 != null) {
                // The consumer receives handles in slot order 0 to 76, skipping empty slots. If it
                // throws, no further handles are passed to it.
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
                consumer.accept(handle40);
            }
            if (handle41 != null) {
                consumer.accept(handle41);
            }
            if (handle42 != null) {
                consumer.accept(handle42);
            }
            if (handle43 != null) {
                consumer.accept(handle43);
            }
            if (handle44 != null) {
                consumer.accept(handle44);
            }
            if (handle45 != null) {
                consumer.accept(handle45);
            }
            if (handle46 != null) {
                consumer.accept(handle46);
            }
            if (handle47 != null) {
                consumer.accept(handle47);
            }
            if (handle48 != null) {
                consumer.accept(handle48);
            }
            if (handle49 != null) {
                consumer.accept(handle49);
            }
            if (handle50 != null) {
                consumer.accept(handle50);
            }
            if (handle51 != null) {
                consumer.accept(handle51);
            }
            if (handle52 != null) {
                consumer.accept(handle52);
            }
            if (handle53 != null) {
                consumer.accept(handle53);
            }
            if (handle54 != null) {
                consumer.accept(handle54);
            }
            if (handle55 != null) {
                consumer.accept(handle55);
            }
            if (handle56 != null) {
                consumer.accept(handle56);
            }
            if (handle57 != null) {
                consumer.accept(handle57);
            }
            if (handle58 != null) {
                consumer.accept(handle58);
            }
            if (handle59 != null) {
                consumer.accept(handle59);
            }
            if (handle60 != null) {
                consumer.accept(handle60);
            }
            if (handle61 != null) {
                consumer.accept(handle61);
            }
            if (handle62 != null) {
                consumer.accept(handle62);
            }
            if (handle63 != null) {
                consumer.accept(handle63);
            }
            if (handle64 != null) {
                consumer.accept(handle64);
            }
            if (handle65 != null) {
                consumer.accept(handle65);
            }
            if (handle66 != null) {
                consumer.accept(handle66);
            }
            if (handle67 != null) {
                consumer.accept(handle67);
            }
            if (handle68 != null) {
                consumer.accept(handle68);
            }
            if (handle69 != null) {
                consumer.accept(handle69);
            }
            if (handle70 != null) {
                consumer.accept(handle70);
            }
            if (handle71 != null) {
                consumer.accept(handle71);
            }
            if (handle72 != null) {
                consumer.accept(handle72);
            }
            if (handle73 != null) {
                consumer.accept(handle73);
            }
            if (handle74 != null) {
                consumer.accept(handle74);
            }
            if (handle75 != null) {
                consumer.accept(handle75);
            }
            if (handle76 != null) {
                // The last delivery. The method returns nothing, so the caller learns of the
                // removed handles only through the consumer.
                consumer.accept(handle76);
            }
        }
    }

    // Throws any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable propagates
        // unchanged, checked or not. At a call site T is inferred as RuntimeException, so the
        // compiler asks for no throws clause. The declared RuntimeException return type lets a
        // caller write "throw rethrow(e)", so the compiler treats that path as ending. No value
        // is ever returned, because the body always throws.
        throw (T) thrown;
    }
}
