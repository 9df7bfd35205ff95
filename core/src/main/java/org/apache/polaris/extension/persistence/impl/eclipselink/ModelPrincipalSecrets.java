/*
 * Maps PolarisPrincipalSecrets to a PRINCIPAL_SECRETS row keyed by realm and client id, storing
 * the principal id, the salt and the two hashes, and rebuilds the secrets from them.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;

/** The row of a principal's credentials in a realm: the salted hashes of its secrets only. */
@Entity
@Table(name = "PRINCIPAL_SECRETS")
class ModelPrincipalSecrets {

    @Id private String realmId;
    @Id private String principalClientId;
    private long principalId;
    private String secretSalt;
    private String mainSecretHash;
    private String secondarySecretHash;

    protected ModelPrincipalSecrets() {}

    static ModelPrincipalSecrets fromPrincipalSecrets(String realmId, PolarisPrincipalSecrets secrets) {
        ModelPrincipalSecrets model = new ModelPrincipalSecrets();
        model.realmId = realmId;
        model.principalClientId = secrets.getPrincipalClientId();
        model.principalId = secrets.getPrincipalId();
        model.secretSalt = secrets.getSecretSalt();
        model.mainSecretHash = secrets.getMainSecretHash();
        model.secondarySecretHash = secrets.getSecondarySecretHash();
        return model;
    }

    PolarisPrincipalSecrets toPrincipalSecrets() {
        // The third and fourth constructor arguments have no column and come back null, so those
        // values never survive a round trip through this row.
        return new PolarisPrincipalSecrets(
                principalId, principalClientId, null, null, secretSalt, mainSecretHash, secondarySecretHash);
    }
}
