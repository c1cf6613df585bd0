/*
 * Exposes process environment variables as read-only nullable String properties on Environment.
 * Each property delegates to the companion object, whose getValue looks up the variable named
 * exactly like the property. Nothing is cached, so every property read calls System.getenv again.
 * Names without a property go through getCustomEnv, which does the same lookup with a
 * caller-supplied name.
 */
package ru.torbetra.gradle

import kotlin.reflect.KProperty

/**
 * Environment of build process
 *
 * This class provides access to sourcing build config from
 * environment variables
 */
class Environment {
    // build configuration
    val TUTU_GRADLE_PLUGIN_MODE by environmentVariableDelegate
    /**
     * Reading this property calls getValue with this property's metadata, so the result is
     * System.getenv("ANDROID_HOME"), or null when the variable is not set.
     */
    val ANDROID_HOME by environmentVariableDelegate
    val GRADLE_OPTS by environmentVariableDelegate

    // system and jenkins environment

    val JOB_NAME by environmentVariableDelegate
    val BUILD_CAUSE by environmentVariableDelegate
    val BUILD_CAUSE_MANUALTRIGGER by environmentVariableDelegate
    val BUILD_DISPLAY_NAME by environmentVariableDelegate
    val BUILD_ID by environmentVariableDelegate
    val BUILD_KEYSTORE_PASSWORD by environmentVariableDelegate
    val BUILD_NUMBER by environmentVariableDelegate
    val BUILD_TAG by environmentVariableDelegate
    val BUILD_URL by environmentVariableDelegate
    val EXECUTOR_NUMBER by environmentVariableDelegate
    val GIT_BRANCH by environmentVariableDelegate
    val GIT_COMMIT by environmentVariableDelegate
    val GIT_PREVIOUS_COMMIT by environmentVariableDelegate
    val GIT_PREVIOUS_SUCCESSFUL_COMMIT by environmentVariableDelegate
    val GIT_URL by environmentVariableDelegate
    val HUDSON_COOKIE by environmentVariableDelegate
    val HUDSON_HOME by environmentVariableDelegate
    val HUDSON_SERVER_COOKIE by environmentVariableDelegate
    val HUDSON_URL by environmentVariableDelegate
    val JENKINS_HOME by environmentVariableDelegate
    val JENKINS_SERVER_COOKIE by environmentVariableDelegate
    val JENKINS_URL by environmentVariableDelegate
    val JOB_BASE_NAME by environmentVariableDelegate
    val JOB_DISPLAY_URL by environmentVariableDelegate
    val JOB_URL by environmentVariableDelegate
    val NODE_LABELS by environmentVariableDelegate
    val NODE_NAME by environmentVariableDelegate
    val ROOT_BUILD_CAUSE by environmentVariableDelegate
    val ROOT_BUILD_CAUSE_MANUALTRIGGER by environmentVariableDelegate
    val RUN_CHANGES_DISPLAY_URL by environmentVariableDelegate
    val RUN_DISPLAY_URL by environmentVariableDelegate
    val WORKSPACE by environmentVariableDelegate
    val WORK_DIR by environmentVariableDelegate

    // GitHub pull request builder variables

    val ghprbTargetBranch by environmentVariableDelegate
    val ghprbSourceBranch by environmentVariableDelegate
    val ghprbPullTitle by environmentVariableDelegate
    val ghprbPullAuthorLogin by environmentVariableDelegate
    val ghprbPullLink by environmentVariableDelegate
    /**
     * The lowercase name is kept because the delegate uses the property name verbatim as the
     * variable name, so renaming this property would change which variable it reads.
     */
    val sha1 by environmentVariableDelegate
    val ghprbPullId by environmentVariableDelegate
    val ghprbPullAuthorEmail by environmentVariableDelegate
    val ghprbPullDescription by environmentVariableDelegate
    val ghprbAuthorRepoGitUrl by environmentVariableDelegate
    val ghprbCommentBody by environmentVariableDelegate
    val ghprbActualCommitAuthorEmail by environmentVariableDelegate
    val ghprbPullAuthorLoginMention by environmentVariableDelegate
    val ghprbActualCommit by environmentVariableDelegate
    val ghprbActualCommitAuthor by environmentVariableDelegate
    val ghprbCredentialsId by environmentVariableDelegate
    val ghprbGhRepository by environmentVariableDelegate


    // unix env variables
    val PWD by environmentVariableDelegate
    val SHLVL by environmentVariableDelegate
    val SSH_AUTH_SOCK by environmentVariableDelegate
    val JAVA_HOME by environmentVariableDelegate
    val XFILESEARCHPATH by environmentVariableDelegate
    val NLSPATH by environmentVariableDelegate


    /**
     * The companion object itself is the delegate for every property in the class, so one
     * stateless instance serves them all and no per-property setup is needed.
     */
    companion object environmentVariableDelegate {
        /**
         * thisRef is ignored, so the lookup depends only on the property's declared name; for
         * example ghprbPullId resolves to the variable ghprbPullId, with the same case.
         */
        operator fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            return System.getenv(property.name)
        }
    }

    /**
     * Get user defined environment variable
     *
     * @return null if key is not found
     */
    fun getCustomEnv(varName: String): String? {
        // Same lookup as the delegate, for names that have no property here; for example
        // getCustomEnv("HOME") returns the HOME value, or null when it is not set.
        return System.getenv(varName)
    }
}
