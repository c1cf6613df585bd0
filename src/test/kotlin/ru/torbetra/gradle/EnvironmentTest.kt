/*
 * Checks that Environment's declared properties and getCustomEnv return the configured values, and
 * null for names with no value.
 */
package ru.torbetra.gradle

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

// The variables come from the surefire configuration in pom.xml.
class EnvironmentTest {
    @Test
    fun declaredPropertyReadsTheVariableOfItsOwnName() {
        val environment = Environment()
        assertEquals("nightly", environment.JOB_NAME)
        assertEquals("Fix the release notes", environment.ghprbPullDescription)
        // A declared property with nothing configured is expected to be null.
        assertNull(environment.BUILD_NUMBER)
    }

    @Test
    fun getCustomEnvReadsAnyVariableByName() {
        val environment = Environment()
        assertEquals("staging", environment.getCustomEnv("DEPLOY_TARGET"))
        // An unknown name must give null rather than throw.
        assertNull(environment.getCustomEnv("NOT_SET"))
    }
}
