/*
 * Client proxy for the application-scoped PicocliCommandLineProducer. Each of picocliParseResult,
 * picocliCommandLine, picocliFactory and toString fetches the contextual instance from the scope
 * context found at construction and calls the same method on it.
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

public class PicocliCommandLineProducer_ClientProxy extends PicocliCommandLineProducer
        implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public PicocliCommandLineProducer_ClientProxy(String identifier) {
        ArcContainer container = Arc.container();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        List contexts = container.getContexts(bean.getScope());
        // The bean must already be registered under the identifier; the first context for its
        // scope is kept for every later lookup.
        this.context = (InjectableContext) contexts.get(0);
    }

    private PicocliCommandLineProducer arc$delegate() {
        InjectableBean bean = this.bean;
        return (PicocliCommandLineProducer) ClientProxies.getApplicationScopedDelegate(this.context, bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public CommandLine.ParseResult picocliParseResult(CommandLine commandLine, String[] args) {
        // While bean is still null, as when the superclass constructor calls this method, the call
        // runs on the proxy's own superclass code and not on the contextual instance.
        return this.bean != null ? this.arc$delegate().picocliParseResult(commandLine, args)
                : super.picocliParseResult(commandLine, args);
    }

    public CommandLine picocliCommandLine(PicocliCommandLineFactory factory) {
        return this.bean != null ? this.arc$delegate().picocliCommandLine(factory) : super.picocliCommandLine(factory);
    }

    public String toString() {
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }

    public CommandLine.IFactory picocliFactory() {
        return this.bean != null ? this.arc$delegate().picocliFactory() : super.picocliFactory();
    }
}
