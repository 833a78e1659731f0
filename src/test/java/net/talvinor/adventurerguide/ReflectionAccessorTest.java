package net.talvinor.adventurerguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.data.GuideData;
import b.a.a.y.e;
import b.a.a.y.o.b_2;

import org.junit.Test;

public class ReflectionAccessorTest {

    @Test
    public void theSharedAccessorOpensPrivateMembers() throws Exception {
        assertSame(b_2.a(), b_2.a());
        assertTrue(e.b() >= 9);
        assertEquals("b.a.a.y.o.c_2", b_2.a().getClass().getName());

        GuideData data = new GuideData();
        Field version = GuideData.class.getDeclaredField("dataVersion");
        b_2.a().a(version);
        version.set(data, "Monk");
        assertEquals("Monk", data.getDataVersion());

        Method required = GuideData.class.getDeclaredMethod("hasRequiredKeys", org.json.JSONObject.class);
        b_2.a().a(required);
        assertTrue(required.canAccess(data));
    }
}
