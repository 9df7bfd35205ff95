package org.apache.polaris.service.auth;

import java.util.function.Function;
import org.apache.polaris.core.context.RealmContext;

/** Gives each realm its token broker. */
public interface TokenBrokerFactory extends Function<RealmContext, TokenBroker> {}
