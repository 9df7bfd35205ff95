package io.quarkus.arc.generator;

import io.quarkus.arc.ContextInstanceHandle;
import io.quarkus.arc.impl.ContextInstances;
import java.util.concurrent.locks.Lock;
import java.util.function.Supplier;

/**
 * Holds lazily created context instance slots and the double-checked
 * accessors that fill them, each guarded by its own lock.
 */
public class Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances implements ContextInstances {

	/**
	 * Each slot starts null, and null means its handle has not been created yet. The fields are
	 * volatile so that a thread on the unlocked fast path of the cNN methods sees a fully
	 * published handle. Without volatile, the double-checked locking below no longer holds.
	 */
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

	/**
	 * Returns the handle in _38 and creates it through the supplier on first use. Callers that see
	 * null line up on the lock from lazy38l. If lazy38l returns the same lock on every call, the
	 * supplier runs at most once per successful fill. If the supplier returns null, the slot stays
	 * empty and the next call runs the supplier again.
	 */
	private ContextInstanceHandle c38(Supplier supplier) {
		// The volatile field is read once into a local, and that same value is checked and
		// returned, so a filled slot costs no locking.
		ContextInstanceHandle _instance = _38;
		if (_instance == null) {
			Lock lock = lazy38l();
			// The lock is taken before the try so that unlock runs only after lock has succeeded.
			lock.lock();
			try {
				// Read again under the lock, because another thread may have filled the slot while
				// this one waited. Skipping this check would run the supplier twice and create a
				// second handle.
				_instance = _38;
				if (_instance == null) {
					// If the supplier returns another type, the cast throws ClassCastException
					// before the slot is written. An exception from get also leaves _38 null, and
					// the finally block still releases the lock so a later caller can retry.
					_instance = (ContextInstanceHandle) supplier.get();
					// Written only after get returns, so fast-path readers see either null or the
					// complete handle.
					_38 = _instance;
				}
			} finally {
				lock.unlock();
			}
		}
		// This is the value read or created above and is never re-read from the field, so a caller
		// cannot get null back after the slot was filled.
		return _instance;
	}

	/**
	 * As c38, for _39.
	 */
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

	/**
	 * As c38, for _40.
	 */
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

	/**
	 * As c38, for _41.
	 */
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

	/**
	 * As c38, for _42.
	 */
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

	/**
	 * As c38, for _43.
	 */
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

	/**
	 * As c38, for _44.
	 */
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

	/**
	 * As c38, for _45.
	 */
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

	/**
	 * As c38, for _46.
	 */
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

	/**
	 * As c38, for _47.
	 */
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

	/**
	 * As c38, for _48.
	 */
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

	/**
	 * As c38, for _49.
	 */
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

	/**
	 * As c38, for _50.
	 */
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

	/**
	 * As c38, for _51.
	 */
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

	/**
	 * As c38, for _52.
	 */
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

	/**
	 * As c38, for _53.
	 */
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

	/**
	 * As c38, for _54.
	 */
	private ContextInstanceHandle c54(Supplier supplier) {
		ContextInstanceHandle _instance = _54;
		if (_instance == null) {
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

	/**
	 * As c38, for _55.
	 */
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

	/**
	 * As c38, for _56.
	 */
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

	/**
	 * As c38, for _57.
	 */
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

	/**
	 * As c38, for _58.
	 */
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

	/**
	 * As c38, for _59.
	 */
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

	/**
	 * As c38, for _60.
	 */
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

	/**
	 * As c38, for _61.
	 */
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

	/**
	 * As c38, for _62.
	 */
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

	/**
	 * As c38, for _63.
	 */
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

	/**
	 * As c38, for _64.
	 */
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

	/**
	 * As c38, for _65.
	 */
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

	/**
	 * As c38, for _66.
	 */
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

	/**
	 * As c38, for _67.
	 */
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

	/**
	 * As c38, for _68.
	 */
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

	/**
	 * As c38, for _69.
	 */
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

	/**
	 * As c38, for _70.
	 */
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

	/**
	 * As c38, for _71.
	 */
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

	/**
	 * As c38, for _72.
	 */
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
}
