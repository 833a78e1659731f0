package b.a.a.y.o;

import b.a.a.y.e;

import java.lang.reflect.AccessibleObject;

public abstract class b_2 {

    /**
     * The implementation is picked once, when the class loads: a_2 when e.b() is below 9,
     * otherwise c_2. Every caller shares that one instance.
     */
    private static final b_2 a =
            e.b() < 9
                    ? new a_2()
                    : new c_2();

    public static b_2 a() {
        return a;
    }

    public abstract void a(AccessibleObject ao);
}
