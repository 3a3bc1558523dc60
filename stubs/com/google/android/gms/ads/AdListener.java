// Stand-in for the ad SDK's ad listener, which no registry here serves: it is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
}
