// Stand-in for Google Play services (sign-in service not rebuilt): names an API to add to a client.
package com.google.android.gms.common.api;

public class Api<O> {
}
