/*
 * A Clock that holds no time of its own: every call looks up the application-scoped clock bean and
 * forwards to it. The constructor resolves the bean by its identifier and keeps the first context
 * registered for the bean's scope. arc$delegate then fetches the current instance from that
 * context on each call, so the proxy can exist before the instance does.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;

/**
 * Client proxy of the application-scoped clock producer, written by hand for the layer check: ArC
 * names it with a '-'
 * (QuarkusProducers_ProducerMethod_clock_s2aHE8gZ-GuJTCBwkCcdOLoTG3w_ClientProxy), which Java
 * source cannot name, so the committed producer bean refers to it by this name instead.
 */
public class QuarkusProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_ClientProxy extends Clock implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public QuarkusProducers_ProducerMethod_clock_s2aHE8gZ_GuJTCBwkCcdOLoTG3w_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        // Only the first context returned for the scope is kept; any others are ignored.
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private Clock arc$delegate() {
        return (Clock) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public ZoneId getZone() {
        return arc$delegate().getZone();
    }

    public Clock withZone(ZoneId zone) {
        // Returns the delegate's zoned clock, not a proxy, so calls on the result no longer go
        // through the container.
        return arc$delegate().withZone(zone);
    }

    public Instant instant() {
        return arc$delegate().instant();
    }

    public long millis() {
        return arc$delegate().millis();
    }

    public boolean equals(Object other) {
        return arc$delegate().equals(other);
    }

    public int hashCode() {
        return arc$delegate().hashCode();
    }

    public String toString() {
        return arc$delegate().toString();
    }
}
