// Stand-in for Google Play services' Api: names an API handed to GoogleApiClient.Builder.
package com.google.android.gms.common.api;

public class Api {
}
