package app.random;

import kotlin.random.Random;

/**
 * Provides the Random that the base class uses.
 */
public class DefaultRandomProvider extends l5.a_2 {

    @Override
    public Random b() {
        return new r5.a_2();
    }
}
