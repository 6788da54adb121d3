/*
 * Checks two rules under Robolectric. JsonBeanMapper fills only the fields declared on the target
 * class itself, keeps field initializers when the JSON value is null or the text cannot be parsed,
 * and handles lists, date strings, nested beans and int arrays. EagleCookieStore keeps only
 * cookies whose domain is listed in SdkConfig.exclusions, lets a later cookie with the same name
 * replace an earlier one, matches subdomains, survives serialize and restore, and applies the
 * secure and max-age rules. Both classes keep static state, so reset runs after every test.
 */
package app.hotupdate;

import static org.junit.Assert.*;

import java.net.HttpCookie;
import java.net.URI;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.SdkConfig;

@RunWith(RobolectricTestRunner.class)
public class HotUpdateRulesTest {

    /**
     * Its inherited field gets "no" in the JSON below; it must still read "d", which shows that
     * inherited fields are left alone.
     */
    public static class Base { public String inherited = "d"; }

    public static class Bean extends Base {
        public String name = "x";
        public int age;
        public List<String> tags;
        public Date at;
        public Bean child;
        public int[] nums;
    }

    @After
    public void reset() {
        // Both values are static and shared by every store instance, so a test that skips this
        // clearing leaves its cookies and domain list to the next test.
        SdkConfig.exclusions = null;
        EagleCookieStore.cookies.clear();
    }

    @Test
    public void mapperFillsOwnFieldsOnly() {
        Bean b = JsonBeanMapper.getInstance().jsonToObject(Bean.class,
                "{\"name\":null,\"age\":7,\"tags\":[\"a\",\"b\"],\"at\":\"2020-01-02 03:04:05\","
                        + "\"child\":{\"age\":3},\"inherited\":\"no\",\"nums\":[1,2]}");
        // The JSON sets name to null, and the initializer value "x" is kept rather than
        // overwritten.
        assertEquals("x", b.name);
        assertEquals(7, b.age);
        assertEquals(Arrays.asList("a", "b"), b.tags);
        // Date.getYear counts years from 1900, so 120 means the string was read as the year 2020.
        assertEquals(120, b.at.getYear());
        assertEquals(3, b.child.age);
        assertEquals("d", b.inherited);
        assertArrayEquals(new int[]{1, 2}, b.nums);
        // Text that is not JSON still yields a Bean holding its initializer values, not null or an
        // exception.
        Bean bad = JsonBeanMapper.getInstance().jsonToObject(Bean.class, "not json");
        assertEquals("x", bad.name);
    }

    static HttpCookie cookie(String name, String value) {
        HttpCookie c = new HttpCookie(name, value);
        // The leading dot lets this cookie domain-match both a.b.com and b.com.
        c.setDomain(".b.com");
        return c;
    }

    @Test
    public void cookieStoreKeepsExcludedDomainsAndMatchesSubdomains() throws Exception {
        EagleCookieStore store = new EagleCookieStore();
        store.add(new URI("http://a.b.com/x"), cookie("k", "1"));
        // With exclusions still null, add stores nothing at all.
        assertTrue(store.getCookies().isEmpty());

        // Despite the field's name, listing "b.com" is what lets these cookies be kept.
        SdkConfig.exclusions = Arrays.asList("b.com");
        store.add(new URI("http://a.b.com/x"), cookie("k", "1"));
        store.add(new URI("http://a.b.com/y"), cookie("k", "2"));
        // Same name from another path: the second add replaces the first, leaving one cookie with
        // value "2".
        assertEquals(1, store.get(new URI("http://a.b.com/")).size());
        assertEquals("2", store.get(new URI("http://a.b.com/")).get(0).getValue());
        assertTrue(store.get(new URI("http://other.com/")).isEmpty());

        // serialize reads the static map, so clearing it and calling restore must bring the same
        // cookie back for the bare b.com host.
        String saved = EagleCookieStore.serialize();
        EagleCookieStore.cookies.clear();
        EagleCookieStore.restore(saved);
        assertEquals("2", store.get(new URI("http://b.com/")).get(0).getValue());

        HttpCookie secure = cookie("s", "1"), gone = cookie("g", "1");
        secure.setSecure(true);
        gone.setMaxAge(0);
        store.add(new URI("http://a.b.com/"), secure);
        store.add(new URI("http://a.b.com/"), gone);
        // Over http only "k" comes back: "s" is secure and "g" has max age 0. Over https "s" is
        // added, and "g" never appears.
        assertEquals(Arrays.asList("k"), names(store.get(new URI("http://a.b.com/"))));
        assertEquals(Arrays.asList("k", "s"), names(store.get(new URI("https://a.b.com/"))));
    }

    /**
     * Sorted so the comparisons do not depend on the order in which the store returns cookies.
     */
    static List<String> names(List<HttpCookie> cookies) {
        List<String> names = new java.util.ArrayList<>();
        for (HttpCookie c : cookies) names.add(c.getName());
        java.util.Collections.sort(names);
        return names;
    }
}
