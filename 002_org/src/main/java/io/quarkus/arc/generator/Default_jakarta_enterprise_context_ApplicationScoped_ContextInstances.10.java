package io.quarkus.arc.generator;

import io.quarkus.arc.ContextInstanceHandle;
import io.quarkus.arc.impl.ContextInstances;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Holds one slot per instance in a fixed set of 77 volatile fields, _0 through _76, with null
 * meaning the slot is empty. Both methods visit the slots in declaration order, not numeric order.
 * The handle locals in both methods are numbered by that order, so handle0 is _54, handle1 is _43,
 * and so on.
 */
public class Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances implements ContextInstances {
    /**
     * Each field is volatile so that a handle stored by one thread is visible to a later read on
     * another thread without any lock. The fields are only read in this class, so nothing here
     * makes a group of fields change together.
     */
    private volatile ContextInstanceHandle _54;
    private volatile ContextInstanceHandle _43;
    private volatile ContextInstanceHandle _70;
    private volatile ContextInstanceHandle _25;
    private volatile ContextInstanceHandle _19;
    private volatile ContextInstanceHandle _30;
    private volatile ContextInstanceHandle _74;
    private volatile ContextInstanceHandle _9;
    private volatile ContextInstanceHandle _28;
    private volatile ContextInstanceHandle _35;
    private volatile ContextInstanceHandle _3;
    private volatile ContextInstanceHandle _76;
    private volatile ContextInstanceHandle _16;
    private volatile ContextInstanceHandle _0;
    private volatile ContextInstanceHandle _10;
    private volatile ContextInstanceHandle _72;
    private volatile ContextInstanceHandle _73;
    private volatile ContextInstanceHandle _44;
    private volatile ContextInstanceHandle _46;
    private volatile ContextInstanceHandle _40;
    private volatile ContextInstanceHandle _61;
    private volatile ContextInstanceHandle _1;
    private volatile ContextInstanceHandle _17;
    private volatile ContextInstanceHandle _26;
    private volatile ContextInstanceHandle _51;
    private volatile ContextInstanceHandle _23;
    private volatile ContextInstanceHandle _69;
    private volatile ContextInstanceHandle _20;
    private volatile ContextInstanceHandle _49;
    private volatile ContextInstanceHandle _58;
    private volatile ContextInstanceHandle _27;
    private volatile ContextInstanceHandle _42;
    private volatile ContextInstanceHandle _71;
    private volatile ContextInstanceHandle _14;
    private volatile ContextInstanceHandle _33;
    private volatile ContextInstanceHandle _66;
    private volatile ContextInstanceHandle _64;
    private volatile ContextInstanceHandle _41;
    private volatile ContextInstanceHandle _24;
    private volatile ContextInstanceHandle _68;
    private volatile ContextInstanceHandle _22;
    private volatile ContextInstanceHandle _48;
    private volatile ContextInstanceHandle _75;
    private volatile ContextInstanceHandle _21;
    private volatile ContextInstanceHandle _55;
    private volatile ContextInstanceHandle _2;
    private volatile ContextInstanceHandle _38;
    private volatile ContextInstanceHandle _47;
    private volatile ContextInstanceHandle _63;
    private volatile ContextInstanceHandle _65;
    private volatile ContextInstanceHandle _45;
    private volatile ContextInstanceHandle _56;
    private volatile ContextInstanceHandle _37;
    private volatile ContextInstanceHandle _53;
    private volatile ContextInstanceHandle _12;
    private volatile ContextInstanceHandle _32;
    private volatile ContextInstanceHandle _5;
    private volatile ContextInstanceHandle _7;
    private volatile ContextInstanceHandle _31;
    private volatile ContextInstanceHandle _52;
    private volatile ContextInstanceHandle _57;
    private volatile ContextInstanceHandle _8;
    private volatile ContextInstanceHandle _36;
    private volatile ContextInstanceHandle _50;
    private volatile ContextInstanceHandle _4;
    private volatile ContextInstanceHandle _39;
    private volatile ContextInstanceHandle _60;
    private volatile ContextInstanceHandle _18;
    private volatile ContextInstanceHandle _29;
    private volatile ContextInstanceHandle _6;
    private volatile ContextInstanceHandle _34;
    private volatile ContextInstanceHandle _62;
    private volatile ContextInstanceHandle _15;
    private volatile ContextInstanceHandle _59;
    private volatile ContextInstanceHandle _13;
    private volatile ContextInstanceHandle _67;
    private volatile ContextInstanceHandle _11;

    // Snapshot of the currently stored handles; nothing is removed.
    public Set getAllPresent() {
        // Every volatile field is read exactly once into a local before any checks. If a field
        // were read again after its null check, another thread could clear it in between, and the
        // null would then be added. HashSet accepts null, so the snapshot would hold a null entry.
        // The copy is taken field by field, not all at once: a handle stored or cleared while
        // these 77 reads run may or may not appear.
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
        ContextInstanceHandle handle76 = _11;

        // A new set is built on every call, so a caller changing it never affects the fields. It
        // holds at most 77 entries. If the same handle sat in two fields, the set would keep it
        // only once, since the set uses equals. Iteration order follows HashSet, not field order.
        Set present = new HashSet<>();
        // Empty slots are skipped, so the result never contains null. With every slot empty, the
        // result is an empty set, never null.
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
        // The set is only read from locals here, so it stays consistent even if fields change
        // after the reads above.
        return present;
    }

    // Removes every handle first, then passes the non-null ones to the consumer.
    public void removeEach(Consumer consumer) {
        // All 77 r calls run to completion before the consumer sees any handle. Because of that,
        // an exception thrown by the consumer cannot stop any of these calls from running. A
        // consumer that calls back into this object runs only after all of them have returned.
        ContextInstanceHandle handle0 = r0();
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
        // The results are kept in locals, so what gets delivered is exactly what these calls
        // returned. Later writes to the fields do not change it.
        ContextInstanceHandle handle76 = r76();

        // With a null consumer, the r calls above have still run and their results are dropped.
        // Passing null is therefore not a no-op.
        if (consumer != null) {
            // Handles reach the consumer in local order, handle0 first and handle76 last, and null
            // results are skipped. If the consumer throws, the handles after that point are never
            // passed on. The r calls for them have already run, so those handles are not delivered
            // on a later call either.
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
                consumer.accept(handle76);
            }
        }
    }

    // Throws any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable propagates
        // unchanged, checked or not. At a call site T is inferred as RuntimeException, so the
        // compiler asks for no throws clause. The declared RuntimeException return type lets a
        // caller write "throw rethrow$(e)", so the compiler treats that path as ending. No value
        // is ever returned, because the body always throws.
        throw (T) thrown;
    }
}
