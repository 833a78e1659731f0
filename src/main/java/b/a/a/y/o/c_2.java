package b.a.a.y.o;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.AccessibleObject;

/**
 * From Java 9 on, Gson's helper makes the member accessible and explains a refusal.
 */
final class c_2 extends b_2 {

    @Override
    public void a(AccessibleObject ao) {
        ReflectionHelper.makeAccessible(ao);
    }
}
