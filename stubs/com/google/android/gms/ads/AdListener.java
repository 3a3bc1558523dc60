// Stand-in for the ad SDK's ad listener: it is never called.
package com.google.android.gms.ads;

/**
 * Has none of the SDK's callbacks, such as onAdClosed.
 */
public abstract class AdListener {
}
