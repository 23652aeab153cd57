/*
 * Holds the service root URL used as Retrofit's base URL.
 */
package com.app.dailyhajiri.util;

public class constants {
       public static String ROOT_URL = "https://attendance-service.example/app";
}
