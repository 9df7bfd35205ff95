/*
 * Client proxy for UnsafeInMemorySecretsManagerFactory. It keeps the bean and its scope's context,
 * and forwards getOrCreateUserSecretsManager and toString to the application-scoped instance,
 * which ClientProxies resolves on every call.
 */
package org.apache.polaris.service.secrets;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.secrets.UserSecretsManager;

public class UnsafeInMemorySecretsManagerFactory_ClientProxy extends
    UnsafeInMemorySecretsManagerFactory implements ClientProxy {
  private final InjectableBean bean;

  private final InjectableContext context;

  public UnsafeInMemorySecretsManagerFactory_ClientProxy(String beanIdentifier) {
    ArcContainer container = Arc.container();
    this.bean = container.bean(beanIdentifier);
    // Uses the first context listed for the bean's scope, which is the application scope reported
    // by the bean's getScope.
    this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
  }


  private UnsafeInMemorySecretsManagerFactory arc$delegate() {
   InjectableBean bean = this.bean;
   return (UnsafeInMemorySecretsManagerFactory)ClientProxies.getApplicationScopedDelegate(this.context, bean);
  }
  @Override
  public Object arc_contextualInstance() {
    return arc$delegate();
  }
  public InjectableBean arc_bean() {
    return this.bean;
  }
  @Override
    public String toString() {
    if (this.bean != null) {
      return arc$delegate().toString();
   }
    return super.toString();
  }
  @Override
    public UserSecretsManager getOrCreateUserSecretsManager(RealmContext realmContext) {
    // bean is still null if this runs from the superclass constructor, so the inherited
    // implementation handles that case.
    if (this.bean != null) {
      return arc$delegate().getOrCreateUserSecretsManager(realmContext);
   }
    return super.getOrCreateUserSecretsManager(realmContext);
  }
}
