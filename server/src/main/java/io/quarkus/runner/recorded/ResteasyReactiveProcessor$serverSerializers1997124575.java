/*
 * Builds the server's built-in message body readers and writers at startup and registers each one
 * with a shared Serialisers registry. A ResteasyReactiveRecorder creates the registry, which is
 * stored in the StartupContext under proxykey499. For each provider, a BeanFactory is built from a
 * class name and the bean container held under proxykey410, stored under its own key, read back
 * and attached to a ResourceWriter or ResourceReader definition. That definition also carries
 * media types, a builtin flag, priority 5000 and sometimes a SERVER constraint, and is then
 * registered against a Java type name. deploy_0 does nearly all of this and passes the last,
 * half-built reader and the recorder through a two-slot array to deploy_1, which finishes it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jboss.resteasy.reactive.common.core.Serialisers;
import org.jboss.resteasy.reactive.common.model.ResourceReader;
import org.jboss.resteasy.reactive.common.model.ResourceWriter;

/**
 * Startup task that registers the built-in server message body readers and writers.
 */
public class ResteasyReactiveProcessor$serverSerializers1997124575 implements StartupTask {

    /**
     * Entry point: the context is the only state shared across calls, and the array created here
     * links the two halves. deploy_0 must run before deploy_1, because deploy_1 reads both array
     * slots and the proxykey536 factory that deploy_0 leaves behind.
     */
    @Override
    public void deploy(StartupContext context) {
        // The step name is set before any registration, so it is the name the context holds while
        // both halves run.
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.serverSerializers");
        // A fresh two-slot array for this run: slot 0 receives the unfinished text/plain reader
        // and slot 1 receives the recorder.
        Object[] args = $quarkus$createArray();
        // Fills the registry with every writer and every reader except the last, and fills both
        // array slots.
        deploy_0(context, args);
        // If deploy_0 were skipped, the slots would still be null and the first call on args[0]
        // would throw a NullPointerException.
        deploy_1(context, args);
    }

    /**
     * Every provider block follows the same order. It reads the container, builds the factory,
     * stores it under the next key, creates the definition, sets its media types, reads the
     * factory back from the context, sets flags and priority, reads the registry and registers.
     * The keys run from proxykey501 up to proxykey536, one per definition. The final reader stops
     * after its media types are set.
     */
    public void deploy_0(StartupContext context, Object[] args) {
        // One recorder instance serves every factory and register call in both halves; deploy_1
        // gets it through args[1] rather than building its own.
        ResteasyReactiveRecorder recorder = new ResteasyReactiveRecorder();
        // The registry is stored in the context under proxykey499 before any provider is built.
        // Every register call below reads it back from that key and casts it to Serialisers,
        // instead of using this local variable.
        var ser = recorder.createServerSerialisers();
        context.putValue("proxykey499", ser);
        // proxykey410 is read here and before every factory call, but it is never written in this
        // class, so its value must already be in the context. The cast to BeanContainer throws
        // ClassCastException if the stored value has another type.
        Object arg2 = (context.getValue("proxykey410"));
        // The provider class is named by a string, so a misspelt name is not caught when this
        // class compiles and only shows up when the recorder handles it.
        org.jboss.resteasy.reactive.spi.BeanFactory result1 = recorder
                .factory("org.jboss.resteasy.reactive.server.vertx.serializers.ServerVertxBufferMessageBodyWriter",
                        (io.quarkus.arc.runtime.BeanContainer) arg2);
        // The factory is stored under its own key and then fetched back by that key before being
        // attached, so the definition gets the object the context holds under proxykey501.
        context.putValue("proxykey501", result1);
        ResourceWriter writerDef3 = new ResourceWriter();
        // Each single media type gets a new list of capacity 1, which is wrapped unmodifiable
        // before being handed to the definition.
        List<String> mediaTypeStrings4 = new ArrayList<>(1);
        // A wildcard type, so this writer is offered for any requested media type of a Vert.x
        // Buffer.
        mediaTypeStrings4.add("*/*");
        writerDef3.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings4));
        org.jboss.resteasy.reactive.spi.BeanFactory factory5 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey501");
        writerDef3.setFactory(factory5);
        writerDef3.setBuiltin(true);
        // Enum.valueOf returns the SERVER constant of RuntimeType; a misspelt name would throw
        // IllegalArgumentException at startup.
        writerDef3.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
        // Every definition in this class uses 5000. Priority therefore never separates two of
        // them; for example, the two java.lang.Object writers differ only in their factories and
        // media types.
        writerDef3.setPriority(5000);
        Object arg6 = (context.getValue("proxykey499"));
        // Registered under the binary type name as a string, not a Class object.
        recorder.registerWriter((Serialisers) arg6, "io.vertx.core.buffer.Buffer", writerDef3);
        Object arg9 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result8 = recorder
                .factory("org.jboss.resteasy.reactive.server.vertx.serializers.ServerMutinyBufferMessageBodyWriter",
                        (io.quarkus.arc.runtime.BeanContainer) arg9);
        context.putValue("proxykey502", result8);
        ResourceWriter writerDef10 = new ResourceWriter();
        List<String> mediaTypeStrings11 = new ArrayList<>(1);
        mediaTypeStrings11.add("*/*");
        writerDef10.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings11));
        org.jboss.resteasy.reactive.spi.BeanFactory factory12 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey502");
        writerDef10.setFactory(factory12);
        writerDef10.setBuiltin(true);
        writerDef10.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
        writerDef10.setPriority(5000);
        Object arg13 = (context.getValue("proxykey499"));
        // The Mutiny Buffer is a separate type name from the Vert.x Buffer, so it needs its own
        // writer entry even though the media types and priority are the same.
        recorder.registerWriter((Serialisers) arg13, "io.vertx.mutiny.core.buffer.Buffer", writerDef10);
        Object arg16 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result15 = recorder
                .factory("org.jboss.resteasy.reactive.server.vertx.serializers.ServerVertxAsyncFileMessageBodyWriter",
                        (io.quarkus.arc.runtime.BeanContainer) arg16);
        context.putValue("proxykey503", result15);
        ResourceWriter writerDef17 = new ResourceWriter();
        List<String> mediaTypeStrings18 = new ArrayList<>(1);
        mediaTypeStrings18.add("*/*");
        writerDef17.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings18));
        org.jboss.resteasy.reactive.spi.BeanFactory factory19 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey503");
        writerDef17.setFactory(factory19);
        writerDef17.setBuiltin(true);
        writerDef17.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
        writerDef17.setPriority(5000);
        Object arg20 = (context.getValue("proxykey499"));
        // Same pattern as the Buffer writers, for the Vert.x AsyncFile type.
        recorder.registerWriter((Serialisers) arg20, "io.vertx.core.file.AsyncFile", writerDef17);
        Object arg23 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result22 = recorder
                .factory("org.jboss.resteasy.reactive.server.vertx.serializers.ServerMutinyAsyncFileMessageBodyWriter",
                        (io.quarkus.arc.runtime.BeanContainer) arg23);
        context.putValue("proxykey504", result22);
        ResourceWriter writerDef24 = new ResourceWriter();
        List<String> mediaTypeStrings25 = new ArrayList<>(1);
        mediaTypeStrings25.add("*/*");
        writerDef24.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings25));
        org.jboss.resteasy.reactive.spi.BeanFactory factory26 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey504");
        writerDef24.setFactory(factory26);
        writerDef24.setBuiltin(true);
        writerDef24.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
        writerDef24.setPriority(5000);
        Object arg27 = (context.getValue("proxykey499"));
        // Mutiny counterpart of the AsyncFile writer, with the same wildcard media type.
        recorder.registerWriter((Serialisers) arg27, "io.vertx.mutiny.core.file.AsyncFile", writerDef24);
        Object arg30 = (context.getValue("proxykey410"));
        // First writer with non-wildcard media types: the Jackson-based writer for any Object,
        // limited to the three JSON types listed below.
        org.jboss.resteasy.reactive.spi.BeanFactory result29 = recorder
                .factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.BasicServerJacksonMessageBodyWriter",
                        (io.quarkus.arc.runtime.BeanContainer) arg30);
        context.putValue("proxykey505", result29);
        ResourceWriter writerDef31 = new ResourceWriter();
        // shared by all JSON readers and writers below
        List<String> mediaTypeStrings32 = new ArrayList<>(3);
        // The three entries are JSON, newline-delimited JSON and stream JSON.
        mediaTypeStrings32.add("application/json");
        mediaTypeStrings32.add("application/x-ndjson");
        mediaTypeStrings32.add("application/stream+json");
        // Unlike the single-type lists, this one is passed as is, without an unmodifiable wrapper.
        // The same instance is handed to six definitions in total: three writers and three
        // readers.
        writerDef31.setMediaTypeStrings(mediaTypeStrings32);
        org.jboss.resteasy.reactive.spi.BeanFactory factory33 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey505");
        writerDef31.setFactory(factory33);
        writerDef31.setBuiltin(true);
        writerDef31.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
        writerDef31.setPriority(5000);
        Object arg34 = (context.getValue("proxykey499"));
        recorder.registerWriter((Serialisers) arg34, "java.lang.Object", writerDef31);
        Object arg37 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result36 = recorder
                .factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayMessageBodyWriter",
                        (io.quarkus.arc.runtime.BeanContainer) arg37);
        context.putValue("proxykey506", result36);
        ResourceWriter writerDef38 = new ResourceWriter();
        // Reuses the JSON list instance instead of building a new one.
        writerDef38.setMediaTypeStrings(mediaTypeStrings32);
        org.jboss.resteasy.reactive.spi.BeanFactory factory40 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey506");
        writerDef38.setFactory(factory40);
        writerDef38.setBuiltin(true);
        writerDef38.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
        writerDef38.setPriority(5000);
        Object arg41 = (context.getValue("proxykey499"));
        // Vert.x JsonArray gets a dedicated JSON writer alongside the generic Object one.
        recorder.registerWriter((Serialisers) arg41, "io.vertx.core.json.JsonArray", writerDef38);
        Object arg44 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result43 = recorder
                .factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectMessageBodyWriter",
                        (io.quarkus.arc.runtime.BeanContainer) arg44);
        context.putValue("proxykey507", result43);
        ResourceWriter writerDef45 = new ResourceWriter();
        writerDef45.setMediaTypeStrings(mediaTypeStrings32);
        org.jboss.resteasy.reactive.spi.BeanFactory factory47 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey507");
        writerDef45.setFactory(factory47);
        writerDef45.setBuiltin(true);
        writerDef45.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
        writerDef45.setPriority(5000);
        Object arg48 = (context.getValue("proxykey499"));
        // Vert.x JsonObject likewise gets its own JSON writer.
        recorder.registerWriter((Serialisers) arg48, "io.vertx.core.json.JsonObject", writerDef45);
        Object arg51 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result50 = recorder
                .factory("io.quarkus.resteasy.reactive.server.runtime.QuarkusServerPathBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg51);
        context.putValue("proxykey508", result50);
        // First reader definition. Readers are built the same way as writers but go through
        // registerReader.
        ResourceReader readerDef52 = new ResourceReader();
        List<String> mediaTypeStrings53 = new ArrayList<>(1);
        mediaTypeStrings53.add("*/*");
        // Wildcard type, so a Path parameter can be read from a body of any content type.
        readerDef52.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings53));
        org.jboss.resteasy.reactive.spi.BeanFactory factory54 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey508");
        readerDef52.setFactory(factory54);
        readerDef52.setBuiltin(true);
        readerDef52.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
        readerDef52.setPriority(5000);
        Object arg55 = (context.getValue("proxykey499"));
        // This reader for java.nio.file.Path uses QuarkusServerPathBodyHandler, while the Path
        // writer further down uses ServerPathBodyHandler.
        recorder.registerReader((Serialisers) arg55, "java.nio.file.Path", readerDef52);
        Object arg58 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result57 = recorder
                .factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.ServerJacksonMessageBodyReader",
                        (io.quarkus.arc.runtime.BeanContainer) arg58);
        context.putValue("proxykey509", result57);
        ResourceReader readerDef59 = new ResourceReader();
        // The JSON list again: the generic Object reader accepts only the three JSON types.
        readerDef59.setMediaTypeStrings(mediaTypeStrings32);
        org.jboss.resteasy.reactive.spi.BeanFactory factory61 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey509");
        readerDef59.setFactory(factory61);
        readerDef59.setBuiltin(true);
        readerDef59.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
        readerDef59.setPriority(5000);
        Object arg62 = (context.getValue("proxykey499"));
        // First of two readers for java.lang.Object. The other, finished in deploy_1, covers
        // text/plain only.
        recorder.registerReader((Serialisers) arg62, "java.lang.Object", readerDef59);
        Object arg65 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result64 = recorder
                .factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayMessageBodyReader",
                        (io.quarkus.arc.runtime.BeanContainer) arg65);
        context.putValue("proxykey510", result64);
        ResourceReader readerDef66 = new ResourceReader();
        readerDef66.setMediaTypeStrings(mediaTypeStrings32);
        org.jboss.resteasy.reactive.spi.BeanFactory factory68 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey510");
        readerDef66.setFactory(factory68);
        readerDef66.setBuiltin(true);
        readerDef66.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
        readerDef66.setPriority(5000);
        Object arg69 = (context.getValue("proxykey499"));
        // JsonArray reader, sharing the JSON media types.
        recorder.registerReader((Serialisers) arg69, "io.vertx.core.json.JsonArray", readerDef66);
        Object arg72 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result71 = recorder
                .factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectMessageBodyReader",
                        (io.quarkus.arc.runtime.BeanContainer) arg72);
        context.putValue("proxykey511", result71);
        ResourceReader readerDef73 = new ResourceReader();
        readerDef73.setMediaTypeStrings(mediaTypeStrings32);
        org.jboss.resteasy.reactive.spi.BeanFactory factory75 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey511");
        readerDef73.setFactory(factory75);
        readerDef73.setBuiltin(true);
        readerDef73.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
        readerDef73.setPriority(5000);
        Object arg76 = (context.getValue("proxykey499"));
        // JsonObject reader, the last definition in this class that sets a SERVER constraint
        // before deploy_1.
        recorder.registerReader((Serialisers) arg76, "io.vertx.core.json.JsonObject", readerDef73);
        // ServerStringMessageBodyHandler is requested five times in a row for writers, and once
        // more later for a reader. Each call goes through recorder.factory again, and each result
        // gets its own key rather than reusing proxykey512.
        Object arg79 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result78 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg79);
        context.putValue("proxykey512", result78);
        ResourceWriter writerDef80 = new ResourceWriter();
        List<String> mediaTypeStrings81 = new ArrayList<>(1);
        mediaTypeStrings81.add("text/plain");
        writerDef80.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings81));
        org.jboss.resteasy.reactive.spi.BeanFactory factory82 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey512");
        writerDef80.setFactory(factory82);
        writerDef80.setBuiltin(true);
        // From here on, none of the definitions in deploy_0 call setConstraint, unlike the Vert.x,
        // Jackson and QuarkusServerPath blocks above.
        writerDef80.setPriority(5000);
        Object arg83 = (context.getValue("proxykey499"));
        // String writer restricted to text/plain.
        recorder.registerWriter((Serialisers) arg83, "java.lang.String", writerDef80);
        Object arg86 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result85 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg86);
        context.putValue("proxykey513", result85);
        ResourceWriter writerDef87 = new ResourceWriter();
        List<String> mediaTypeStrings88 = new ArrayList<>(1);
        mediaTypeStrings88.add("text/plain");
        writerDef87.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings88));
        org.jboss.resteasy.reactive.spi.BeanFactory factory89 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey513");
        writerDef87.setFactory(factory89);
        writerDef87.setBuiltin(true);
        writerDef87.setPriority(5000);
        Object arg90 = (context.getValue("proxykey499"));
        // Number is registered with the string handler's factory under text/plain.
        recorder.registerWriter((Serialisers) arg90, "java.lang.Number", writerDef87);
        Object arg93 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result92 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg93);
        context.putValue("proxykey514", result92);
        ResourceWriter writerDef94 = new ResourceWriter();
        List<String> mediaTypeStrings95 = new ArrayList<>(1);
        mediaTypeStrings95.add("text/plain");
        writerDef94.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings95));
        org.jboss.resteasy.reactive.spi.BeanFactory factory96 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey514");
        writerDef94.setFactory(factory96);
        writerDef94.setBuiltin(true);
        writerDef94.setPriority(5000);
        Object arg97 = (context.getValue("proxykey499"));
        // Boolean writer, again through the string handler.
        recorder.registerWriter((Serialisers) arg97, "java.lang.Boolean", writerDef94);
        Object arg100 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result99 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg100);
        context.putValue("proxykey515", result99);
        ResourceWriter writerDef101 = new ResourceWriter();
        List<String> mediaTypeStrings102 = new ArrayList<>(1);
        mediaTypeStrings102.add("text/plain");
        writerDef101.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings102));
        org.jboss.resteasy.reactive.spi.BeanFactory factory103 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey515");
        writerDef101.setFactory(factory103);
        writerDef101.setBuiltin(true);
        writerDef101.setPriority(5000);
        Object arg104 = (context.getValue("proxykey499"));
        // Character writer, again through the string handler.
        recorder.registerWriter((Serialisers) arg104, "java.lang.Character", writerDef101);
        Object arg107 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result106 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg107);
        context.putValue("proxykey516", result106);
        ResourceWriter writerDef108 = new ResourceWriter();
        List<String> mediaTypeStrings109 = new ArrayList<>(1);
        // Wildcard here, unlike the four text/plain string-handler writers just before.
        mediaTypeStrings109.add("*/*");
        writerDef108.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings109));
        org.jboss.resteasy.reactive.spi.BeanFactory factory110 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey516");
        writerDef108.setFactory(factory110);
        writerDef108.setBuiltin(true);
        writerDef108.setPriority(5000);
        Object arg111 = (context.getValue("proxykey499"));
        recorder.registerWriter((Serialisers) arg111, "java.lang.Object", writerDef108);
        Object arg114 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result113 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerCharArrayMessageBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg114);
        context.putValue("proxykey517", result113);
        ResourceWriter writerDef115 = new ResourceWriter();
        List<String> mediaTypeStrings116 = new ArrayList<>(1);
        mediaTypeStrings116.add("text/plain");
        writerDef115.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings116));
        org.jboss.resteasy.reactive.spi.BeanFactory factory117 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey517");
        writerDef115.setFactory(factory117);
        writerDef115.setBuiltin(true);
        writerDef115.setPriority(5000);
        Object arg118 = (context.getValue("proxykey499"));
        // "[C" is the JVM binary name of char[], the form returned by Class.getName for arrays.
        recorder.registerWriter((Serialisers) arg118, "[C", writerDef115);
        Object arg121 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result120 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerByteArrayMessageBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg121);
        context.putValue("proxykey518", result120);
        ResourceWriter writerDef122 = new ResourceWriter();
        List<String> mediaTypeStrings123 = new ArrayList<>(1);
        mediaTypeStrings123.add("*/*");
        writerDef122.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings123));
        org.jboss.resteasy.reactive.spi.BeanFactory factory124 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey518");
        writerDef122.setFactory(factory124);
        writerDef122.setBuiltin(true);
        writerDef122.setPriority(5000);
        Object arg125 = (context.getValue("proxykey499"));
        // "[B" is the binary name of byte[]; this writer accepts any media type.
        recorder.registerWriter((Serialisers) arg125, "[B", writerDef122);
        Object arg128 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result127 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerFormUrlEncodedProvider",
                        (io.quarkus.arc.runtime.BeanContainer) arg128);
        context.putValue("proxykey519", result127);
        ResourceWriter writerDef129 = new ResourceWriter();
        List<String> mediaTypeStrings130 = new ArrayList<>(1);
        // This is the only form-encoded entry, so a MultivaluedMap is offered only for that media
        // type.
        mediaTypeStrings130.add("application/x-www-form-urlencoded");
        writerDef129.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings130));
        org.jboss.resteasy.reactive.spi.BeanFactory factory131 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey519");
        writerDef129.setFactory(factory131);
        writerDef129.setBuiltin(true);
        writerDef129.setPriority(5000);
        Object arg132 = (context.getValue("proxykey499"));
        // Registered against the MultivaluedMap interface name.
        recorder.registerWriter((Serialisers) arg132, "jakarta.ws.rs.core.MultivaluedMap", writerDef129);
        Object arg135 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result134 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerInputStreamMessageBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg135);
        context.putValue("proxykey520", result134);
        ResourceWriter writerDef136 = new ResourceWriter();
        List<String> mediaTypeStrings137 = new ArrayList<>(1);
        mediaTypeStrings137.add("*/*");
        writerDef136.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings137));
        org.jboss.resteasy.reactive.spi.BeanFactory factory138 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey520");
        writerDef136.setFactory(factory138);
        writerDef136.setBuiltin(true);
        writerDef136.setPriority(5000);
        Object arg139 = (context.getValue("proxykey499"));
        // InputStream writer with a wildcard media type.
        recorder.registerWriter((Serialisers) arg139, "java.io.InputStream", writerDef136);
        Object arg142 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result141 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.StreamingOutputMessageBodyWriter",
                        (io.quarkus.arc.runtime.BeanContainer) arg142);
        context.putValue("proxykey521", result141);
        ResourceWriter writerDef143 = new ResourceWriter();
        List<String> mediaTypeStrings144 = new ArrayList<>(1);
        mediaTypeStrings144.add("*/*");
        writerDef143.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings144));
        org.jboss.resteasy.reactive.spi.BeanFactory factory145 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey521");
        writerDef143.setFactory(factory145);
        writerDef143.setBuiltin(true);
        writerDef143.setPriority(5000);
        Object arg146 = (context.getValue("proxykey499"));
        // StreamingOutput writer, wildcard.
        recorder.registerWriter((Serialisers) arg146, "jakarta.ws.rs.core.StreamingOutput", writerDef143);
        Object arg149 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result148 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerReaderBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg149);
        context.putValue("proxykey522", result148);
        ResourceWriter writerDef150 = new ResourceWriter();
        List<String> mediaTypeStrings151 = new ArrayList<>(1);
        mediaTypeStrings151.add("*/*");
        writerDef150.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings151));
        org.jboss.resteasy.reactive.spi.BeanFactory factory152 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey522");
        writerDef150.setFactory(factory152);
        writerDef150.setBuiltin(true);
        writerDef150.setPriority(5000);
        Object arg153 = (context.getValue("proxykey499"));
        // Writer for java.io.Reader bodies, wildcard.
        recorder.registerWriter((Serialisers) arg153, "java.io.Reader", writerDef150);
        Object arg156 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result155 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerFileBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg156);
        context.putValue("proxykey523", result155);
        ResourceWriter writerDef157 = new ResourceWriter();
        List<String> mediaTypeStrings158 = new ArrayList<>(1);
        mediaTypeStrings158.add("*/*");
        writerDef157.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings158));
        org.jboss.resteasy.reactive.spi.BeanFactory factory159 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey523");
        writerDef157.setFactory(factory159);
        writerDef157.setBuiltin(true);
        writerDef157.setPriority(5000);
        Object arg160 = (context.getValue("proxykey499"));
        // File writer, using ServerFileBodyHandler; the File reader later uses
        // QuarkusServerFileBodyHandler instead.
        recorder.registerWriter((Serialisers) arg160, "java.io.File", writerDef157);
        Object arg163 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result162 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerFilePartBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg163);
        context.putValue("proxykey524", result162);
        ResourceWriter writerDef164 = new ResourceWriter();
        List<String> mediaTypeStrings165 = new ArrayList<>(1);
        mediaTypeStrings165.add("*/*");
        writerDef164.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings165));
        org.jboss.resteasy.reactive.spi.BeanFactory factory166 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey524");
        writerDef164.setFactory(factory166);
        writerDef164.setBuiltin(true);
        writerDef164.setPriority(5000);
        Object arg167 = (context.getValue("proxykey499"));
        // FilePart gets its own writer, separate from File.
        recorder.registerWriter((Serialisers) arg167, "org.jboss.resteasy.reactive.FilePart", writerDef164);
        Object arg170 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result169 = recorder
                .factory("org.jboss.resteasy.reactive.server.core.multipart.MultipartMessageBodyWriter",
                        (io.quarkus.arc.runtime.BeanContainer) arg170);
        context.putValue("proxykey525", result169);
        ResourceWriter writerDef171 = new ResourceWriter();
        List<String> mediaTypeStrings172 = new ArrayList<>(1);
        // Only multipart/form-data, so this writer is limited to that one media type.
        mediaTypeStrings172.add("multipart/form-data");
        writerDef171.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings172));
        org.jboss.resteasy.reactive.spi.BeanFactory factory173 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey525");
        writerDef171.setFactory(factory173);
        writerDef171.setBuiltin(true);
        writerDef171.setPriority(5000);
        Object arg174 = (context.getValue("proxykey499"));
        // The type name is the server multipart output class; the call is wrapped but is the same
        // registerWriter call as the others.
        recorder.registerWriter((Serialisers) arg174, "org.jboss.resteasy.reactive.server.multipart.MultipartFormDataOutput",
                writerDef171);
        Object arg177 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result176 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerPathBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg177);
        context.putValue("proxykey526", result176);
        ResourceWriter writerDef178 = new ResourceWriter();
        List<String> mediaTypeStrings179 = new ArrayList<>(1);
        mediaTypeStrings179.add("*/*");
        writerDef178.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings179));
        org.jboss.resteasy.reactive.spi.BeanFactory factory180 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey526");
        writerDef178.setFactory(factory180);
        writerDef178.setBuiltin(true);
        writerDef178.setPriority(5000);
        Object arg181 = (context.getValue("proxykey499"));
        // Path writer, wildcard.
        recorder.registerWriter((Serialisers) arg181, "java.nio.file.Path", writerDef178);
        Object arg184 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result183 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerPathPartBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg184);
        context.putValue("proxykey527", result183);
        ResourceWriter writerDef185 = new ResourceWriter();
        List<String> mediaTypeStrings186 = new ArrayList<>(1);
        mediaTypeStrings186.add("*/*");
        writerDef185.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings186));
        org.jboss.resteasy.reactive.spi.BeanFactory factory187 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey527");
        writerDef185.setFactory(factory187);
        writerDef185.setBuiltin(true);
        writerDef185.setPriority(5000);
        Object arg188 = (context.getValue("proxykey499"));
        // PathPart writer; this is the last writer, and everything after it is a reader.
        recorder.registerWriter((Serialisers) arg188, "org.jboss.resteasy.reactive.PathPart", writerDef185);
        Object arg191 = (context.getValue("proxykey410"));
        // The string handler's sixth factory, this time for the String reader, stored under
        // proxykey528.
        org.jboss.resteasy.reactive.spi.BeanFactory result190 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg191);
        context.putValue("proxykey528", result190);
        ResourceReader readerDef192 = new ResourceReader();
        List<String> mediaTypeStrings193 = new ArrayList<>(1);
        mediaTypeStrings193.add("*/*");
        readerDef192.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings193));
        org.jboss.resteasy.reactive.spi.BeanFactory factory194 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey528");
        readerDef192.setFactory(factory194);
        readerDef192.setBuiltin(true);
        readerDef192.setPriority(5000);
        Object arg195 = (context.getValue("proxykey499"));
        // Registered as a reader for java.lang.String.
        recorder.registerReader((Serialisers) arg195, "java.lang.String", readerDef192);
        Object arg198 = (context.getValue("proxykey410"));
        // Boolean reads use a dedicated boolean handler, while Boolean writes went through the
        // string handler.
        org.jboss.resteasy.reactive.spi.BeanFactory result197 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerBooleanMessageBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg198);
        context.putValue("proxykey529", result197);
        ResourceReader readerDef199 = new ResourceReader();
        List<String> mediaTypeStrings200 = new ArrayList<>(1);
        mediaTypeStrings200.add("text/plain");
        readerDef199.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings200));
        org.jboss.resteasy.reactive.spi.BeanFactory factory201 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey529");
        readerDef199.setFactory(factory201);
        readerDef199.setBuiltin(true);
        readerDef199.setPriority(5000);
        Object arg202 = (context.getValue("proxykey499"));
        // Boolean reader limited to text/plain.
        recorder.registerReader((Serialisers) arg202, "java.lang.Boolean", readerDef199);
        Object arg205 = (context.getValue("proxykey410"));
        // Character reads likewise use their own handler rather than the string handler used for
        // Character writes.
        org.jboss.resteasy.reactive.spi.BeanFactory result204 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerCharacterMessageBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg205);
        context.putValue("proxykey530", result204);
        ResourceReader readerDef206 = new ResourceReader();
        List<String> mediaTypeStrings207 = new ArrayList<>(1);
        mediaTypeStrings207.add("text/plain");
        readerDef206.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings207));
        org.jboss.resteasy.reactive.spi.BeanFactory factory208 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey530");
        readerDef206.setFactory(factory208);
        readerDef206.setBuiltin(true);
        readerDef206.setPriority(5000);
        Object arg209 = (context.getValue("proxykey499"));
        recorder.registerReader((Serialisers) arg209, "java.lang.Character", readerDef206);
        Object arg212 = (context.getValue("proxykey410"));
        // Number reads use ServerNumberMessageBodyHandler under text/plain.
        org.jboss.resteasy.reactive.spi.BeanFactory result211 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerNumberMessageBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg212);
        context.putValue("proxykey531", result211);
        ResourceReader readerDef213 = new ResourceReader();
        List<String> mediaTypeStrings214 = new ArrayList<>(1);
        mediaTypeStrings214.add("text/plain");
        readerDef213.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings214));
        org.jboss.resteasy.reactive.spi.BeanFactory factory215 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey531");
        readerDef213.setFactory(factory215);
        readerDef213.setBuiltin(true);
        readerDef213.setPriority(5000);
        Object arg216 = (context.getValue("proxykey499"));
        // Registered against java.lang.Number, matching the type name of the Number writer.
        recorder.registerReader((Serialisers) arg216, "java.lang.Number", readerDef213);
        Object arg219 = (context.getValue("proxykey410"));
        // InputStream is served by the same handler class for both directions, with a separate
        // factory under proxykey532.
        org.jboss.resteasy.reactive.spi.BeanFactory result218 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerInputStreamMessageBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg219);
        context.putValue("proxykey532", result218);
        ResourceReader readerDef220 = new ResourceReader();
        List<String> mediaTypeStrings221 = new ArrayList<>(1);
        mediaTypeStrings221.add("*/*");
        readerDef220.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings221));
        org.jboss.resteasy.reactive.spi.BeanFactory factory222 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey532");
        readerDef220.setFactory(factory222);
        readerDef220.setBuiltin(true);
        readerDef220.setPriority(5000);
        Object arg223 = (context.getValue("proxykey499"));
        recorder.registerReader((Serialisers) arg223, "java.io.InputStream", readerDef220);
        Object arg226 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result225 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerReaderBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg226);
        context.putValue("proxykey533", result225);
        ResourceReader readerDef227 = new ResourceReader();
        List<String> mediaTypeStrings228 = new ArrayList<>(1);
        mediaTypeStrings228.add("*/*");
        readerDef227.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings228));
        org.jboss.resteasy.reactive.spi.BeanFactory factory229 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey533");
        readerDef227.setFactory(factory229);
        readerDef227.setBuiltin(true);
        readerDef227.setPriority(5000);
        Object arg230 = (context.getValue("proxykey499"));
        // Reader counterpart for java.io.Reader bodies, again with its own factory.
        recorder.registerReader((Serialisers) arg230, "java.io.Reader", readerDef227);
        Object arg233 = (context.getValue("proxykey410"));
        // The File reader uses QuarkusServerFileBodyHandler rather than the ServerFileBodyHandler
        // used for the File writer.
        org.jboss.resteasy.reactive.spi.BeanFactory result232 = recorder
                .factory("io.quarkus.resteasy.reactive.server.runtime.QuarkusServerFileBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg233);
        context.putValue("proxykey534", result232);
        ResourceReader readerDef234 = new ResourceReader();
        List<String> mediaTypeStrings235 = new ArrayList<>(1);
        mediaTypeStrings235.add("*/*");
        readerDef234.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings235));
        org.jboss.resteasy.reactive.spi.BeanFactory factory236 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey534");
        readerDef234.setFactory(factory236);
        readerDef234.setBuiltin(true);
        readerDef234.setPriority(5000);
        Object arg237 = (context.getValue("proxykey499"));
        recorder.registerReader((Serialisers) arg237, "java.io.File", readerDef234);
        Object arg240 = (context.getValue("proxykey410"));
        // The byte array handler is built a second time for the byte[] reader.
        org.jboss.resteasy.reactive.spi.BeanFactory result239 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerByteArrayMessageBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg240);
        context.putValue("proxykey535", result239);
        ResourceReader readerDef241 = new ResourceReader();
        List<String> mediaTypeStrings242 = new ArrayList<>(1);
        mediaTypeStrings242.add("*/*");
        readerDef241.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings242));
        org.jboss.resteasy.reactive.spi.BeanFactory factory243 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey535");
        readerDef241.setFactory(factory243);
        readerDef241.setBuiltin(true);
        readerDef241.setPriority(5000);
        Object arg244 = (context.getValue("proxykey499"));
        // "[B" again, now registered as a reader type for byte[].
        recorder.registerReader((Serialisers) arg244, "[B", readerDef241);
        // The factory for the last reader is built and stored under proxykey536 here, but it is
        // attached only in deploy_1, which reads it back from that key.
        Object arg247 = (context.getValue("proxykey410"));
        org.jboss.resteasy.reactive.spi.BeanFactory result246 = recorder
                .factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerDefaultTextPlainBodyHandler",
                        (io.quarkus.arc.runtime.BeanContainer) arg247);
        context.putValue("proxykey536", result246);
        ResourceReader readerDef248 = new ResourceReader();
        List<String> mediaTypeStrings249 = new ArrayList<>(1);
        mediaTypeStrings249.add("text/plain");
        // At this point the reader has only its media types; factory, builtin flag, constraint and
        // priority are still unset until deploy_1 runs.
        readerDef248.setMediaTypeStrings(Collections.unmodifiableList(mediaTypeStrings249));
        // the last reader is finished in deploy_1
        args[0] = readerDef248;
        // The recorder goes into slot 1 so deploy_1 can call registerReader on the same instance.
        args[1] = recorder;
    }

    /**
     * Completes the text/plain reader left in args[0]. It sets the factory from proxykey536, the
     * builtin flag, the SERVER constraint and priority 5000, then registers it for
     * java.lang.Object through the recorder in args[1]. It relies on both slots and on
     * proxykey536, so it must follow deploy_0.
     */
    public void deploy_1(StartupContext context, Object[] args) {
        // The key was written by deploy_0 just before it returned, so this lookup depends on the
        // two halves running in order against the same context.
        org.jboss.resteasy.reactive.spi.BeanFactory factory0 = (org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey536");
        ((ResourceReader) args[0]).setFactory(factory0);
        ((ResourceReader) args[0]).setBuiltin(true);
        ((ResourceReader) args[0]).setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
        ((ResourceReader) args[0]).setPriority(5000);
        // Same object as args[0], now fully configured, bound to a typed local for the register
        // call.
        ResourceReader readerDef250 = (ResourceReader) args[0];
        // The registry is fetched again from proxykey499 instead of being passed in the array,
        // since the context already holds it.
        Object arg251 = (context.getValue("proxykey499"));
        ((ResteasyReactiveRecorder) args[1]).registerReader((Serialisers) arg251, "java.lang.Object", readerDef250);
    }

    /**
     * Returns a new array whose two slots start null; deploy builds one per run, so separate runs
     * do not share slots.
     */
    public Object[] $quarkus$createArray() {
        return new Object[2];
    }
}
