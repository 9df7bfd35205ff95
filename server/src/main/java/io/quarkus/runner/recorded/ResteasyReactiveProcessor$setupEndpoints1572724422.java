/*
 * Stores, in the StartupContext, one factory object per REST resource class and one invoker object
 * per resource method, each under its own string key, so later startup work can fetch them by key.
 * deploy sets the step name and hands off to deploy_0. deploy_0 builds a single
 * ResteasyReactiveRecorder and calls it in a fixed sequence. For each of eight classes it stores
 * first a factory, built from the class name and a BeanContainer read from the context, and then
 * one invoker per method, built from an invoker class name alone. The BeanContainer must already
 * be in the context under the key every factory call reads, so this task depends on an earlier one
 * having stored it there.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task for ResteasyReactiveProcessor.setupEndpoints: registers the endpoint
 * factories and invokers of the REST APIs in the startup context.
 */
public class ResteasyReactiveProcessor$setupEndpoints1572724422 implements StartupTask {

    /**
     * Entry point that receives the startup context, which already holds values other tasks put
     * there. It does no registration itself: it only names the step, prepares the args array and
     * delegates.
     */
    @Override
    public void deploy(StartupContext startupContext) {
        // The alias and the parameter refer to the same object. Setting the step name through one
        // and passing the other to deploy_0 therefore both act on a single context.
        StartupContext context = startupContext;
        // Set before deploy_0 runs, so the context carries this step's name for the whole of the
        // registration work that follows.
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.setupEndpoints");
        Object[] tasks;
        // The array comes back with no elements, so deploy_0 receives a zero-length args array.
        tasks = $quarkus$createArray();
        deploy_0(startupContext, tasks);
    }

    /**
     * Does all the registration in one straight sequence with no branches or loops, so each key
     * below receives one value per call, in the order written. Each class's factory is stored just
     * before that class's invokers.
     */
    public void deploy_0(StartupContext context, Object[] args) {
        // This one recorder instance serves every factory and invoker call below. The local
        // variable shares its type's name, and in Java a variable obscures a type of the same
        // name, so the ResteasyReactiveRecorder.factory and ResteasyReactiveRecorder.invoker calls
        // below are made through this local.
        ResteasyReactiveRecorder ResteasyReactiveRecorder = new ResteasyReactiveRecorder();
        // Reads the container from the context and casts it; a stored value of another type throws
        // ClassCastException here. Each later factory call reads the same key again instead of
        // reusing this local.
        BeanContainer oauth2Container = (BeanContainer) context.getValue("proxykey410");
        // The first resource class's factory goes under proxykey418. It is built from the fully
        // qualified class name as a string, so renaming or moving that class means changing this
        // string, which the compiler does not check.
        context.putValue("proxykey418", ResteasyReactiveRecorder.factory("org.apache.polaris.service.catalog.api.IcebergRestOAuth2Api", oauth2Container));
        // Each invoker is named only by a string: the resource class name, a separator, the method
        // name and a suffix that must match the invoker class name exactly. No container is passed
        // to invoker calls, only to factory calls.
        context.putValue("proxykey420", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestOAuth2Api$quarkusrestinvoker$getToken_f6dd65d68bbb7be8bc087c1c82d2d2a56984933f"));
        // Same key read and cast again. Each resource class gets its own local variable, but all
        // of them hold whatever was stored under that one key.
        BeanContainer principalsContainer = (BeanContainer) context.getValue("proxykey410");
        // The principal-administration class. Its factory under proxykey421 is followed by nine
        // invokers under proxykey422 to proxykey430, the same pattern as above: one factory key,
        // then consecutive invoker keys.
        context.putValue("proxykey421", ResteasyReactiveRecorder.factory("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", principalsContainer));
        context.putValue("proxykey422", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$createPrincipal_4dcd9bb3353a54e712d4ffedba439ccf0af186a6"));
        context.putValue("proxykey423", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$rotateCredentials_c22db70612c18af617b98955d9ffa31d66ac3da9"));
        context.putValue("proxykey424", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$deletePrincipal_3869270260295319fecfb2f6e69be1799e838135"));
        context.putValue("proxykey425", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$revokePrincipalRole_a284375dce8d41e9092687a52e44a98ae035692b"));
        context.putValue("proxykey426", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$getPrincipal_0225b245f6d5b4fdde5cfdce215f1ba9d5f49534"));
        context.putValue("proxykey427", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$listPrincipalRolesAssigned_a845f50820a65090273892d784a1ab568cf79743"));
        context.putValue("proxykey428", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$listPrincipals_5e1d76bfb3faf3df852e6c2b5e4dfb4f3205a59d"));
        context.putValue("proxykey429", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$assignPrincipalRole_cf154098463428eb81f634bb139ea65e778e39cf"));
        context.putValue("proxykey430", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$updatePrincipal_6d2b068e02ca9bde6ce3aad7fc6aed59900ed817"));
        // Container read again for the largest group of calls.
        BeanContainer catalogContainer = (BeanContainer) context.getValue("proxykey410");
        // Catalog class: one factory under proxykey431 and twenty-five invokers under proxykey432
        // to proxykey456, with keys rising by one in the order the calls appear.
        context.putValue("proxykey431", ResteasyReactiveRecorder.factory("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", catalogContainer));
        context.putValue("proxykey432", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$commitTransaction_aed7f30c1b88ba6d22786ae4e58e0d0cea52ca3a"));
        context.putValue("proxykey433", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$createNamespace_c8574a4d4e1460a5c4e7917c1b4a8f9a89ead5e4"));
        context.putValue("proxykey434", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$createTable_01f5a1bd6d7815fd3314a553161c943c8cd03101"));
        context.putValue("proxykey435", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$createView_cee48cfc0c337c78977569e0ba29914e75351e34"));
        context.putValue("proxykey436", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$registerTable_a0431671f65006b371310d13fe01707b955d7093"));
        context.putValue("proxykey437", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$renameTable_c3539e656e4d0d407236da26060fdfabb8d0a0d7"));
        context.putValue("proxykey438", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$renameView_a013d1f5d550ba5989aff78202fe5868b5f128cc"));
        context.putValue("proxykey439", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$replaceView_f0fa266bb897158a3358dd7848662286598e5e06"));
        context.putValue("proxykey440", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$reportMetrics_d2e6859a7885a0beac90a60758198abe914e027b"));
        context.putValue("proxykey441", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$sendNotification_a2b6fc25c2f3e74da922e3431d2879ea272dbafc"));
        context.putValue("proxykey442", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$updateProperties_c6e5a3ae5020bd4269e8f59ae33555b99c23838b"));
        context.putValue("proxykey443", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$updateTable_2ee3e1f91f11ac264e519922f9f680c00467dedf"));
        // Key numbers follow the call order, not the method names; here the existence checks come
        // after the update calls. A key cannot be worked out from a method name and has to be
        // looked up in this list.
        context.putValue("proxykey444", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$namespaceExists_b976ebbecab10e1c15485774a7f7ea817bba0419"));
        context.putValue("proxykey445", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$tableExists_41cf0dd4f630c100257424601fb297e6724f3d4f"));
        context.putValue("proxykey446", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$viewExists_1eb92fa54811cf2f43c5fed18dedf1031ea1c09a"));
        context.putValue("proxykey447", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$dropNamespace_1e426e84284b9b9c2a418f104b0e0acac2cec571"));
        context.putValue("proxykey448", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$dropTable_f8afe96d76197d562e02a399d377601be5d98efd"));
        context.putValue("proxykey449", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$dropView_8b05c4492a9ed36bdf3a9b26824d1959605cac86"));
        context.putValue("proxykey450", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$listNamespaces_abf3641e94c1ed60e1126ec48fa8e63727d8ef1d"));
        context.putValue("proxykey451", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$listTables_0bc70363e15f5f7ed80b3a27d41fd8fd6c707b93"));
        context.putValue("proxykey452", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$listViews_384edfed0ee47f24eb59bcc7cd416a0dddd70b74"));
        // Like the other invokers, this one is passed no container and relies only on its name
        // string resolving to an existing invoker class.
        context.putValue("proxykey453", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$loadCredentials_118ead1cf5a9dde96b3a87cae6c5d15ae58c8f06"));
        context.putValue("proxykey454", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$loadNamespaceMetadata_f2ba208b2745417e66d037736934651e6fea12c2"));
        context.putValue("proxykey455", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$loadTable_56b49d5a1874f2749e5229d18bb00aeb8fe7fdc8"));
        context.putValue("proxykey456", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$loadView_d5fff3aacc446846eb9ee060dafd41bcfe4365c5"));
        // The configuration class has a single method, so its factory under proxykey457 is
        // followed by just one invoker under proxykey458.
        BeanContainer configurationContainer = (BeanContainer) context.getValue("proxykey410");
        context.putValue("proxykey457", ResteasyReactiveRecorder.factory("org.apache.polaris.service.catalog.api.IcebergRestConfigurationApi", configurationContainer));
        context.putValue("proxykey458", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestConfigurationApi$quarkusrestinvoker$getConfig_75ce99c2f0d029469587e618de1462ffd3a24c9e"));
        // Principal-role class: factory under proxykey459, then nine invokers under proxykey460 to
        // proxykey468.
        BeanContainer principalRolesContainer = (BeanContainer) context.getValue("proxykey410");
        context.putValue("proxykey459", ResteasyReactiveRecorder.factory("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi", principalRolesContainer));
        context.putValue("proxykey460", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$createPrincipalRole_ae5ba0c0c077493e6b337491293aefdb83a42f2a"));
        context.putValue("proxykey461", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$deletePrincipalRole_1d60a87a376be62923f666ab1d59c879c2744f32"));
        context.putValue("proxykey462", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$revokeCatalogRoleFromPrincipalRole_cbbceb2bb9a79b78178436af3046c368e8d39258"));
        context.putValue("proxykey463", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$getPrincipalRole_f51259748d0590946dbf5665b05ea93a3a94c40b"));
        context.putValue("proxykey464", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$listAssigneePrincipalsForPrincipalRole_22bd75c156fe0a8f5eab48da833ddaa34dca3734"));
        context.putValue("proxykey465", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$listCatalogRolesForPrincipalRole_1f7115dc4ff79343db185b0cc97bf13518836474"));
        context.putValue("proxykey466", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$listPrincipalRoles_02ffb893b95306e469b6f522501aca52310cda19"));
        context.putValue("proxykey467", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$assignCatalogRoleToPrincipalRole_cb42bea3e872556d80b96ed18a291ee395b27265"));
        context.putValue("proxykey468", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$updatePrincipalRole_33fe6fd43c6e5c0c52dcbaa2fd5cd0a4dfad2a18"));
        // Catalog-administration class: factory under proxykey469, then fourteen invokers under
        // proxykey470 to proxykey483, the second largest group.
        BeanContainer catalogsContainer = (BeanContainer) context.getValue("proxykey410");
        context.putValue("proxykey469", ResteasyReactiveRecorder.factory("org.apache.polaris.service.admin.api.PolarisCatalogsApi", catalogsContainer));
        context.putValue("proxykey470", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$createCatalog_4b9db8c445cafcfcba9631e5d7aa99b1fe89856b"));
        context.putValue("proxykey471", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$createCatalogRole_f45166a9cb5a7919cd560e14286fc3458552a010"));
        context.putValue("proxykey472", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$revokeGrantFromCatalogRole_8ad4efb999e1d1f935e76240ba0ff508631e3d72"));
        context.putValue("proxykey473", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$deleteCatalog_560138959cbdcf0121797b6d61f3c9addc8674d5"));
        context.putValue("proxykey474", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$deleteCatalogRole_75b77c780c902c35a4b3676dc07b5e5559f6ea3b"));
        context.putValue("proxykey475", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$getCatalog_d76da6d8c39b2e22d41a96738bcdb76ba088702b"));
        context.putValue("proxykey476", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$getCatalogRole_f2bd8d10175e17639b096987d85936c4b919710d"));
        context.putValue("proxykey477", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$listAssigneePrincipalRolesForCatalogRole_2cd3886d394ef72e3e19e7f85f677274d7674c8f"));
        context.putValue("proxykey478", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$listCatalogRoles_c117fbce42f42beb40c151ad01daf0649db5f14f"));
        context.putValue("proxykey479", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$listCatalogs_4db0776ff4cc2f1aedd08a6d2d4d3c34fbb69e79"));
        context.putValue("proxykey480", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$listGrantsForCatalogRole_369cf9d6453345933a5f0134d98321be5bd1a7f2"));
        context.putValue("proxykey481", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$addGrantToCatalogRole_56882127262eb1301ad4a14f5e3fb19c9e966db3"));
        context.putValue("proxykey482", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$updateCatalog_81ec9871c7ac22f4a1b27f13e3f78ef77f629f1e"));
        context.putValue("proxykey483", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$updateCatalogRole_3a30618c14db36428baa00fcd55c4333e2643a36"));
        // Generic-table class: factory under proxykey484, then four invokers under proxykey485 to
        // proxykey488.
        BeanContainer genericTableContainer = (BeanContainer) context.getValue("proxykey410");
        context.putValue("proxykey484", ResteasyReactiveRecorder.factory("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi", genericTableContainer));
        context.putValue("proxykey485", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi$quarkusrestinvoker$createGenericTable_6fea503bd9641c5b171ef0e73230528838d88987"));
        context.putValue("proxykey486", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi$quarkusrestinvoker$dropGenericTable_2f8bf04293fdac4374d2582b1beccef459af112d"));
        context.putValue("proxykey487", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi$quarkusrestinvoker$listGenericTables_49c1daef6a1b6daf3bd1389858ecba4295a9597a"));
        context.putValue("proxykey488", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi$quarkusrestinvoker$loadGenericTable_67c800c4e2e07c4a6b1d119d1d24019ac1d16bcc"));
        // Policy class: factory under proxykey489, then eight invokers under proxykey490 to
        // proxykey497.
        BeanContainer policyContainer = (BeanContainer) context.getValue("proxykey410");
        context.putValue("proxykey489", ResteasyReactiveRecorder.factory("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi", policyContainer));
        context.putValue("proxykey490", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$createPolicy_682840f8f309c3a039d4bde56a3be5a9056bac4f"));
        context.putValue("proxykey491", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$detachPolicy_621b394ad4e867c3c572bad9b70c691910fd45ec"));
        context.putValue("proxykey492", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$dropPolicy_d7d165c1b81b4cc91a69a3c22589c08a56516c57"));
        context.putValue("proxykey493", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$getApplicablePolicies_8b4cd369a22861189626d0d7b2dc0844cab9fdd3"));
        context.putValue("proxykey494", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$listPolicies_7c6c3c3f496de5ff416d19e35ef52a960d0fa785"));
        context.putValue("proxykey495", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$loadPolicy_15b55fb650e8e04bcc32bc399d57613e0bea6956"));
        context.putValue("proxykey496", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$attachPolicy_7d3b0dc5584a72f79718a3ee8294e53c13da714b"));
        // proxykey497 is the highest key this method writes. A new entry would need a key that no
        // other value in the context already uses.
        context.putValue("proxykey497", ResteasyReactiveRecorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$updatePolicy_0bdb1bdc02ecabd858ac8479d0a1faf9072c39de"));
    }

    /**
     * Returns a new zero-length Object array on each call. Its only use here is to supply the args
     * argument that deploy passes to deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
