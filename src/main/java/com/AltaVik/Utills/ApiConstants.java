package com.AltaVik.Utills;

/**
 * Where the API lives and which device the requests speak for.
 */
public class ApiConstants {
    /**
     * The API's address, a setting: the system property altavik.api points it at a server.
     */
    public static String BaseUrl = System.getProperty("altavik.api", "http://localhost:8080/");
    /**
     * Settings.Secure.ANDROID_ID, set by the launcher screen.
     */
    public static String deviceid = "";
}
