/*
 * Holds the mutable service base URL, which RetrofitClient reads only when it is constructed.
 */
package app.net;

public class ApiConfig {

    public static String baseUrl = "http://api.example/";
}
