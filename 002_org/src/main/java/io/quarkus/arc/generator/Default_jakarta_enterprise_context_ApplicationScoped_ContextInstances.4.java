package io.quarkus.arc.generator;

import io.quarkus.arc.ContextInstanceHandle;
import io.quarkus.arc.impl.ContextInstances;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;

// Generated holder of application-scoped context instances: one slot per bean, with locks
// created lazily on first use.
public class Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances implements ContextInstances {

    /**
     * The handle slots are volatile so that the lock-free first read in a c method sees a handle
     * another thread stored under the lock. Without it, that read could keep seeing null or an
     * unpublished reference.
     */
    private volatile ContextInstanceHandle _0;

    private volatile ContextInstanceHandle _1;

    private volatile ContextInstanceHandle _2;

    /**
     * Each lock field must be volatile because an AtomicReferenceFieldUpdater works only on
     * volatile fields. Its updater is static, so one updater serves every instance of this class.
     */
    private volatile Lock _4l;
    private static final AtomicReferenceFieldUpdater LAZY_4L_UPDATER;

    private volatile Lock _6l;
    private static final AtomicReferenceFieldUpdater LAZY_6L_UPDATER;

    private volatile Lock _8l;
    private static final AtomicReferenceFieldUpdater LAZY_8L_UPDATER;

    private volatile Lock _11l;
    private static final AtomicReferenceFieldUpdater LAZY_11L_UPDATER;

    private volatile Lock _13l;
    private static final AtomicReferenceFieldUpdater LAZY_13L_UPDATER;

    private volatile Lock _15l;
    private static final AtomicReferenceFieldUpdater LAZY_15L_UPDATER;

    private volatile Lock _18l;
    private static final AtomicReferenceFieldUpdater LAZY_18L_UPDATER;

    private volatile Lock _29l;
    private static final AtomicReferenceFieldUpdater LAZY_29L_UPDATER;

    private volatile Lock _34l;
    private static final AtomicReferenceFieldUpdater LAZY_34L_UPDATER;

    private volatile Lock _36l;
    private static final AtomicReferenceFieldUpdater LAZY_36L_UPDATER;

    private volatile Lock _39l;
    private static final AtomicReferenceFieldUpdater LAZY_39L_UPDATER;

    private volatile Lock _50l;
    private static final AtomicReferenceFieldUpdater LAZY_50L_UPDATER;

    private volatile Lock _59l;
    private static final AtomicReferenceFieldUpdater LAZY_59L_UPDATER;

    private volatile Lock _60l;
    private static final AtomicReferenceFieldUpdater LAZY_60L_UPDATER;

    private volatile Lock _62l;
    private static final AtomicReferenceFieldUpdater LAZY_62L_UPDATER;

    private volatile Lock _67l;
    private static final AtomicReferenceFieldUpdater LAZY_67L_UPDATER;

    /**
     * Returns the one lock for this slot and creates it on first use. Racing threads may each
     * build a ReentrantLock, but only one compareAndSet from null succeeds. For example, if
     * threads A and B both read null and A's compareAndSet wins, B's fails and B returns A's lock,
     * so both lock the same object.
     */
    private Lock lazy4l() {
        Lock l = _4l;
        if (l == null) {
            l = new ReentrantLock();
            // A failed compareAndSet from null means another thread has already stored its lock.
            // This re-read therefore returns that lock, not the one just built, which is dropped.
            return LAZY_4L_UPDATER.compareAndSet(this, null, l) ? l : _4l;
        }
        return l;
    }

    /**
     * Same pattern as lazy4l, for the _6l field.
     */
    private Lock lazy6l() {
        Lock l = _6l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_6L_UPDATER.compareAndSet(this, null, l) ? l : _6l;
        }
        return l;
    }

    private Lock lazy8l() {
        Lock l = _8l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_8L_UPDATER.compareAndSet(this, null, l) ? l : _8l;
        }
        return l;
    }

    private Lock lazy11l() {
        Lock l = _11l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_11L_UPDATER.compareAndSet(this, null, l) ? l : _11l;
        }
        return l;
    }

    private Lock lazy13l() {
        Lock l = _13l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_13L_UPDATER.compareAndSet(this, null, l) ? l : _13l;
        }
        return l;
    }

    private Lock lazy15l() {
        Lock l = _15l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_15L_UPDATER.compareAndSet(this, null, l) ? l : _15l;
        }
        return l;
    }

    private Lock lazy18l() {
        Lock l = _18l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_18L_UPDATER.compareAndSet(this, null, l) ? l : _18l;
        }
        return l;
    }

    private Lock lazy29l() {
        Lock l = _29l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_29L_UPDATER.compareAndSet(this, null, l) ? l : _29l;
        }
        return l;
    }

    private Lock lazy34l() {
        Lock l = _34l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_34L_UPDATER.compareAndSet(this, null, l) ? l : _34l;
        }
        return l;
    }

    private Lock lazy36l() {
        Lock l = _36l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_36L_UPDATER.compareAndSet(this, null, l) ? l : _36l;
        }
        return l;
    }

    private Lock lazy39l() {
        Lock l = _39l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_39L_UPDATER.compareAndSet(this, null, l) ? l : _39l;
        }
        return l;
    }

    private Lock lazy50l() {
        Lock l = _50l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_50L_UPDATER.compareAndSet(this, null, l) ? l : _50l;
        }
        return l;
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

    private Lock lazy62l() {
        Lock l = _62l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_62L_UPDATER.compareAndSet(this, null, l) ? l : _62l;
        }
        return l;
    }

    private Lock lazy67l() {
        Lock l = _67l;
        if (l == null) {
            l = new ReentrantLock();
            return LAZY_67L_UPDATER.compareAndSet(this, null, l) ? l : _67l;
        }
        return l;
    }

    // Every failure, the unknown identifier included, is passed through rethrow$.
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public ContextInstanceHandle computeIfAbsent(String beanIdentifier, Supplier supplier) {
        try {
            // Identifiers are matched exactly, and each one leads to a single c method; a
            // duplicate label would not compile. A null identifier makes this switch throw
            // NullPointerException, which the catch below also hands to rethrow$.
            switch (beanIdentifier) {
                case "sU9Fe8H4ZUWUB8eppNQeV2RiHP4":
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
                default:
                    break;
            }
            // Reached only through default, so an identifier not listed above fails instead of
            // creating anything.
            throw new IllegalArgumentException("Unknown bean identifier");
        } catch (Throwable t) {
            // Catching Throwable also sends exceptions thrown by a supplier inside a c method
            // through rethrow$, not only the unknown-identifier case.
            throw rethrow$(t);
        }
    }

    /**
     * Double-checked locking: once the slot is filled, callers return after one volatile read, and
     * the lock is taken only while the slot is still empty.
     */
    private ContextInstanceHandle c0(Supplier supplier) {
        ContextInstanceHandle h = _0;
        if (h == null) {
            Lock l = lazy0l();
            l.lock();
            try {
                // Read again under the lock because another thread may have filled the slot
                // between the first read and lock(). Skipping this would run the supplier twice
                // and hand different callers different handles.
                ContextInstanceHandle handle = _0;
                if (handle == null) {
                    // The supplier runs while the lock is held, so other callers for this slot
                    // wait until it returns. If it throws, the slot stays null and the next call
                    // runs the supplier again. If it returns null, the slot also stays null and
                    // the supplier is called again next time.
                    handle = (ContextInstanceHandle) supplier.get();
                    _0 = handle;
                }
                return handle;
            } finally {
                // Unlocking in finally keeps a throwing supplier from leaving the lock held, which
                // would block every later caller for this slot.
                l.unlock();
            }
        }
        return h;
    }

    /**
     * Same pattern as c0, for slot _1 with the lock from lazy1l.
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
     * Same pattern as c0, for slot _2 with the lock from lazy2l.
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

}
