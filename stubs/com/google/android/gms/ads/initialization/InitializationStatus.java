// Stand-in for the Google Mobile Ads SDK's initialisation status; the stand-in service has none.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
