// Stand-in for GooglePlayServicesNotAvailableException (Google Play services), which no registry serves
// for the support library: the checked exception the place picker's intent builder may throw.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
