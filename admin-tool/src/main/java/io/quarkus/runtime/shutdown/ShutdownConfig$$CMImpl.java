/*
 * Reads two optional Duration settings, delay and timeout, from a SmallRye ConfigMappingContext
 * and returns them through the ShutdownConfig accessors. The context constructor switches the
 * context to kebab-case names without bean-style getters. For each property it appends the name to
 * the shared name builder, reads the value, then cuts the builder back to its starting length. A
 * read failure is reported to the context instead of thrown, so that field stays null while the
 * other one is still read.
 */
package io.quarkus.runtime.shutdown;

public class ShutdownConfig$$CMImpl implements ShutdownConfig{

    private java.util.Optional delay;

    private java.util.Optional timeout;

    private static final java.util.Map<String, String> PROPERTIES = new java.util.HashMap<>(3);

    static {
        PROPERTIES.put("delay", null);
        PROPERTIES.put("timeout", null);
    }
    public ShutdownConfig$$CMImpl() {
    }

    public ShutdownConfig$$CMImpl(io.smallrye.config.ConfigMappingContext context) {
        StringBuilder sb;
        // l is the length of the incoming prefix: with prefix a.b the key becomes a.b.delay, and
        // setLength(l) restores a.b before timeout is read.
        int l = (sb = context.getNameBuilder()).length();
        context.applyNamingStrategy(io.smallrye.config.ConfigMapping.NamingStrategy.KEBAB_CASE);
        context.applyBeanStyleGetters(false);
        java.util.function.Function nf = context.propertyName();
        try {
            // With an empty prefix no dot is added, so the key is just delay.
            if (sb.length() != 0) sb.append('.');
            sb.append((String) nf.apply("delay"));
            this.delay = (java.util.Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(context, sb.toString(), java.time.Duration.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(l);
        try {
            if (sb.length() != 0) sb.append('.');
            sb.append((String) nf.apply("timeout"));
            this.timeout = (java.util.Optional) io.smallrye.config.ConfigMappingContext.ObjectCreator.optionalValue(context, sb.toString(), java.time.Duration.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        sb.setLength(l);
    }

    @Override
    public java.util.Optional delay() {return delay;}

    @Override
    public java.util.Optional timeout() {return timeout;}

    public static java.util.Map<String, String> getProperties() {
        return PROPERTIES;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShutdownConfig$$CMImpl that = (ShutdownConfig$$CMImpl) o;
        return java.util.Objects.equals(delay(), that.delay()) &&
                java.util.Objects.equals(timeout(), that.timeout());
    }

    public int hashCode() {
        return java.util.Objects.hash(delay, timeout);
    }
}
