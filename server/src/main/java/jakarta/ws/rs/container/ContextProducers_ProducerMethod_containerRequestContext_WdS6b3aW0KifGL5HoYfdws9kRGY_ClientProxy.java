/*
 * Stands in for the ContainerRequestContext made by a producer method: each interface method, and
 * toString, looks up the current contextual instance and forwards the call with its arguments
 * unchanged. The bean and its context are found once in the constructor from the bean identifier,
 * but the instance is found again on every call. So the proxy itself can be kept and injected
 * anywhere, while each call reaches whatever instance its context holds at that moment.
 */
package jakarta.ws.rs.container;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.ws.rs.core.Cookie;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Request;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import jakarta.ws.rs.core.UriInfo;

import java.io.InputStream;
import java.net.URI;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ContextProducers_ProducerMethod_containerRequestContext_WdS6b3aW0KifGL5HoYfdws9kRGY_ClientProxy implements ClientProxy, ContainerRequestContext {
   /**
    * Found once by identifier in the constructor and returned by arc_bean.
    */
   private final InjectableBean bean;
   /**
    * The first context registered for the bean's scope; any further contexts for that scope are
    * not consulted.
    */
   private final InjectableContext context;

   /**
    * All lookups happen here, so the ArC container must already be running when the proxy is
    * built.
    */
   public ContextProducers_ProducerMethod_containerRequestContext_WdS6b3aW0KifGL5HoYfdws9kRGY_ClientProxy(String beanIdentifier) {
      ArcContainer container = Arc.container();
      this.bean = container.bean(beanIdentifier);
      this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
   }

   private ContainerRequestContext arc$delegate() {
      InjectableBean bean = this.bean;
      // Repeated on every forwarded call instead of being cached, so the proxy never keeps a stale
      // instance.
      return (ContainerRequestContext)ClientProxies.getSingleContextDelegate(this.context, bean);
   }

   /**
    * Returns the underlying instance for the current context, not the proxy.
    */
   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public MultivaluedMap<String, String> getHeaders() {
      return this.arc$delegate().getHeaders();
   }

   public List<MediaType> getAcceptableMediaTypes() {
      return this.arc$delegate().getAcceptableMediaTypes();
   }

   /**
    * Forwarded as well, so printing the proxy shows the underlying object's text, and it needs an
    * instance that can be resolved.
    */
   public String toString() {
      return this.arc$delegate().toString();
   }

   public List<Locale> getAcceptableLanguages() {
      return this.arc$delegate().getAcceptableLanguages();
   }

   public Map<String, Cookie> getCookies() {
      return this.arc$delegate().getCookies();
   }

   public int getLength() {
      return this.arc$delegate().getLength();
   }

   /**
    * Forwarded like every other method; what aborting does to the current request is decided by
    * the delegate.
    */
   public void abortWith(Response response) {
      this.arc$delegate().abortWith(response);
   }

   /**
    * Both setRequestUri overloads are forwarded separately, each to the matching overload on the
    * delegate.
    */
   public void setRequestUri(URI baseUri, URI requestUri) {
      this.arc$delegate().setRequestUri(baseUri, requestUri);
   }

   public String getMethod() {
      return this.arc$delegate().getMethod();
   }

   public boolean hasProperty(String name) {
      return this.arc$delegate().hasProperty(name);
   }

   public InputStream getEntityStream() {
      return this.arc$delegate().getEntityStream();
   }

   /**
    * Properties live on the delegate, so they are seen through any proxy or reference that
    * resolves to the same instance.
    */
   public void setProperty(String name, Object object) {
      this.arc$delegate().setProperty(name, object);
   }

   public Date getDate() {
      return this.arc$delegate().getDate();
   }

   public SecurityContext getSecurityContext() {
      return this.arc$delegate().getSecurityContext();
   }

   public void setRequestUri(URI requestUri) {
      this.arc$delegate().setRequestUri(requestUri);
   }

   public boolean hasEntity() {
      return this.arc$delegate().hasEntity();
   }

   public UriInfo getUriInfo() {
      return this.arc$delegate().getUriInfo();
   }

   public MediaType getMediaType() {
      return this.arc$delegate().getMediaType();
   }

   public void removeProperty(String name) {
      this.arc$delegate().removeProperty(name);
   }

   public void setSecurityContext(SecurityContext securityContext) {
      this.arc$delegate().setSecurityContext(securityContext);
   }

   public Locale getLanguage() {
      return this.arc$delegate().getLanguage();
   }

   public String getHeaderString(String name) {
      return this.arc$delegate().getHeaderString(name);
   }

   public void setEntityStream(InputStream input) {
      this.arc$delegate().setEntityStream(input);
   }

   public Request getRequest() {
      return this.arc$delegate().getRequest();
   }

   public Collection<String> getPropertyNames() {
      return this.arc$delegate().getPropertyNames();
   }

   public Object getProperty(String name) {
      return this.arc$delegate().getProperty(name);
   }

   public void setMethod(String method) {
      this.arc$delegate().setMethod(method);
   }
}
