/*
 * A java.net.CookieStore backed by one static map shared by every instance and by the static
 * helpers, keyed by an http URI made from a cookie's domain without its leading dot, with each key
 * holding a set of cookies. Cookies are kept only for hosts containing one of the
 * SdkConfig.exclusions substrings: addNewCookie and replaceCookie store nothing when that list is
 * null, empty or unmatched. add, get, getCookies and removeAll lock on the class object, as do the
 * static synchronized restore and replaceCookie. serialize writes the store as Base64-encoded
 * JSON, and restore reads that format back, merging into the current map rather than replacing it.
 */
package app.hotupdate;

import android.text.TextUtils;
import android.util.Base64;

import app.config.SdkConfig;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EagleCookieStore implements CookieStore {
    public static Map<URI, Set<HttpCookie>> cookies = new HashMap<URI, Set<HttpCookie>>();

    public EagleCookieStore() {
    }

    @Override
    public boolean removeAll() {
        synchronized (EagleCookieStore.class) {
            boolean changed = !cookies.isEmpty();
            cookies.clear();
            return changed;
        }
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        return false;
    }

    /**
     * Returns null for an empty store. Otherwise the JSON holds a format version, a store type and
     * one object per cookie with key, value, domain, a fixed path "/" and the cookie's version,
     * and the text is Base64-encoded with DEFAULT flags, which insert line breaks.
     */
    public static String serialize() {
        if (cookies.isEmpty()) {
            return null;
        }

        JSONObject cookieStoreObj = new JSONObject();
        try {
            cookieStoreObj.put("version", "1.0.0");
            cookieStoreObj.put("storeType", "eagle-cookie");

            // A fresh instance reads the same static map through getCookies, which takes the class
            // lock and applies no expiry filter, so expired cookies are written too.
            EagleCookieStore cookieStore = new EagleCookieStore();
            List<HttpCookie> httpCookies = cookieStore.getCookies();

            // This local array shadows the static cookies map inside the try block.
            JSONArray cookies = new JSONArray();
            for (int i = 0; i < httpCookies.size(); i++) {
                HttpCookie httpCookie = httpCookies.get(i);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("key", httpCookie.getName());
                jsonObject.put("value", httpCookie.getValue());
                jsonObject.put("domain", httpCookie.getDomain());
                jsonObject.put("path", "/");
                jsonObject.put("version", httpCookie.getVersion());

                cookies.put(jsonObject);
            }

            cookieStoreObj.put("cookies", cookies);
        } catch (JSONException e) {
            if (SdkConfig.debug) {
                e.printStackTrace();
            } else {
                SdkConfig.reportError(e, null, null, null);
            }
        }

        return Base64.encodeToString(cookieStoreObj.toString().getBytes(), Base64.DEFAULT);
    }

    /**
     * Decodes the format written by serialize and adds each cookie to the map, keeping any cookies
     * already stored.
     */
    public synchronized static void restore(String data) {
        try {
            if (data == null || data == "") return;

            String string = new String(Base64.decode(data, Base64.DEFAULT));

            JSONObject cookieStoreObject = new JSONObject(string);
            JSONArray cookies = cookieStoreObject.optJSONArray("cookies");
            if (cookies.length() == 0) return;

            for (int cookieIndex = 0; cookieIndex < cookies.length(); cookieIndex++) {
                JSONObject jsonObject = cookies.getJSONObject(cookieIndex);

                String key = jsonObject.optString("key");
                String value = jsonObject.optString("value");
                String domain = jsonObject.optString("domain");
                if (SdkConfig.exclusions != null && SdkConfig.exclusions.size() > 0) {
                    for (int exclIndex = 0; exclIndex < SdkConfig.exclusions.size(); exclIndex++) {
                        // Only a cookie whose domain contains an exclusions entry is kept, and the
                        // break stops at the first match so the cookie is stored once.
                        if (domain.contains(SdkConfig.exclusions.get(exclIndex))) {
                            HttpCookie cookie = new HttpCookie(key, value);
                            cookie.setPath("/");
                            cookie.setDomain(domain);
                            cookie.setVersion(0);
                            String cdomain = domain;
                            if (cdomain.charAt(0) == '.') {
                                cdomain = cdomain.substring(1);
                            }
                            URI uri = new URI("http", cdomain, "/", null);
                            // A known key gets the cookie through replaceCookie, which swaps out
                            // any cookie of the same name; an unknown key gets a new set.
                            if (EagleCookieStore.cookies.containsKey(uri)) {
                                replaceCookie(uri, cookie);
                            } else {
                                addNewCookie(uri, cookie);
                            }
                            break;
                        }
                    }
                } else {
                    HttpCookie cookie = new HttpCookie(key, value);
                    cookie.setPath("/");
                    cookie.setDomain(domain);
                    cookie.setVersion(0);
                    String cdomain = domain;
                    if (cdomain.charAt(0) == '.') {
                        cdomain = cdomain.substring(1);
                    }
                    URI uri = new URI("http", cdomain, "/", null);
                    if (EagleCookieStore.cookies.containsKey(uri)) {
                        replaceCookie(uri, cookie);
                    } else {
                        addNewCookie(uri, cookie);
                    }
                }
            }
        } catch (JSONException e) {
            if (SdkConfig.debug) {
                e.printStackTrace();
            } else {
                SdkConfig.reportError(e, null, null, null);
            }
        } catch (URISyntaxException e) {
            if (SdkConfig.debug) {
                e.printStackTrace();
            } else {
                SdkConfig.reportError(e, null, null, null);
            }
        }
    }

    /**
     * Puts a set holding only this cookie at uri, replacing any set already there, and only when
     * the host contains an exclusions entry. It takes no lock itself; add and restore call it
     * while holding the class lock.
     */
    public static void addNewCookie(URI uri, HttpCookie cookie) {
        if (SdkConfig.exclusions != null && SdkConfig.exclusions.size() > 0) {
            for (int exclIndex = 0; exclIndex < SdkConfig.exclusions.size(); exclIndex++) {
                if (uri.getHost().contains(SdkConfig.exclusions.get(exclIndex))) {
                    Set<HttpCookie> toRemove = new HashSet<HttpCookie>();
                    toRemove.add(cookie);
                    cookies.put(uri, toRemove);
                    break;
                }
            }
        }
    }

    public static URI uriForCookie(URI uri, HttpCookie cookie) {
        if (cookie.getDomain() != null) {
            // Remove the starting dot character of the domain, if present
            String domain = cookie.getDomain();
            if (domain.charAt(0) == '.') {
                domain = domain.substring(1);
            }
            try {
                uri = new URI("http", domain, "/", null);
            } catch (URISyntaxException e) {
                HotUpdateLogger.exposeLog(e.toString());
                if (SdkConfig.debug) {
                    e.printStackTrace();
                } else {
                    SdkConfig.reportError(e, null, null, null);
                }
            }
        }
        return uri;
    }

    /**
     * Keeps at most one cookie per name under uri by dropping same-named cookies and adding the
     * new one, only when the host contains an exclusions entry. A set must already exist at uri.
     */
    public static synchronized void replaceCookie(URI uri, HttpCookie cookie) {
        if (SdkConfig.exclusions != null && SdkConfig.exclusions.size() > 0) {
            for (int exclIndex = 0; exclIndex < SdkConfig.exclusions.size(); exclIndex++) {
                if (uri.getHost().contains(SdkConfig.exclusions.get(exclIndex))) {
                    // Matches are gathered first and removed afterwards, since removing from the
                    // set while iterating it would throw ConcurrentModificationException.
                    List<HttpCookie> toRemove = new ArrayList<>();
                    for (HttpCookie c : cookies.get(uri)) {
                        if (c.getName().equals(cookie.getName())) {
                            toRemove.add(c);
                        }
                    }

                    // Remove the cookies
                    cookies.get(uri).removeAll(toRemove);

                    // Add the new cookie
                    cookies.get(uri).add(cookie);
                    break;
                }
            }
        }
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        synchronized (EagleCookieStore.class) {
            // A cookie without a domain takes the request host, which also changes the caller's
            // cookie object, so uriForCookie can key it by that host.
            if (TextUtils.isEmpty(cookie.getDomain())) {
                cookie.setDomain(uri.getHost());
            }

            uri = uriForCookie(uri, cookie);

            // Replace cookies with the same name if the domain is already stored
            if (cookies.containsKey(uri) && cookies.get(uri) != null) {
                replaceCookie(uri, cookie);
            }
            // Otherwise start a new cookie set for the domain
            else {
                addNewCookie(uri, cookie);
            }
        }
    }

    /**
     * As called from get, domain is the request host and host a stored key's host:
     * "api.example.com" matches a stored "example.com" because it ends with ".example.com", but
     * "example.com" does not match a stored "api.example.com".
     */
    public final boolean domainMatches(String domain, String host) {
        if (domain.equals(host)) return true;

        if (domain.endsWith("." + host)) return true;

        return false;
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        // Collects cookies from every stored domain equal to the request host or a parent of it.
        // Expired cookies are left out, and secure ones go over https only; the path is not checked.
        List<HttpCookie> ret = new ArrayList<HttpCookie>();
        synchronized (EagleCookieStore.class) {
            for (URI u : cookies.keySet()) {
                if (domainMatches(uri.getHost(), u.getHost())) {
                    Set<HttpCookie> set = cookies.get(u);
                    if (set != null) {
                        for (HttpCookie c : set) {
                            if (!c.hasExpired() && (!c.getSecure() || "https".equals(uri.getScheme()))) ret.add(c);
                        }
                    }
                }
            }
        }

        return ret;
    }

    @Override
    public List<HttpCookie> getCookies() {
        List<HttpCookie> ret = new ArrayList<HttpCookie>();
        synchronized (EagleCookieStore.class) {
            for (URI u : cookies.keySet()) {
                Set<HttpCookie> set = cookies.get(u);
                if (set != null) {
                    ret.addAll(set);
                }

            }
        }
        return ret;
    }

    @Override
    public List<URI> getURIs() {
        // Returns a new list of the keys, so changing that list leaves the map as it was.
        return new ArrayList<URI>(cookies.keySet());
    }
}
