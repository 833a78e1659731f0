package b.a.a.y.o;

import java.lang.reflect.AccessibleObject;

/**
 * Before Java 9 a plain setAccessible is enough.
 */
final class a_2 extends b_2 {

    @Override
    public void a(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
