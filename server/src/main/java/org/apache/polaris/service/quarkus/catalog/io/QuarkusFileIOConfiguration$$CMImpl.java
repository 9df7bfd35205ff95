/*
 * Holds the single file IO "type" setting, read from configuration through a SmallRye mapping
 * context. The context constructor appends the kebab-case property name to the shared name builder
 * and reads the value as a String. A failure is reported to the context instead of thrown, and the
 * builder is then cut back to its old length so the next property starts from the same prefix.
 * Equality and hash depend only on this one value.
 */
package org.apache.polaris.service.quarkus.catalog.io;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class QuarkusFileIOConfiguration$$CMImpl implements QuarkusFileIOConfiguration
{
    private String type;

    public QuarkusFileIOConfiguration$$CMImpl()
    {
    }

    public QuarkusFileIOConfiguration$$CMImpl(final ConfigMappingContext ctx)
    {
        final StringBuilder builder = ctx.getNameBuilder();
        final int length = builder.length();

        ctx.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        ctx.applyBeanStyleGetters(false);

        final Function<String, String> propertyName = ctx.propertyName();

        try
        {
            // The dot is added only when a prefix is present: with "polaris.file-io" in the
            // builder the key becomes "polaris.file-io.type", with an empty builder it is just
            // "type".
            if (builder.length() != 0) builder.append('.');
            builder.append(propertyName.apply("type"));
            this.type = ConfigMappingContext.ObjectCreator.value(ctx, builder.toString(), String.class, null);
        }
        catch (RuntimeException e)
        {
            ctx.reportProblem(e);
        }
        // This runs after both success and failure, so the shared builder goes back to the caller
        // exactly as it was passed in.
        builder.setLength(length);
    }

    public boolean equals(final Object obj)
    {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        final QuarkusFileIOConfiguration$$CMImpl that = ((QuarkusFileIOConfiguration$$CMImpl) obj);
        if (!Objects.equals(type(), that.type())) return false;
        return true;
    }

    public int hashCode()
    {
        return Objects.hash(this.type);
    }

    public String type()
    {
        return this.type;
    }
    private static final Map<String, String> PROPERTIES = new HashMap<String,String>(2);
    // Properties
    // - type
    static
    {
        PROPERTIES.put("type", null);
    }
    public static Map<String, String> getProperties()
    {
        return PROPERTIES;
    }
}
