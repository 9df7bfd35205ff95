package io.quarkus.arc.generator;

import io.quarkus.arc.ContextInstanceHandle;
import io.quarkus.arc.impl.ContextInstances;
import java.util.concurrent.locks.Lock;
import java.util.function.Supplier;

// Generated ContextInstances class for the ApplicationScoped context
public class Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances implements ContextInstances {

  /**
   * Volatile is what makes the double-checked read in c3 work. Without it, a thread on the
   * unlocked fast path could see the reference before the handle it points to is fully published.
   */
  private volatile ContextInstanceHandle _3;

  /**
   * Returns the handle in _3, creating it through provider at most once as long as the result is
   * non-null. Concurrent first callers wait on the lock and then all get the same handle.
   */
  private ContextInstanceHandle c3(Supplier provider) {
    // The field is read once into a local, so the fast path costs a single volatile read and
    // returns exactly the value it checked.
    ContextInstanceHandle instance = this._3;
    if (instance == null) {
      // The lock is fetched and taken only while the slot is empty, so calls after a successful
      // first one never touch it.
      Lock lock = lazy3l();
      lock.lock();
      // Re-read under the lock because another thread may have filled the slot between the first
      // check and lock(). Skipping this would call provider a second time and overwrite that
      // thread's handle.
      instance = this._3;
      if (instance == null) {
        try {
          // If provider throws, or its result fails the cast, the field stays null and the next
          // call tries again. A null result is not cached either, so provider then runs again on
          // every call.
          instance = (ContextInstanceHandle) provider.get();
          // Written only after provider has returned, so other threads reading this field never
          // see a handle that is still being made.
          this._3 = instance;
        } finally {
          // This finally covers only the creating branch, and it releases the lock even when
          // provider throws.
          lock.unlock();
        }
      } else {
        // This branch has no finally, so this unlock is the only release when another thread
        // filled the slot first. Dropping it would leave the lock held and block every later
        // caller that finds the slot empty.
        lock.unlock();
      }
    }
    // Null only when provider returned null.
    return instance;
  }
  private volatile ContextInstanceHandle _4;

  /**
   * Same pattern as c3, for field _4.
   */
  private ContextInstanceHandle c4(Supplier provider) {
    ContextInstanceHandle instance = this._4;
    if (instance == null) {
      Lock lock = lazy4l();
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
  private volatile ContextInstanceHandle _5;

  /**
   * Same pattern as c3, for field _5.
   */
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
  private volatile ContextInstanceHandle _6;

  /**
   * Same pattern as c3, for field _6.
   */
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
  private volatile ContextInstanceHandle _7;

  /**
   * Same pattern as c3, for field _7.
   */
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
  private volatile ContextInstanceHandle _8;

  /**
   * Same pattern as c3, for field _8.
   */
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
  private volatile ContextInstanceHandle _9;

  /**
   * Same pattern as c3, for field _9.
   */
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
  private volatile ContextInstanceHandle _10;

  /**
   * Same pattern as c3, for field _10.
   */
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
  private volatile ContextInstanceHandle _11;

  /**
   * Same pattern as c3, for field _11.
   */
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
  private volatile ContextInstanceHandle _12;

  /**
   * Same pattern as c3, for field _12.
   */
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
  private volatile ContextInstanceHandle _13;

  /**
   * Same pattern as c3, for field _13.
   */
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
  private volatile ContextInstanceHandle _14;

  /**
   * Same pattern as c3, for field _14.
   */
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
  private volatile ContextInstanceHandle _15;

  /**
   * Same pattern as c3, for field _15.
   */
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
  private volatile ContextInstanceHandle _16;

  /**
   * Same pattern as c3, for field _16.
   */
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
  private volatile ContextInstanceHandle _17;

  /**
   * Same pattern as c3, for field _17.
   */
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
  private volatile ContextInstanceHandle _18;

  /**
   * Same pattern as c3, for field _18.
   */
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
  private volatile ContextInstanceHandle _19;

  /**
   * Same pattern as c3, for field _19.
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
  private volatile ContextInstanceHandle _20;

  /**
   * Same pattern as c3, for field _20.
   */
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
  private volatile ContextInstanceHandle _21;

  /**
   * Same pattern as c3, for field _21.
   */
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
  private volatile ContextInstanceHandle _22;

  /**
   * Same pattern as c3, for field _22.
   */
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
  private volatile ContextInstanceHandle _23;

  /**
   * Same pattern as c3, for field _23.
   */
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
  private volatile ContextInstanceHandle _24;

  /**
   * Same pattern as c3, for field _24.
   */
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
  private volatile ContextInstanceHandle _25;

  /**
   * Same pattern as c3, for field _25.
   */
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
  private volatile ContextInstanceHandle _26;

  /**
   * Same pattern as c3, for field _26.
   */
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
  private volatile ContextInstanceHandle _27;

  /**
   * Same pattern as c3, for field _27.
   */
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
  private volatile ContextInstanceHandle _28;

  /**
   * Same pattern as c3, for field _28.
   */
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
  private volatile ContextInstanceHandle _29;

  /**
   * Same pattern as c3, for field _29.
   */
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
  private volatile ContextInstanceHandle _30;

  /**
   * Same pattern as c3, for field _30.
   */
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
  private volatile ContextInstanceHandle _31;

  /**
   * Same pattern as c3, for field _31.
   */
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
  private volatile ContextInstanceHandle _32;

  /**
   * Same pattern as c3, for field _32.
   */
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
  private volatile ContextInstanceHandle _33;

  /**
   * Same pattern as c3, for field _33.
   */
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
  private volatile ContextInstanceHandle _34;

  /**
   * Same pattern as c3, for field _34.
   */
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
  private volatile ContextInstanceHandle _35;

  /**
   * Same pattern as c3, for field _35.
   */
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
  private volatile ContextInstanceHandle _36;

  /**
   * Same pattern as c3, for field _36.
   */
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
  private volatile ContextInstanceHandle _37;

  /**
   * Same pattern as c3, for field _37.
   */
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

}
