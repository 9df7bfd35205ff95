/*
 * Client proxy for the application-scoped DefaultPicocliCommandLineFactory: it looks its bean up
 * by identifier and forwards each call to the contextual instance held in that bean's scope
 * context.
 */
package io.quarkus.picocli.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;

import picocli.CommandLine;

public class DefaultPicocliCommandLineFactory_ClientProxy extends DefaultPicocliCommandLineFactory
        implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public DefaultPicocliCommandLineFactory_ClientProxy(String identifier) {
        ArcContainer container = Arc.container();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        List contexts = container.getContexts(bean.getScope());
        // The first context registered for the bean's scope is kept and asked for the instance on
        // every forwarded call.
        this.context = (InjectableContext) contexts.get(0);
    }

    private DefaultPicocliCommandLineFactory arc$delegate() {
        InjectableBean bean = this.bean;
        return (DefaultPicocliCommandLineFactory) ClientProxies.getApplicationScopedDelegate(this.context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public String toString() {
        // bean is null only before this constructor assigns it, for example if the superclass
        // constructor calls an overridden method; the superclass's own code then runs.
        return this.bean != null ? arc$delegate().toString() : super.toString();
    }

    public CommandLine create() {
        return this.bean != null ? arc$delegate().create() : super.create();
    }
}
