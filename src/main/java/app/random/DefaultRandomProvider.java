/*
 * Supplies Kotlin's default platform Random as a thread-local, JDK-backed generator.
 */
package app.random;

import kotlin.random.Random;

public class DefaultRandomProvider extends kotlin.internal.PlatformImplementations {

    @Override
    public Random defaultPlatformRandom() {
        return new kotlin.random.jdk8.PlatformThreadLocalRandom();
    }
}
