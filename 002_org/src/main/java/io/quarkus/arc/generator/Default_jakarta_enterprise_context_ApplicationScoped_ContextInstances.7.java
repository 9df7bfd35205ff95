package io.quarkus.arc.generator;

import io.quarkus.arc.ContextInstanceHandle;
import io.quarkus.arc.impl.ContextInstances;
import java.util.concurrent.locks.Lock;
import java.util.function.Supplier;

/**
 * One volatile field per bean, _0 through _76, each reachable in getIfPresent by a fixed string
 * identifier.
 */
public class Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances implements ContextInstances {

    /**
     * Volatile is what lets the c-methods read a slot without the lock: the write in the locked
     * block publishes the handle, so a reader that sees non-null sees it fully set up. Every slot
     * starts null and stays null until created.
     */
    private volatile ContextInstanceHandle _0;
    private volatile ContextInstanceHandle _1;
    private volatile ContextInstanceHandle _2;
    private volatile ContextInstanceHandle _3;
    private volatile ContextInstanceHandle _4;
    private volatile ContextInstanceHandle _5;
    private volatile ContextInstanceHandle _6;
    private volatile ContextInstanceHandle _7;
    private volatile ContextInstanceHandle _8;
    private volatile ContextInstanceHandle _9;
    private volatile ContextInstanceHandle _10;
    private volatile ContextInstanceHandle _11;
    private volatile ContextInstanceHandle _12;
    private volatile ContextInstanceHandle _13;
    private volatile ContextInstanceHandle _14;
    private volatile ContextInstanceHandle _15;
    private volatile ContextInstanceHandle _16;
    private volatile ContextInstanceHandle _17;
    private volatile ContextInstanceHandle _18;
    private volatile ContextInstanceHandle _19;
    private volatile ContextInstanceHandle _20;
    private volatile ContextInstanceHandle _21;
    private volatile ContextInstanceHandle _22;
    private volatile ContextInstanceHandle _23;
    private volatile ContextInstanceHandle _24;
    private volatile ContextInstanceHandle _25;
    private volatile ContextInstanceHandle _26;
    private volatile ContextInstanceHandle _27;
    private volatile ContextInstanceHandle _28;
    private volatile ContextInstanceHandle _29;
    private volatile ContextInstanceHandle _30;
    private volatile ContextInstanceHandle _31;
    private volatile ContextInstanceHandle _32;
    private volatile ContextInstanceHandle _33;
    private volatile ContextInstanceHandle _34;
    private volatile ContextInstanceHandle _35;
    private volatile ContextInstanceHandle _36;
    private volatile ContextInstanceHandle _37;
    private volatile ContextInstanceHandle _38;
    private volatile ContextInstanceHandle _39;
    private volatile ContextInstanceHandle _40;
    private volatile ContextInstanceHandle _41;
    private volatile ContextInstanceHandle _42;
    private volatile ContextInstanceHandle _43;
    private volatile ContextInstanceHandle _44;
    private volatile ContextInstanceHandle _45;
    private volatile ContextInstanceHandle _46;
    private volatile ContextInstanceHandle _47;
    private volatile ContextInstanceHandle _48;
    private volatile ContextInstanceHandle _49;
    private volatile ContextInstanceHandle _50;
    private volatile ContextInstanceHandle _51;
    private volatile ContextInstanceHandle _52;
    private volatile ContextInstanceHandle _53;
    private volatile ContextInstanceHandle _54;
    private volatile ContextInstanceHandle _55;
    private volatile ContextInstanceHandle _56;
    private volatile ContextInstanceHandle _57;
    private volatile ContextInstanceHandle _58;
    private volatile ContextInstanceHandle _59;
    private volatile ContextInstanceHandle _60;
    private volatile ContextInstanceHandle _61;
    private volatile ContextInstanceHandle _62;
    private volatile ContextInstanceHandle _63;
    private volatile ContextInstanceHandle _64;
    private volatile ContextInstanceHandle _65;
    private volatile ContextInstanceHandle _66;
    private volatile ContextInstanceHandle _67;
    private volatile ContextInstanceHandle _68;
    private volatile ContextInstanceHandle _69;
    private volatile ContextInstanceHandle _70;
    private volatile ContextInstanceHandle _71;
    private volatile ContextInstanceHandle _72;
    private volatile ContextInstanceHandle _73;
    private volatile ContextInstanceHandle _74;
    private volatile ContextInstanceHandle _75;
    private volatile ContextInstanceHandle _76;

    // Double-checked lazy creation guarded by the slot's own lock
    private ContextInstanceHandle c73(Supplier creationalCtxSupplier) {
        // Read the volatile field once into a local so the fast path costs a single volatile read
        // and the value returned is the one that was checked.
        ContextInstanceHandle instance = this._73;
        if (instance == null) {
            // The lock is taken only while the slot is still null; once it is filled, calls return
            // without locking.
            Lock lock = lazy73l();
            lock.lock();
            try {
                // Re-read under the lock, because another thread may have filled the slot while
                // this one waited. Without this check the supplier would run twice and the first
                // handle would be overwritten.
                instance = this._73;
                if (instance == null) {
                    // The supplier runs while the lock is held, so a slow creation holds up every
                    // other caller waiting on this lock. If it throws, or the cast fails, the slot
                    // stays null and the next call tries again. If it returns null, the next call
                    // also runs the supplier again.
                    instance = (ContextInstanceHandle) creationalCtxSupplier.get();
                    this._73 = instance;
                }
            } finally {
                // Unlock in finally so a failing supplier does not leave the lock held and stall
                // every later caller.
                lock.unlock();
            }
        }
        return instance;
    }

    /**
     * Same pattern as c73, applied to _74 with the lock from lazy74l().
     */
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

    @Override
    public ContextInstanceHandle getIfPresent(String identifier) {
        try {
            // Each identifier maps to exactly one field, and duplicate labels would not compile.
            // Adding a slot needs both a new field and a new case here.
            switch (identifier) {
                case "nGH4X4BJZQn9lwys2TidhYSZeIs":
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
                    return _76;
                // Any string not listed is rejected rather than answered with null, so null from
                // this method always means a known but empty slot.
                default:
                    throw new IllegalArgumentException("Unknown bean identifier");
            }
        } catch (Throwable undeclared$) {
            // Every throwable from the switch goes through rethrow$. That includes the
            // IllegalArgumentException for an unknown identifier and the NullPointerException a
            // null identifier raises in a String switch. The throw keyword ends the path for the
            // compiler, so no return is needed after it.
            throw rethrow$(undeclared$);
        }
    }
}
