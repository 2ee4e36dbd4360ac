// Stand-in for Google Play services (com.google.android.gms.common.api): an API a client can be built with (inert).
package com.google.android.gms.common.api;

public final class Api {
}
