/*
 * Chains the setup for static-init configuration: two customizers, then two config builders, each
 * handed the same SmallRye builder through helpers inherited from AbstractConfigBuilder.
 */
package io.quarkus.runtime.generated;

import io.quarkus.hibernate.validator.runtime.HibernateBeanValidationConfigValidatorBuilder;
import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.StaticInitConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

public final class StaticInitConfig extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        // Customizers are registered before builders, and StaticInitConfigCustomizer is created
        // anew on each call rather than shared.
        withCustomizer(builder, (SmallRyeConfigBuilderCustomizer)new StaticInitConfigCustomizer());
        withCustomizer(builder, (SmallRyeConfigBuilderCustomizer)new StaticInitConfigBuilder());
        withBuilder(builder, (ConfigBuilder)new BuildTimeRunTimeFixedConfigSourceBuilder());
        withBuilder(builder, (ConfigBuilder)new HibernateBeanValidationConfigValidatorBuilder());
    }
}
