/*
 * Maps JSON text onto Java objects by reflection: jsonToObject creates the target through its
 * no-argument constructor and fills each declared field whose name is a key in the JSON, recursing
 * into nested objects. Array fields go through jsonToArray and List or Map fields through
 * jsonToCollection, and both hand each non-simple element back to jsonToObject, re-parsing that
 * element's JSON text. isSimpleType decides whether a value is stored as org.json parsed it or
 * mapped further. Errors are printed or sent to SdkConfig.reportError according to
 * SdkConfig.debug, and the caller gets null or a partly filled result.
 */
package app.hotupdate;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config.SdkConfig;

public class JsonBeanMapper {

    public static final JsonBeanMapper INSTANCE = new JsonBeanMapper();
    /**
     * Pattern jsonToObject uses for each Date parse; it is a public, mutable field of the shared
     * INSTANCE.
     */
    public String dateFormat;

    public JsonBeanMapper() {
        dateFormat = "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * 获取单例对象
     */
    public static JsonBeanMapper getInstance() {
        return INSTANCE;
    }

    /**
     * clazz must be an array class. Elements of a simple type (primitives, wrappers, String) are
     * set as parsed; any other element type is mapped with jsonToObject.
     */
    @SuppressWarnings("rawtypes")
    public final Object jsonToArray(Class<?> clazz, String str) {
        try {
            Class typeClass = clazz.getComponentType();
            Object o = null;
            boolean simpleValue = isSimpleType(typeClass);
            JSONArray jsonArray = new JSONArray(str);
            int length = jsonArray.length();
            o = Array.newInstance(typeClass, length);
            if (simpleValue) {
                for (int i = 0; i < length; i++) {
                    // Values go in as org.json parsed them; one that doesn't fit the component
                    // type throws, and the catch returns null for the whole array rather than a
                    // partial one.
                    Array.set(o, i, jsonArray.get(i));
                }
            } else {
                for (int i = 0; i < length; i++) {
                    // Each element's JSON text is parsed again by jsonToObject.
                    Array.set(o, i, jsonToObject(typeClass, jsonArray.getString(i)));
                }
            }
            return o;
        } catch (Exception e) {
            if (SdkConfig.debug) {
                e.printStackTrace();
            } else {
                SdkConfig.reportError(e, null, null, null);
            }
            return null;
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Object jsonToCollection(Class<?> clazz, ParameterizedType pt, String str) {
        Object result = null;
        try {
            if (clazz.isAssignableFrom(List.class)) {
                JSONArray jsonArray = new JSONArray(str);
                int length = jsonArray.length();
                Type type = pt.getActualTypeArguments()[0];
                // A type argument that is itself generic, as in List<List<String>>, is not a
                // Class, so the cast throws and null is returned.
                Class typeClass = (Class) type;
                result = new ArrayList();
                List list = (List) result;
                if (isSimpleType(typeClass)) {
                    for (int i = 0; i < length; i++) {
                        list.add(jsonArray.get(i));
                    }
                } else {
                    for (int i = 0; i < length; i++) {
                        list.add(jsonToObject(typeClass, jsonArray.getString(i)));
                    }
                }
            } else if (clazz.isAssignableFrom(Map.class)) {
                Type keyType = pt.getActualTypeArguments()[0];
                Type valueType = pt.getActualTypeArguments()[1];
                Class keyTypeClass = (Class) keyType;
                Class valueTypeClass = (Class) valueType;
                // Keys must be declared as a type String fits, such as String or Object; any other
                // key type throws and gives null.
                if (!keyTypeClass.isAssignableFrom(String.class))
                    throw new ClassCastException("key 请用String类型");

                result = new HashMap();
                Map map = (Map) result;
                JSONObject jo = new JSONObject(str);
                Iterator<String> keys = jo.keys();
                String key;
                if (isSimpleType(valueTypeClass)) {
                    while (keys.hasNext()) {
                        key = keys.next();
                        map.put(key, jo.get(key));
                    }
                } else {
                    while (keys.hasNext()) {
                        key = keys.next();
                        map.put(key, jsonToObject(valueTypeClass, jo.getString(key)));
                    }
                }
            }
        } catch (Exception e) {
            if (SdkConfig.debug) {
                e.printStackTrace();
            } else {
                SdkConfig.reportError(e, null, null, null);
            }
        }
        return result;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public <T> T jsonToObject(Class<?> clazz, String str) {
        Object o = null;
        try {
            if (clazz.isArray()) {
                JSONArray jsonArray = new JSONArray(str);
                int length = jsonArray.length();
                Class arrayClass = clazz.getComponentType();
                o = Array.newInstance(arrayClass, jsonArray.length());
                if (isSimpleType(arrayClass)) {
                    for (int i = 0; i < length; i++) {
                        Array.set(o, i, jsonArray.get(i));
                    }
                } else {
                    for (int i = 0; i < length; i++) {
                        // Non-simple elements are turned back into JSON text and mapped
                        // recursively, so nested arrays work too.
                        Array.set(o, i, jsonToObject(arrayClass, jsonArray.get(i).toString()));
                    }
                }
                return (T) o;
            } else if (clazz.isAssignableFrom(Date.class)) {
                SimpleDateFormat format = new SimpleDateFormat(dateFormat);
                return (T) format.parse(str);
            }

            // Requires an accessible no-argument constructor; without one the catch returns null.
            o = clazz.newInstance();
        } catch (Exception e) {
            if (SdkConfig.debug) {
                e.printStackTrace();
            } else {
                SdkConfig.reportError(e, null, null, null);
            }
            return null;
        }

        // Fill the declared fields; on failure the partly filled object is returned
        try {
            JSONObject jo = new JSONObject(str);
            // Only fields declared on clazz itself are filled, not inherited ones, and each is
            // matched to the JSON key of the same name.
            Field[] fs = clazz.getDeclaredFields();
            for (Field f : fs) {
                f.setAccessible(true);
                Class fieldClass = f.getType();
                String name = f.getName();
                // A missing key or a JSON null skips the field, leaving its default value.
                if (jo.isNull(name))
                    continue;
                Object v = jo.get(name);
                String fv = v.toString();
                if (fieldClass.isArray()) {
                    f.set(o, jsonToArray(fieldClass, fv));
                } else if (isSimpleType(fieldClass)) {
                    // Set with org.json's value as is; a type mismatch, such as a number into a
                    // String field, throws and stops the loop, leaving later fields unset.
                    f.set(o, jo.get(name));
                } else {
                    // Interface fields such as List or Map must be declared with type arguments,
                    // since the generic type is cast to ParameterizedType.
                    if (fieldClass.isInterface()) {
                        f.set(o, jsonToCollection(fieldClass, (ParameterizedType) f.getGenericType(), fv));
                    } else if (fieldClass.isAssignableFrom(ArrayList.class)) {
                        f.set(o, jsonToCollection(List.class, (ParameterizedType) f.getGenericType(), fv));
                    } else if (fieldClass.isAssignableFrom(HashMap.class)) {
                        f.set(o, jsonToCollection(Map.class, (ParameterizedType) f.getGenericType(), fv));
                    } else {
                        // Any other class is mapped recursively from the value's JSON text.
                        f.set(o, jsonToObject(fieldClass, fv));
                    }
                }
            }

        } catch (Exception e) {
            if (SdkConfig.debug) {
                e.printStackTrace();
            } else {
                SdkConfig.reportError(e, null, null, null);
            }
        }

        return (T) o;
    }

    /**
     * 判断是否是简单对象
     *
     * @param clazz 类型class
     */
    public final boolean isSimpleType(Class<?> clazz) {
        // Because the test is clazz.isAssignableFrom(X), supertypes count as simple too: Number,
        // Object, CharSequence and Comparable all return true, so fields of those types take the
        // parsed value directly.
        return clazz.isPrimitive() || clazz.isAssignableFrom(String.class)
                || clazz.isAssignableFrom(Integer.class) || clazz.isAssignableFrom(Boolean.class)
                || clazz.isAssignableFrom(Character.class) || clazz.isAssignableFrom(Byte.class)
                || clazz.isAssignableFrom(Short.class) || clazz.isAssignableFrom(Long.class)
                || clazz.isAssignableFrom(Float.class) || clazz.isAssignableFrom(Double.class);
    }

    /**
     * 判断是否是简单对象的值类型
     *
     * @param obj 对象
     */
    public final boolean isSimpleValue(Object obj) {
        // Unlike isSimpleType, this tests a value against String and the eight wrapper classes
        // with instanceof; null gives false.
        if (obj == null) return false;
        return obj instanceof String || obj instanceof Integer
                || obj instanceof Boolean || obj instanceof Character
                || obj instanceof Byte || obj instanceof Short
                || obj instanceof Long || obj instanceof Float
                || obj instanceof Double;
    }

}
