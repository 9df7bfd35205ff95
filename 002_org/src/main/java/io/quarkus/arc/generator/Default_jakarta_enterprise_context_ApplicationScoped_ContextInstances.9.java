package io.quarkus.arc.generator;

import io.quarkus.arc.ContextInstanceHandle;
import io.quarkus.arc.impl.ContextInstances;
import java.util.concurrent.locks.Lock;

/**
 * Keeps one handle per slot in its own field, _32 through _76, which makes 45 slots. Each slot has
 * its own lock, so clearing one slot never waits on another.
 */
public class Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances implements ContextInstances {
    /**
     * The slots are volatile because each rNN tests its slot before taking any lock. Without
     * volatile, that unlocked test could miss a handle another thread stored and report the slot
     * as empty.
     */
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

    // Each rNN method takes the handle out of slot _NN under that slot's lock.
    private ContextInstanceHandle r32() {
        // This is the fast path. An empty slot returns null here without fetching or taking the
        // lock, so most calls on empty slots cost one volatile read.
        if (_32 != null) {
            // The lock is fetched only after the slot was seen non-null. That order keeps empty
            // slots away from lazy32l entirely, and it must stay that way for the fast path to
            // hold.
            Lock lock = lazy32l();
            lock.lock();
            // The slot is read again under the lock because the first read was unlocked. Another
            // thread may have cleared the slot between the test and lock(), so r can be null even
            // though the test above passed. The caller then gets null, as for an empty slot.
            ContextInstanceHandle r = _32;
            // The read and the clear happen under one lock, so two threads removing the same slot
            // can never both receive the same handle. If two calls race on a filled slot, exactly
            // one gets it and the other gets null.
            _32 = null;
            // Only a field read and a field write sit between lock() and unlock(), and neither can
            // throw, so no finally is used here. Anything added between them that can throw must
            // go into try/finally, or the slot's lock stays held and every later removal of this
            // slot blocks.
            lock.unlock();
            // The handle comes back with the slot already cleared, so from here on the caller
            // holds the only reference this object had to it. A second call for the same slot
            // returns null until something stores a new handle there.
            return r;
        }
        // Null means the slot held nothing at the time of the unlocked read. This is the same
        // result the locked path gives when another thread took the handle first.
        return null;
    }

    /**
     * Each method from r33 through r76 repeats r32 step for step, on its own field and its own
     * lazyNNl lock. A change to the order of check, lock, read, clear and unlock must be made in
     * every one of them, since they share no code.
     */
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
     * This is the last slot, _76. The slot numbers are used as written, with each rNN matched only
     * to _NN and lazyNNl, so a wrong pairing would clear one slot while holding another slot's
     * lock.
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

}
