/*
 * Stands in for TaskFileIOSupplier wherever it is injected. The constructor resolves the bean by
 * identifier and takes the context registered for its scope. Each call then fetches the current
 * contextual instance through ClientProxies and forwards to it, so callers always reach the
 * instance the application context holds.
 */
package org.apache.polaris.service.task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.function.BiFunction;
import java.util.function.Function;

import org.apache.iceberg.io.FileIO;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.TaskEntity;

public class TaskFileIOSupplier_ClientProxy extends TaskFileIOSupplier implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public TaskFileIOSupplier_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        InjectableBean bean = container.bean(beanIdentifier);
        this.bean = bean;
        // getContexts returns a list; the first entry for the scope is used.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * The instance is looked up on every call rather than cached, so the proxy follows the
     * context's lifecycle.
     */
    private TaskFileIOSupplier delegate() {
        InjectableBean bean = this.bean;
        return (TaskFileIOSupplier) ClientProxies.getApplicationScopedDelegate(this.context, bean);
    }

    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * bean is null only while the superclass constructor runs, before the field is assigned, so
     * the superclass behaviour is used then; the same check guards andThen and apply.
     */
    public String toString() {
        if (this.bean != null) {
            return delegate().toString();
        }
        return super.toString();
    }

    public <V> BiFunction<TaskEntity, CallContext, V> andThen(Function<? super FileIO, ? extends V> function) {
        if (this.bean != null) {
            return delegate().andThen(function);
        }
        return super.andThen(function);
    }

    public FileIO apply(TaskEntity taskEntity, CallContext callContext) {
        if (this.bean != null) {
            return delegate().apply(taskEntity, callContext);
        }
        return super.apply(taskEntity, callContext);
    }
}
