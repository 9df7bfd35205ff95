package io.quarkus.arc.generator;

import io.quarkus.arc.impl.ContextInstances;

/**
 * Holds one handle slot per bean of this scope, in the fields _0 to _31. remove() maps a bean
 * identifier string onto a slot and empties it.
 */
public class Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances implements ContextInstances {

    /**
     * The fields are volatile so that the unlocked null check in each rN method sees a handle
     * written by another thread. A null field means the slot holds no handle.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle _0;
    private volatile io.quarkus.arc.ContextInstanceHandle _1;
    private volatile io.quarkus.arc.ContextInstanceHandle _2;
    private volatile io.quarkus.arc.ContextInstanceHandle _3;
    private volatile io.quarkus.arc.ContextInstanceHandle _4;
    private volatile io.quarkus.arc.ContextInstanceHandle _5;
    private volatile io.quarkus.arc.ContextInstanceHandle _6;
    private volatile io.quarkus.arc.ContextInstanceHandle _7;
    private volatile io.quarkus.arc.ContextInstanceHandle _8;
    private volatile io.quarkus.arc.ContextInstanceHandle _9;
    private volatile io.quarkus.arc.ContextInstanceHandle _10;
    private volatile io.quarkus.arc.ContextInstanceHandle _11;
    private volatile io.quarkus.arc.ContextInstanceHandle _12;
    private volatile io.quarkus.arc.ContextInstanceHandle _13;
    private volatile io.quarkus.arc.ContextInstanceHandle _14;
    private volatile io.quarkus.arc.ContextInstanceHandle _15;
    private volatile io.quarkus.arc.ContextInstanceHandle _16;
    private volatile io.quarkus.arc.ContextInstanceHandle _17;
    private volatile io.quarkus.arc.ContextInstanceHandle _18;
    private volatile io.quarkus.arc.ContextInstanceHandle _19;
    private volatile io.quarkus.arc.ContextInstanceHandle _20;
    private volatile io.quarkus.arc.ContextInstanceHandle _21;
    private volatile io.quarkus.arc.ContextInstanceHandle _22;
    private volatile io.quarkus.arc.ContextInstanceHandle _23;
    private volatile io.quarkus.arc.ContextInstanceHandle _24;
    private volatile io.quarkus.arc.ContextInstanceHandle _25;
    private volatile io.quarkus.arc.ContextInstanceHandle _26;
    private volatile io.quarkus.arc.ContextInstanceHandle _27;
    private volatile io.quarkus.arc.ContextInstanceHandle _28;
    private volatile io.quarkus.arc.ContextInstanceHandle _29;
    private volatile io.quarkus.arc.ContextInstanceHandle _30;
    private volatile io.quarkus.arc.ContextInstanceHandle _31;

    // Clears the handle stored for the given bean identifier and returns it
    @Override
    public io.quarkus.arc.ContextInstanceHandle remove(java.lang.String identifier) {
        // Everything thrown below goes through rethrow$, including the IllegalArgumentException
        // for an unknown identifier. A null identifier also ends up there, as a
        // NullPointerException from hashCode().
        try {
            // The switch is keyed on String.hashCode(), so every case label must be unique. Two
            // identifiers with the same hash would have to share one case and test equals() in
            // turn.
            switch (identifier.hashCode()) {
                case -2117975745:
                    // The equals() check guards against a different string that happens to share
                    // this hash. Such a string breaks out of the switch and reaches the
                    // IllegalArgumentException instead of clearing another bean's slot.
                    if (!identifier.equals("sU9Fe8H4ZUWUB8eppNQeV2RiHP4")) break;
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
                    return r2();
            }
            // Reached only when no case matched, or when a hash matched but the string did not. A
            // known identifier whose slot is empty does not get here; its rN method returns null
            // instead.
            throw new java.lang.IllegalArgumentException("Unknown bean identifier");
        } catch (Throwable e) {
            // The caught Throwable is handed to rethrow$ and its result is thrown. The exception
            // seen by the caller is whatever rethrow$ produces.
            throw rethrow$(e);
        }
    }

    /**
     * Takes the handle out of _0 and leaves the slot empty. Returns null if the slot was already
     * empty.
     */
    private io.quarkus.arc.ContextInstanceHandle r0() {
        // This unlocked pre-check skips taking the lock when the slot is already empty. For that
        // reason removing an absent bean never asks lazy0l() for a lock.
        if (_0 != null) {
            // The lock from lazy0l() guards the read and clear below. Two concurrent removers hand
            // out the same handle at most once, provided lazy0l() gives back the same lock on each
            // call.
            java.util.concurrent.locks.Lock lock = lazy0l();
            lock.lock();
            // The field is read again under the lock, because another thread may have emptied the
            // slot after the check above. In that case ret is null, and null is returned even
            // though the check saw a handle.
            io.quarkus.arc.ContextInstanceHandle ret = _0;
            // Clearing the field before the unlock means the next caller's pre-check sees an empty
            // slot and returns null without locking.
            _0 = null;
            lock.unlock();
            return ret;
        }
        // An empty slot is not an error: the caller gets null, not an exception.
        return null;
    }

    /**
     * Takes the handle out of _1 under the lazy1l() lock. Returns null if the slot was empty
     * before or during the call.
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
     * Takes the handle out of _2 under the lazy2l() lock. Returns null if the slot was empty
     * before or during the call.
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

    /**
     * Takes the handle out of _3 under the lazy3l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _4 under the lazy4l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _5 under the lazy5l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _6 under the lazy6l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _7 under the lazy7l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _8 under the lazy8l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _9 under the lazy9l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _10 under the lazy10l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _11 under the lazy11l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _12 under the lazy12l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _13 under the lazy13l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _14 under the lazy14l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _15 under the lazy15l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _16 under the lazy16l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _17 under the lazy17l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _18 under the lazy18l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _19 under the lazy19l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _20 under the lazy20l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _21 under the lazy21l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _22 under the lazy22l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _23 under the lazy23l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _24 under the lazy24l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _25 under the lazy25l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _26 under the lazy26l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _27 under the lazy27l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _28 under the lazy28l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _29 under the lazy29l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _30 under the lazy30l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

    /**
     * Takes the handle out of _31 under the lazy31l() lock. Returns null if the slot was empty
     * before or during the call.
     */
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

}
