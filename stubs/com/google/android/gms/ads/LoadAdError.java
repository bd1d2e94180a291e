// Stand-in for Google Mobile Ads' LoadAdError: the stand-in ads always load, so none is ever made.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
